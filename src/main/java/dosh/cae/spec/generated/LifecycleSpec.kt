/*
 * Declares the lifecycle spec types: two enums whose Gson @SerializedName values give their JSON
 * strings, the Screen, Event and Error contracts, and one Error class. That class fixes its name,
 * its "critical" severity and its message as constants. Its only constructor input goes into an
 * attributes array of key/value pairs.
 */
package dosh.cae.spec.generated

import com.google.gson.annotations.SerializedName

@Suppress("EnumEntryName")
class LifecycleSpec {

    enum class WidgetStyle {
        @SerializedName("horizontalList")
        HORIZONTAL_LIST,
        @SerializedName("grid")
        GRID,
        @SerializedName("verticalList")
        VERTICAL_LIST
    }

    enum class Experience {
        @SerializedName("cashBackNotification")
        CASH_BACK_NOTIFICATION,
        @SerializedName("integrationChecklist")
        INTEGRATION_CHECKLIST,
        @SerializedName("offers")
        OFFERS,
        @SerializedName("accountSummary")
        ACCOUNT_SUMMARY,
        @SerializedName("deepLink")
        DEEP_LINK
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
     * Unable to start Branch session.
     */
    class BranchUnableToStartSession(errorInfo: Map<String, Any>) : Error {
        override val name = "branch_unable_to_start_session"
        override val severity = "critical"
        override val message = "Branch SDK failed to initialize a session."
        /**
         * A single pair keyed "errorInfo" holds the map as passed; the nullable value type matches
         * the other attributes arrays.
         */
        val attributes: Array<Pair<String, Any?>> = arrayOf("errorInfo" to errorInfo)
    }
}
