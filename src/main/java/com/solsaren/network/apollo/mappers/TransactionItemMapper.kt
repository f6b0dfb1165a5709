/*
 * Builds TransactionItem models from account-summary query results. fromAccountSummaryResults
 * sends each result through the private from(Result). That function reads the
 * walletTransactionDetails fragment and parses its timestamp with FORMATTER. It hands the icon,
 * amount, status, type and alert to their own mappers. The alert overload picks a mapper by alert
 * subtype, and only URL alerts use the deepLinkManager.
 */
package com.solsaren.network.apollo.mappers

import dosh.core.deeplink.DeepLinkManager
import dosh.core.model.Alert
import dosh.core.model.TransactionItem
import dosh.schema.model.authed.fragment.ImageDetails
import dosh.schema.model.authed.fragment.MoneyDetails
import dosh.schema.model.authed.fragment.WalletTransactionDetails
import org.joda.time.format.DateTimeFormat

object TransactionItemMapper {
    /**
     * The quoted 'T' and 'Z' are matched as literal text, so the parsed value is a LocalDateTime
     * with no zone applied; a timestamp in any other shape makes parseLocalDateTime throw.
     */
    private val FORMATTER = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

    /**
     * Keeps input order and length; an empty list gives an empty list.
     */
    fun fromAccountSummaryResults(data: List<dosh.schema.model.authed.GetAccountSummaryQuery.Result>, deepLinkManager: DeepLinkManager): List<TransactionItem> {
        return data.map { result ->
            from(result, deepLinkManager)
        }
    }

    /**
     * Null, or any alert subtype other than basic or URL-action, maps to no alert.
     */
    private fun from(data: WalletTransactionDetails.Alert?, deepLinkManager: DeepLinkManager): Alert? {
        return when (data) {
            is WalletTransactionDetails.AsBasicAlert -> AlertMapper.fromNullable(data.fragments().basicAlertDetails())
            is WalletTransactionDetails.AsURLActionButtonAlert -> AlertMapper.fromNullableUrlAlertDetails(data.fragments().urlAlertDetails(), deepLinkManager)
            else -> null
        }
    }


    private fun from(data: dosh.schema.model.authed.GetAccountSummaryQuery.Result, deepLinkManager: DeepLinkManager): TransactionItem {
        // Stays null when the icon or its fragments are absent, and that null is passed on to
        // ImageMapper.fromNullable.
        var imageDetails: ImageDetails? = null
        val iconFragment: WalletTransactionDetails.Icon? = data.fragments().walletTransactionDetails().icon()
        iconFragment?.let {
            imageDetails = it.fragments()?.imageDetails()
        }
        val moneyDetails: MoneyDetails = data.fragments().walletTransactionDetails().amount().fragments().moneyDetails()
        val transactionDetails: WalletTransactionDetails = data.fragments().walletTransactionDetails()

        // Arguments are named, so their order here need not match the TransactionItem constructor.
        return TransactionItem(
                icon = ImageMapper.fromNullable(imageDetails),
                description = transactionDetails.description(),
                isCashback = transactionDetails.isCashback,
                timestamp = FORMATTER.parseLocalDateTime(transactionDetails.timestamp()),
                amount = MoneyDetailsMapper.from(moneyDetails),
                alert = from(transactionDetails.alert(), deepLinkManager),
                status = TransactionStatusMapper.from(transactionDetails.status()),
                type = TransactionTypeMapper.from(transactionDetails.type()))
    }
}
