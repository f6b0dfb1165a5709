package dosh.cae.spec.generated

import com.google.gson.annotations.SerializedName

@Suppress("EnumEntryName")
class HomeSpec {

    /**
     * Both permission-status events below report from this one value set. Gson writes the strings,
     * not the constant names.
     */
    enum class Selection {
        @SerializedName("enabled")
        ENABLED,
        @SerializedName("enabledAlways")
        ENABLED_ALWAYS,
        @SerializedName("disabled")
        DISABLED,
        @SerializedName("notDetermined")
        NOT_DETERMINED,
        @SerializedName("provisional")
        PROVISIONAL
    }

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
     * The user navigates to the Offers tab
     */
    class OffersClicked : Event {
        /**
         * The tab events carry only a name and have no attributes property.
         */
        override val name = "OffersClicked"
    }

    /**
     * The user navigates to the Wallet tab
     */
    class WalletClicked : Event {
        override val name = "WalletClicked"
    }

    /**
     * The user navigates to the Refer tab
     */
    class ReferClicked : Event {
        override val name = "ReferClicked"
    }

    /**
     * The user navigates to the Activity tab
     */
    class ActivityClicked : Event {
        override val name = "ActivityClicked"
    }

    /**
     * this is called when location selection has updated
     */
    class LocationPermissionStatusUpdate(
        selection: Selection
    ) : Event {
        override val name = "LocationPermissionStatusUpdate"
        /**
         * The enum constant is stored as is. Gson would write it as its SerializedName string, so
         * ENABLED_ALWAYS becomes enabledAlways.
         */
        val attributes: Array<Pair<String, Any?>> = arrayOf("selection" to selection)
    }

    /**
     * this is called when notification selection has updated
     */
    class NotificationPermissionStatusUpdate(
        selection: Selection
    ) : Event {
        override val name = "NotificationPermissionStatusUpdate"
        val attributes: Array<Pair<String, Any?>> = arrayOf("selection" to selection)
    }

}
