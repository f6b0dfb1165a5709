/*
 * Describes the wallet transfer flow: one modal screen plus events for choosing an account,
 * entering an amount, submitting and receiving the result. Events with context build an attributes
 * array whose keys equal the constructor argument names. TransferState is serialized by Gson as
 * "complete" or "failure".
 */
package dosh.cae.spec.generated

import com.google.gson.annotations.SerializedName

class TransferSpec {
    enum class TransferState {
        @SerializedName("complete") COMPLETE,
        @SerializedName("failure") FAILURE
    }

    interface Screen {
        val name: String
    }

    interface Event {
        val name: String
    }

    interface Error {
        val severity: String
        val name: String
        val message: String
    }

    class WalletTransferModal() : Screen {
        override val name = "Wallet - Transfer Modal"
    }

    /**
     * Both arguments default to null, yet both pairs are always added, so DidSuccessTransfer()
     * yields two pairs with null values rather than an empty array.
     */
    class DidSuccessTransfer(
        transferType: String? = null,
        transferAmount: Float? = null
    ) : Event {
        override val name = "DidSuccessTransfer"
        val attributes: Array<Pair<String, Any?>> = arrayOf(
            "transferType" to transferType,
            "transferAmount" to transferAmount
        )
    }

    class TransferClickAddAccount(accountType: String) : Event {
        override val name = "TransferClickAddAccount"
        val attributes: Array<Pair<String, Any?>> = arrayOf(
            "accountType" to accountType
        )
    }

    class TransferClickAccount(accountType: String) : Event {
        override val name = "TransferClickAccount"
        val attributes: Array<Pair<String, Any?>> = arrayOf(
            "accountType" to accountType
        )
    }

    /**
     * amountButton and amountTyped are separate optional slots. For example,
     * TransferEnteredAmount(amountTyped = 12.5f) gives the pairs ("amountButton", null) and
     * ("amountTyped", 12.5).
     */
    class TransferEnteredAmount(
        amountButton: Float? = null,
        amountTyped: Float? = null
    ) : Event {
        override val name = "TransferEnteredAmount"
        val attributes: Array<Pair<String, Any?>> = arrayOf(
            "amountButton" to amountButton,
            "amountTyped" to amountTyped
        )
    }

    class TransferSummaryClickSubmit() : Event {
        override val name = "TransferSummaryClickSubmit"
    }

    class TransferSubmissionResult(transferState: TransferState) : Event {
        override val name = "TransferSubmissionResult"
        val attributes: Array<Pair<String, Any?>> = arrayOf(
            "transferState" to transferState
        )
    }
}
