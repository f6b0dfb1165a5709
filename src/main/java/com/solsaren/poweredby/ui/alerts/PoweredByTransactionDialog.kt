/*
 * Routes a tapped transaction item to a modal dialog. The public entry reads the alert and a
 * status from the item wrapper. The private helpers then build a PoweredByDialogFragment, either
 * from a UrlAlert or from a BasicAlert's title, body and button. They pick the icon from the
 * status and show the dialog on the activity's supportFragmentManager under one shared tag.
 * Wrapper kinds it does not match, and null alerts, show nothing.
 */
package com.solsaren.poweredby.ui.alerts

import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentActivity

import com.solsaren.poweredby.R

import dosh.core.model.Alert
import dosh.core.model.BasicAlert
import dosh.core.model.PendingTransaction
import dosh.core.model.TransactionStatus
import dosh.core.model.UrlAlert
import dosh.core.ui.TransactionItemWrapper

/**
 * All members live on the companion object.
 */
internal class PoweredByTransactionDialog {
    companion object {
        private const val ALERT_MODAL_TAG = "alertModal"

        // region Public

        fun showTransactionItem(transactionItem: TransactionItemWrapper, activity: FragmentActivity) {
            // Succeeded and failed items pass a fixed status. Pending items carry their own status
            // on the deposit or withdrawal instead.
            when (transactionItem) {
                is TransactionItemWrapper.Pending -> showPendingTransactionItem(transactionItem.pendingTransaction, activity)
                is TransactionItemWrapper.SucceedTransaction -> showTransactionItem(transactionItem.transactionItem.alert, TransactionStatus.SUCCEEDED, activity)
                is TransactionItemWrapper.FailedTransaction -> showTransactionItem(transactionItem.transactionItem.alert, TransactionStatus.FAILED, activity)
                else -> Unit
            }
        }

        // endregion

        // region Private

        private fun showTransactionItem(alert: Alert?, transactionStatus: TransactionStatus?, activity: FragmentActivity) {
            // A null alert shows no dialog. Alert subtypes other than UrlAlert and BasicAlert also
            // fall through the when and show nothing.
            alert?.let {
                when (alert) {
                    is UrlAlert -> showFailedTransactionItem(alert, activity)

                    is BasicAlert -> showBasicAlert(alert.title, alert.body, alert.button, transactionStatus, activity)
                }
            }
        }

        /**
         * A UrlAlert always gets the failed-status icon, whatever status the caller passed in.
         */
        private fun showFailedTransactionItem(alert: UrlAlert, activity: FragmentActivity) {
            // The action button dismisses and follows the alert's action, kept in the dialog's
            // arguments, so it still works after the system recreates the dialog.
            val dialogFragment = PoweredByDialogFragment.newInstance(alert, getImageResFromStatus(TransactionStatus.FAILED))
            dialogFragment.show(activity.supportFragmentManager, ALERT_MODAL_TAG)
        }

        private fun showPendingTransactionItem(pendingTransaction: PendingTransaction?, activity: FragmentActivity) {
            // A null pending transaction, or one without an alert, shows nothing. The two branches
            // differ only in the subtype they read the alert and status from.
            when (pendingTransaction) {
                is PendingTransaction.Deposit -> {
                    pendingTransaction.alert?.let {
                        showTransactionItem(it, pendingTransaction.transactionStatus, activity)
                    }
                }
                is PendingTransaction.Withdrawal -> {
                    pendingTransaction.alert?.let {
                        showTransactionItem(it, pendingTransaction.transactionStatus, activity)
                    }
                }
            }
        }

        private fun showBasicAlert(title: String?, body: String?, button: String?, transactionStatus: TransactionStatus?, activity: FragmentActivity) {
            val dialogFragment = PoweredByDialogFragment.newInstance(title, body, getImageResFromStatus(transactionStatus), button)
            dialogFragment.show(activity.supportFragmentManager, ALERT_MODAL_TAG)
        }

        /**
         * Example mappings: SUCCEEDED and null both give the plain transaction drawable, while
         * PENDING, FAILED and UNKNOWN give the error icon. So a pending deposit with a BasicAlert
         * shows the error icon. Because this when is used as an expression over the enum, a new
         * TransactionStatus constant will not compile until it is mapped here.
         */
        @DrawableRes
        private fun getImageResFromStatus(status: TransactionStatus?): Int {
            return when (status) {
                null -> R.drawable.dosh_poweredby_transaction
                TransactionStatus.PENDING,
                TransactionStatus.FAILED,
                TransactionStatus.UNKNOWN -> R.drawable.dosh_poweredby_transaction_error_icon
                TransactionStatus.SUCCEEDED -> R.drawable.dosh_poweredby_transaction
            }
        }

        // endregion
    }


}
