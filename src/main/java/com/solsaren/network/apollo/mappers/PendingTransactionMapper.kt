/*
 * Turns the pending-transaction list of an account-summary query into core PendingTransaction
 * models by dispatching each entry on its runtime subtype to a deposit or withdrawal builder. Both
 * builders read the same fields from their details fragment: icon, amount, alert, timestamp,
 * description and information. They pass the icon, amount and alert to the image, money and alert
 * mappers, and parse the timestamp with the shared FORMATTER. The DeepLinkManager passed in is
 * handed down so that URL actions inside alerts can be resolved.
 */
package com.solsaren.network.apollo.mappers

import dosh.core.deeplink.DeepLinkManager
import dosh.core.model.Alert
import dosh.core.model.PendingTransaction
import dosh.core.model.UrlAlert
import dosh.schema.model.authed.GetAccountSummaryQuery
import dosh.schema.model.authed.fragment.WalletPendingDepositDetails
import dosh.schema.model.authed.fragment.WalletPendingWithdrawalDetails

import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

/**
 * Maps account-summary pending transactions into core models.
 */
internal object PendingTransactionMapper {
    /**
     * The quoted 'T' and 'Z' are literal characters, so a trailing Z is matched but never applied
     * as a time zone. The text must include three millisecond digits after the seconds, and the
     * parsed value is a zone-less local date-time.
     */
    val FORMATTER: DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

    /**
     * A null list gives null. Entries of an unknown kind become a default PendingTransaction
     * rather than being dropped, so the result keeps the input's size and order. Alerts here may
     * carry URL actions, which need deepLinkManager to resolve.
     */
    fun fromAccountSummaryQuery(data: List<GetAccountSummaryQuery.PendingTransaction>?, deepLinkManager: DeepLinkManager): List<PendingTransaction>? {
        return data?.map {
            when (it) {
                is GetAccountSummaryQuery.AsWalletPendingDeposit -> it.from(deepLinkManager)
                is GetAccountSummaryQuery.AsWalletPendingWithdrawal -> it.from(deepLinkManager)
                else -> PendingTransaction()
            }
        }
    }

    private fun GetAccountSummaryQuery.AsWalletPendingDeposit.from(deepLinkManager: DeepLinkManager): PendingTransaction.Deposit {
        val image = ImageMapper.fromNullable(fragments().walletPendingDepositDetails()?.icon()?.fragments()?.imageDetails())
        val transactionAmount = MoneyDetailsMapper.from(fragments().walletPendingDepositDetails()?.amount()?.fragments()?.moneyDetails())
        // Only the basic-alert and URL-button-alert subtypes produce an alert; a missing details
        // fragment, a null alert or any other subtype leaves the alert null.
        val alert: Alert? = when (val pendingTransactionAlert = fragments().walletPendingDepositDetails()?.pendingTransactionAlert()) {
            is WalletPendingDepositDetails.AsBasicAlert -> AlertMapper.fromNullable(pendingTransactionAlert.fragments().basicAlertDetails())
            is WalletPendingDepositDetails.AsURLActionButtonAlert -> AlertMapper.fromNullableUrlAlertDetails(pendingTransactionAlert.fragments().urlAlertDetails(), deepLinkManager)
            else -> null
        }
        val timeStamp = FORMATTER.parseLocalDateTime(fragments().walletPendingDepositDetails()?.timestamp())
        // A missing description becomes an empty title, so the title is never null, while
        // information may stay null.
        val title = fragments().walletPendingDepositDetails()?.description() ?: ""
        val information = fragments().walletPendingDepositDetails()?.information()
        // Arguments follow the constructor's positional order: image, amount, title, information,
        // alert, timestamp.
        return PendingTransaction.Deposit(image, transactionAmount, title, information, alert, timeStamp)
    }

    private fun GetAccountSummaryQuery.AsWalletPendingWithdrawal.from(deepLinkManager: DeepLinkManager): PendingTransaction.Withdrawal {
        val image = ImageMapper.fromNullable(fragments().walletPendingWithdrawalDetails()?.icon()?.fragments()?.imageDetails())
        val transactionAmount = MoneyDetailsMapper.from(fragments().walletPendingWithdrawalDetails()?.amount()?.fragments()?.moneyDetails())
        // Unlike the deposit builder, this builder assembles the URL-button alert inline. A null
        // urlAlertDetails yields no alert, and the button title and resolved action come from the
        // nested button fragment.
        val alert: Alert? = when (val pendingTransactionAlert = fragments().walletPendingWithdrawalDetails()?.pendingTransactionAlert()) {
            is WalletPendingWithdrawalDetails.AsBasicAlert -> AlertMapper.fromNullable(pendingTransactionAlert.fragments().basicAlertDetails())
            is WalletPendingWithdrawalDetails.AsURLActionButtonAlert -> pendingTransactionAlert.fragments().urlAlertDetails()?.let { urlAlertDetails ->
                val urlActionButtonDetails = urlAlertDetails.urlActionButton().fragments().urlActionButtonDetails()
                val urlActionDetails = urlActionButtonDetails.action().fragments().urlActionDetails()
                UrlAlert(
                        title = urlAlertDetails.title(),
                        body = urlAlertDetails.body(),
                        action = UrlActionMapper.fromUrlActionDetails(deepLinkManager, urlActionDetails),
                        actionButton = urlActionButtonDetails.title(),
                        cancelButton = urlAlertDetails.cancelButton(),
                        actionIsPrimary = urlAlertDetails.actionIsPrimary()
                )
            }
            else -> null
        }
        val timeStamp = FORMATTER.parseLocalDateTime(fragments().walletPendingWithdrawalDetails()?.timestamp())
        val title = fragments().walletPendingWithdrawalDetails()?.description() ?: ""
        val information = fragments().walletPendingWithdrawalDetails()?.information()
        return PendingTransaction.Withdrawal(image, transactionAmount, title, information, alert, timeStamp)
    }
}
