/*
 * Declares the link-bank-account spec types: two enums with Gson JSON names, the Screen, Event and
 * Error contracts, three screens with constant names, and one event for a successful link. The
 * event records where linking started and its source. Its two enum arguments go straight into an
 * attributes array, so each value keeps its @SerializedName string.
 */
package dosh.cae.spec.generated

import com.google.gson.annotations.SerializedName

@Suppress("EnumEntryName")
class LinkBankAccountSpec {

    enum class Source {
        /**
         * The mixed-case string "CFSWidget" is kept exactly, unlike the camelCase names in
         * FromLocation.
         */
        @SerializedName("CFSWidget")
        CFSWIDGET,
        @SerializedName("Manual")
        MANUAL
    }

    enum class FromLocation {
        @SerializedName("accountList")
        ACCOUNT_LIST,
        @SerializedName("transferList")
        TRANSFER_LIST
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
     * The Bank Accounts add account modal
     */
    class BankAccountsAddAccountModal : Screen {
        override val name = "Bank Accounts - Add Account Modal"
    }

    /**
     * The LinkBank Native Personal Information Screen
     */
    class LinkBankNativePersonalInformationScreen : Screen {
        override val name = "LinkBankNativePersonalInformationScreen"
    }

    /**
     * The LinkBank Native Account Information Screen
     */
    class LinkBankNativeAccountInformationScreen : Screen {
        override val name = "LinkBankNativeAccountInformationScreen"
    }

    /**
     * Fired when the user has succeeded linking their bank account
     */
    class LinkBankAccountSuccess(
        fromLocation: FromLocation,
        source: Source
    ) : Event {
        override val name = "LinkBankAccountSuccess"
        /**
         * Keys repeat the parameter names; when serialized with Gson, ACCOUNT_LIST would appear as
         * "accountList".
         */
        val attributes: Array<Pair<String, Any?>> = arrayOf("fromLocation" to fromLocation, "source" to source)
    }
}
