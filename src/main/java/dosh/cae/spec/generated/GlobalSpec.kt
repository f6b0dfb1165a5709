package dosh.cae.spec.generated

import com.google.gson.annotations.SerializedName

@Suppress("EnumEntryName")
class GlobalSpec {

    /**
     * Gson reads and writes these constants by their SerializedName strings, so renaming a Kotlin
     * constant keeps the JSON value, while editing a string changes it.
     */
    enum class UserInterfaceStyle {
        @SerializedName("dark")
        DARK,
        @SerializedName("light")
        LIGHT,
        @SerializedName("unspecified")
        UNSPECIFIED,
        @SerializedName("unknown")
        UNKNOWN
    }

    enum class FontBolding {
        @SerializedName("regular")
        REGULAR,
        @SerializedName("bold")
        BOLD,
        @SerializedName("unspecified")
        UNSPECIFIED,
        @SerializedName("unknown")
        UNKNOWN
    }

    enum class ShareSheetSource {
        @SerializedName("referTab")
        REFER_TAB,
        @SerializedName("deepLink")
        DEEP_LINK
    }

    enum class SessionInvalidationCause {
        @SerializedName("cognito")
        COGNITO,
        @SerializedName("error403")
        ERROR403,
        @SerializedName("deviceClock")
        DEVICE_CLOCK,
        @SerializedName("signature")
        SIGNATURE
    }

    /**
     * Each spec class declares its own Screen, Event and Error, so GlobalSpec.Event and
     * HomeSpec.Event are unrelated types.
     */
    interface Screen {
        val name: String
    }

    interface Event {
        val name: String
    }

    interface Error {
        val name: String
        val severity: String
        val message: String
    }

    /**
     * User is presented with the Menu screen
     */
    class MenuScreen : Screen {
        /**
         * This name is the reported identifier and keeps its space, unlike the snake_case error
         * names and the PascalCase event names in this file.
         */
        override val name = "Menu Screen"
    }

    /**
     * The share sheet did not display, or an error occurred while sharing via the share sheet.
     */
    class ShareSheetError(errorInfo: Map<String, Any>) : Error {
        override val name = "share_sheet_error"
        override val severity = "minor"
        override val message = "The user attempted to share via share sheet and an error occurred."
        /**
         * Attribute keys match the constructor parameter names, and the errorInfo map itself is
         * the value.
         */
        val attributes: Array<Pair<String, Any?>> = arrayOf("errorInfo" to errorInfo)
    }

    /**
     * An image OTA download error occurred.
     */
    class ImageDownload(url: String, errorInfo: Map<String, Any>) : Error {
        override val name = "image_download"
        override val severity = "minor"
        override val message = "The app attempted to download an image for display, but the download failed."
        val attributes: Array<Pair<String, Any?>> = arrayOf("url" to url, "errorInfo" to errorInfo)
    }

    /**
     * The current session is invalidated.
     */
    class SessionInvalidated(operationName: String? = null, sessionInvalidationCause: SessionInvalidationCause) : Error {
        override val name = "session_invalidated"
        override val severity = "minor"
        override val message = "the client application has invalidated the current session due to an internal or external event"
        /**
         * operationName comes first and has a default, so a caller that leaves it out must pass
         * the cause by name. A missing operationName is still stored under its key, with a null
         * value.
         */
        val attributes: Array<Pair<String, Any?>> = arrayOf(
            "operationName" to operationName,
            "sessionInvalidationCause" to sessionInvalidationCause
        )
    }

    /**
     * A push notification is opened which deep links to the app
     */
    class AppOpenedFromPush(pushId: String? = null, pushMessage: String? = null, pushTitle: String? = null, pushUrl: String? = null) : Event {
        override val name = "AppOpenedFromPush"
        /**
         * All four push fields default to null, and each key is always present in the array,
         * holding null when no value is given.
         */
        val attributes: Array<Pair<String, Any?>> = arrayOf(
            "pushId" to pushId,
            "pushMessage" to pushMessage,
            "pushTitle" to pushTitle,
            "pushUrl" to pushUrl
        )
    }

    /**
     * An appTrait is a configuration value for the application that can change from a user interaction or platform setting
     */
    class AppTraitCollection(
        userInterfaceStyle: UserInterfaceStyle,
        displayScaling: Float,
        fontBolding: FontBolding,
        preferredFontSize: String
    ) : Event {
        override val name = "AppTraitCollection"
        val attributes: Array<Pair<String, Any?>> = arrayOf(
            "userInterfaceStyle" to userInterfaceStyle,
            "displayScaling" to displayScaling,
            "fontBolding" to fontBolding,
            "preferredFontSize" to preferredFontSize
        )
    }

    /**
     * A modal alert or educational interstitial is shown to the user
     */
    class EventAlertShown(
        eventKey: String
    ) : Event {
        override val name = "EventAlertShown"
        val attributes: Array<Pair<String, Any?>> = arrayOf("eventKey" to eventKey)
    }

    /**
     * The location of the user was updated
     */
    class LocationUpdated(
        lat: Float, // latitude
        lon: Float // longitude
    ) : Event {
        override val name = "LocationUpdated"
        /**
         * Float keeps about seven significant digits. Near 40 degrees, adjacent values are about
         * 0.000004 apart, which is roughly 0.4 m.
         */
        val attributes: Array<Pair<String, Any?>> = arrayOf("lat" to lat, "lon" to lon)
    }

    /**
     * The preferred web browser value is newly set or updated
     */
    class PreferredWebBrowserSelected(webBrowser: String) : Event {
        override val name = "PreferredWebBrowserSelected"
        val attributes: Array<Pair<String, Any?>> = arrayOf("webBrowser" to webBrowser)
    }

    /**
     * The user initiated a share via the share sheet.
     */
    class SharedViaShareSheet(
        shareSheetSource: ShareSheetSource,
        sharePlatform: String? = null // The selected target activity for the share.
        ) : Event {
        override val name = "SharedViaShareSheet"
        val attributes: Array<Pair<String, Any?>> = arrayOf(
            "shareSheetSource" to shareSheetSource,
            "sharePlatform" to sharePlatform
        )
    }

    /**
     * The user experiments are set for the current user
     */
    class UserExperimentsDetermined : Event {
        override val name = "UserExperimentsDetermined"
    }

    /**
     * Unlike the events that take parameters, this one has no attributes property at all.
     */
    class JailbrokenDeviceDetected : Event {
        override val name = "JailbrokenDeviceDetected"
    }
    /**
     * User opens any link that navigates to a page in the browser.
     */
    class BrowserLaunched(
        baseUrl: String
    ) : Event {
        override val name = "BrowserLaunched"
        val attributes: Array<Pair<String, Any?>> = arrayOf("baseUrl" to baseUrl)
    }

}
