/*
 * Declares the named screens and user events of the accounts and cards area as small types nested
 * in one holder class. Each instance carries a fixed name string. Events built from arguments also
 * expose an attributes array of key/value pairs, filled once at construction. The nested enums
 * supply those argument values, and their Gson SerializedName annotations set the lowercase
 * strings Gson writes for them.
 */
package dosh.cae.spec.generated

import com.google.gson.annotations.SerializedName

/**
 * The holder has no members of its own and only groups the nested types, so Screen and Event here
 * are distinct types from the same-named interfaces in the other spec holders.
 */
class AccountsAndCardsSpec {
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
     * Screen names are display-style strings with spaces, while every event name repeats its class
     * name exactly.
     */
    class AccountsScreen : Screen {
        override val name = "Accounts Screen"
    }

    class CardsScreen : Screen {
        override val name = "Cards Screen"
    }

    class CardsManageCard : Screen {
        override val name = "Cards - Manage Card"
    }

    class AccountsClickAddAccount(accountType: AccountType) : Event {
        override val name = "AccountsClickAddAccount"
        /**
         * Each pair holds the enum constant itself, not its SerializedName string, so a value such
         * as "bank" only appears if the array is serialized through Gson.
         */
        val attributes: Array<Pair<String, Any?>> = arrayOf(
            "accountType" to accountType
        )
    }

    class AccountsClickAddTransfer(detail: String, id: String, accountName: String) : Event {
        override val name = "AccountsClickAddTransfer"
        /**
         * Keys repeat the constructor parameter names, and the pairs follow parameter order.
         */
        val attributes: Array<Pair<String, Any?>> = arrayOf(
            "detail" to detail,
            "id" to id,
            "accountName" to accountName
        )
    }

    class AccountsClickDisconnectAccount(accountType: AccountType) : Event {
        override val name = "AccountsClickDisconnectAccount"
        val attributes: Array<Pair<String, Any?>> = arrayOf(
            "accountType" to accountType
        )
    }

    class AccountsClickEditAccount(detail: String, id: String, accountName: String, action: Action) : Event {
        override val name = "AccountsClickEditAccount"
        val attributes: Array<Pair<String, Any?>> = arrayOf(
            "detail" to detail,
            "id" to id,
            "accountName" to accountName,
            "action" to action
        )
    }

    class AccountsClickFixTransactions(detail: String, id: String, accountName: String) : Event {
        override val name = "AccountsClickFixTransactions"
        val attributes: Array<Pair<String, Any?>> = arrayOf(
            "detail" to detail,
            "id" to id,
            "accountName" to accountName
        )
    }

    /**
     * Events with no arguments carry only a name and no attributes property; attributes is not
     * part of Event, so code holding an Event reference must check the concrete type before
     * reading it.
     */
    class CardTabVisited : Event {
        override val name = "CardTabVisited"
    }

    class CardsTapAddCredit : Event {
        override val name = "CardsTapAddCredit"
    }

    class CardsTapAddDebit : Event {
        override val name = "CardsTapAddDebit"
    }

    class DeLinkCardAlertPt1(modalSelection: ModalSelection) : Event {
        override val name = "DeLinkCardAlertPt1"
        val attributes: Array<Pair<String, Any?>> = arrayOf(
            "modalSelection" to modalSelection
        )
    }

    class ManageCardSettings(modalSelection: ModalSelection) : Event {
        override val name = "ManageCardSettings"
        val attributes: Array<Pair<String, Any?>> = arrayOf(
            "modalSelection" to modalSelection
        )
    }

    class UserDidDeLinkCard(cardType: CardType) : Event {
        override val name = "UserDidDeLinkCard"
        val attributes: Array<Pair<String, Any?>> = arrayOf(
            "cardType" to cardType
        )
    }

    class AddCardNickname(id: String) : Event {
        override val name = "AddCardNickname"
        val attributes: Array<Pair<String, Any?>> = arrayOf(
            "id" to id
        )
    }

    class AddCardNicknameSaved(id: String) : Event {
        override val name = "AddCardNicknameSaved"
        val attributes: Array<Pair<String, Any?>> = arrayOf(
            "id" to id
        )
    }

    enum class AccountType {
        @SerializedName("bank")
        BANK,
        @SerializedName("paypal")
        PAYPAL,
        @SerializedName("venmo")
        VENMO,
        @SerializedName("plaid")
        PLAID,
        @SerializedName("other")
        OTHER,
    }

    /**
     * Action values are passed to AccountsClickEditAccount; with Gson, TURN_OFF_TRANSFERS is
     * written as "turnOffTransfers", in camel case unlike the constant name.
     */
    enum class Action {
        @SerializedName("select")
        SELECT,
        @SerializedName("disconnectTransactions")
        DISCONNECT_TRANSACTIONS,
        @SerializedName("connectTransactions")
        CONNECT_TRANSACTIONS,
        @SerializedName("turnOffTransfers")
        TURN_OFF_TRANSFERS,
        @SerializedName("turnOnTransfers")
        TURN_ON_TRANSFERS,
        @SerializedName("cancel")
        CANCEL,
    }

    enum class ModalSelection {
        @SerializedName("delink")
        DELINK,
        @SerializedName("cancel")
        CANCEL,
    }

    enum class CardType {
        @SerializedName("amex")
        AMEX,
        @SerializedName("mastercard")
        MASTERCARD,
        @SerializedName("visa")
        VISA,
        @SerializedName("unknown")
        UNKNOWN,
    }

}
