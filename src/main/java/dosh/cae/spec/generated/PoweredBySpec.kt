/*
 * Defines fixed descriptors for the auth-token flow's screens, events and errors. Each class
 * carries a constant name, and errors also carry a severity and message. Some events add an
 * attributes array of key/value pairs built from their constructor arguments. Those arguments are
 * not kept as properties, so attributes is the only place their values can be read.
 */
package dosh.cae.spec.generated

import com.google.gson.annotations.SerializedName

class PoweredBySpec {
    enum class TokenReason {
        @SerializedName("tokenNil") TOKEN_NIL,
        @SerializedName("tokenExpired") TOKEN_EXPIRED,
        @SerializedName("tokenMalformed") TOKEN_MALFORMED
    }

    interface Screen {
        val name: String
    }

    interface Event {
        val name: String
    }

    /**
     * An error differs from an event by also exposing a severity and a readable message. In this
     * file severity is "major" everywhere except SDKAuthTokenRejected, which is "critical".
     */
    interface Error {
        val severity: String
        val name: String
        val message: String
    }

    class AccountSummaryScreen() : Screen {
        override val name = "AccountSummaryScreen"
    }

    class Error403Screen() : Screen {
        override val name = "Error403Screen"
    }

    class PoweredBySettingsScreen() : Screen {
        override val name = "PoweredBySettingsScreen"
    }

    class SDKAuthTokenPartnerMissingAuthClosure() : Error {
        override val severity = "major"
        override val name = "SDKAuthTokenPartnerMissingAuthClosure"
        override val message = "SDK needed an auth token, but the partner has not provided an auth closure."
    }

    class SDKAuthTokenPartnerTimedOut() : Error {
        override val severity = "major"
        override val name = "SDKAuthTokenPartnerTimedOut"
        override val message = "Auth token requested from partner, but callback was not received before timeout occurred."
    }

    class SDKAuthTokenPartnerFailure(tokenReason: TokenReason) : Error {
        override val severity = "major"
        override val name = "SDKAuthTokenPartnerFailure"
        override val message = "Partner called auth closure with a nil or invalid token."
        val attributes: Array<Pair<String, Any?>> = arrayOf(
            "tokenReason" to tokenReason
        )
    }

    class SDKAuthTokenRejected() : Error {
        override val severity = "critical"
        override val name = "SDKAuthTokenRejected"
        override val message = "Auth token rejected with an unrecoverable error (HTTP 403)."
    }

    class SDKAuthTokenRequested(tokenReason: TokenReason) : Event {
        override val name = "SDKAuthTokenRequested"
        val attributes: Array<Pair<String, Any?>> = arrayOf(
            "tokenReason" to tokenReason
        )
    }

    class SDKAuthTokenExpired() : Event {
        override val name = "SDKAuthTokenExpired"
    }

    /**
     * callbackPayload defaults to null but is still added to attributes, so the array always holds
     * two pairs and the second value may be null.
     */
    class SDKCallbackTriggered(callbackName: String, callbackPayload: String? = null) : Event {
        override val name = "SDKCallbackTriggered"
        val attributes: Array<Pair<String, Any?>> = arrayOf(
            "callbackName" to callbackName,
            "callbackPayload" to callbackPayload
        )
    }

    class SDKWidgetAlertPresented(widgetId: String) : Event {
        override val name = "SDKWidgetAlertPresented"
        val attributes: Array<Pair<String, Any?>> = arrayOf(
            "widgetId" to widgetId
        )
    }
}
