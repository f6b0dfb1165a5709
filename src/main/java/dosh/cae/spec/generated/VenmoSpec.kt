/*
 * Declares the Venmo-linking screens and events as nested types. Each one fixes a name string.
 * Only LinkVenmoSuccess carries data: an attributes array holding a single fromLocation pair.
 */
package dosh.cae.spec.generated

import com.google.gson.annotations.SerializedName

class VenmoSpec {

    enum class FromLocation
    {
        // The constants are upper snake case, but Gson writes the camelCase SerializedName
        // strings. For example, TRANSFER_LIST is written as transferList.
        @SerializedName("accountList") ACCOUNT_LIST,
        @SerializedName("transferList") TRANSFER_LIST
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



    class VenmoAccountsConnectVenmoModal : Screen {
        /**
         * Unlike the event names, these screen names are labels containing spaces and a hyphen,
         * not the class name. Code that matches on name must use this exact text.
         */
        override val name: String = "Venmo Accounts - Connect Venmo Modal"

    }


    class VenmoAccountsWhatIsVenmoModal : Screen {
        override val name: String = "Venmo Accounts - What Is Venmo Modal"

    }


    class LinkVenmoClickWhatIsVenmo() : Event {
        override val name: String = "LinkVenmoClickWhatIsVenmo"

    }


    class LinkVenmoClickPrivacyPolicy() : Event {
        override val name: String = "LinkVenmoClickPrivacyPolicy"

    }


    class LinkVenmoClickUserAgreement() : Event {
        override val name: String = "LinkVenmoClickUserAgreement"

    }


    class LinkVenmoClickGetVenmoStore() : Event {
        override val name: String = "LinkVenmoClickGetVenmoStore"

    }


    class LinkVenmoClickOpenVenmo() : Event {
        override val name: String = "LinkVenmoClickOpenVenmo"

    }


    class LinkVenmoClickSubmit() : Event {
        override val name: String = "LinkVenmoClickSubmit"

    }


    class LinkVenmoSuccess constructor(
        fromLocation: FromLocation
    ): Event {
        override val name: String = "LinkVenmoSuccess"
        /**
         * The enum object itself is stored, so the camelCase form appears only when Gson
         * serializes this array.
         */
        val attributes: Array<Pair<String, Any?>> = listOf(
            Pair("fromLocation", fromLocation)
        ).toTypedArray()

    }

}
