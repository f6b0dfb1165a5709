package com.solsaren.network.apollo.mappers

import dosh.core.deeplink.DeepLinkManager
import dosh.core.model.Alert
import dosh.core.model.TransactionItem
import dosh.schema.model.authed.GetWalletQuery
import dosh.schema.model.authed.fragment.ImageDetails
import dosh.schema.model.authed.fragment.MoneyDetails
import dosh.schema.model.authed.fragment.WalletTransactionDetails
import org.joda.time.format.DateTimeFormat

object TransactionItemMapper {
    /**
     * The trailing Z is a quoted literal, so no zone shift happens; the UTC text is kept as a
     * local date-time. Timestamps in any other layout make parseLocalDateTime throw
     * IllegalArgumentException.
     */
    private val FORMATTER = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

    fun from(data: List<GetWalletQuery.Result>, deepLinkManager: DeepLinkManager): List<TransactionItem> {
        return data.map { result -> from(result, deepLinkManager) }
    }
    /**
     * Account summary results carry the same walletTransactionDetails fragment, so they map to the
     * same TransactionItem fields as wallet results.
     */
    fun fromAccountSummaryResults(data: List<dosh.schema.model.authed.GetAccountSummaryQuery.Result>, deepLinkManager: DeepLinkManager): List<TransactionItem> {
        return data.map { result ->
            from(result, deepLinkManager)
        }
    }

    /**
     * This body is duplicated in the account summary overload below; a field change here must be
     * repeated there.
     */
    private fun from(data: GetWalletQuery.Result, deepLinkManager: DeepLinkManager): TransactionItem {
        var imageDetails: ImageDetails? = null
        // The icon is optional: the image stays null when the icon or its fragments are absent.
        val iconFragment: WalletTransactionDetails.Icon? = data.fragments().walletTransactionDetails().icon()
        iconFragment?.let {
            imageDetails = it.fragments()?.imageDetails()
        }
        val moneyDetails: MoneyDetails = data.fragments().walletTransactionDetails().amount().fragments().moneyDetails()
        val transactionDetails: WalletTransactionDetails = data.fragments().walletTransactionDetails()

        return TransactionItem(
                image = ImageMapper.fromNullable(imageDetails),
                description = transactionDetails.description(),
                isCashback = transactionDetails.isCashback,
                timestamp = FORMATTER.parseLocalDateTime(transactionDetails.timestamp()),
                amount = MoneyDetailsMapper.from(moneyDetails),
                alert = from(transactionDetails.alert(), deepLinkManager),
                status = TransactionStatusMapper.from(transactionDetails.status()),
                type = TransactionTypeMapper.from(transactionDetails.type()))
    }

    /**
     * Only basic and URL-button alerts are mapped; a null alert or any other alert subtype yields
     * null.
     */
    private fun from(data: WalletTransactionDetails.Alert?, deepLinkManager: DeepLinkManager): Alert? {
        return when (data) {
            is WalletTransactionDetails.AsBasicAlert -> AlertMapper.fromNullable(data.fragments().basicAlertDetails())
            is WalletTransactionDetails.AsURLActionButtonAlert -> AlertMapper.fromNullableUrlAlertDetails(data.fragments().urlAlertDetails(), deepLinkManager)
            else -> null
        }
    }


    /**
     * Mirrors the wallet overload field for field; keep both in step.
     */
    private fun from(data: dosh.schema.model.authed.GetAccountSummaryQuery.Result, deepLinkManager: DeepLinkManager): TransactionItem {
        var imageDetails: ImageDetails? = null
        val iconFragment: WalletTransactionDetails.Icon? = data.fragments().walletTransactionDetails().icon()
        iconFragment?.let {
            imageDetails = it.fragments()?.imageDetails()
        }
        val moneyDetails: MoneyDetails = data.fragments().walletTransactionDetails().amount().fragments().moneyDetails()
        val transactionDetails: WalletTransactionDetails = data.fragments().walletTransactionDetails()

        return TransactionItem(
                image = ImageMapper.fromNullable(imageDetails),
                description = transactionDetails.description(),
                isCashback = transactionDetails.isCashback,
                timestamp = FORMATTER.parseLocalDateTime(transactionDetails.timestamp()),
                amount = MoneyDetailsMapper.from(moneyDetails),
                alert = from(transactionDetails.alert(), deepLinkManager),
                status = TransactionStatusMapper.from(transactionDetails.status()),
                type = TransactionTypeMapper.from(transactionDetails.type()))
    }
}
