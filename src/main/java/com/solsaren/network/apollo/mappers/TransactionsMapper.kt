package com.solsaren.network.apollo.mappers

import dosh.core.deeplink.DeepLinkManager
import dosh.core.model.Transactions
import dosh.schema.model.authed.GetAccountSummaryQuery
import dosh.schema.model.authed.GetWalletQuery

internal object TransactionsMapper {

    /**
     * The wallet and account-summary queries each have their own Transactions type, so each needs
     * an overload.
     */
    fun from(data: GetWalletQuery.Transactions, deepLinkManager: DeepLinkManager): Transactions {
        return Transactions(
                transactionItems = TransactionItemMapper.from(data.results(), deepLinkManager),
                pagination = PaginationMapper.from(data.pagination()))
    }

    /**
     * Account-summary results use a separate item mapper, but pagination is mapped the same way.
     */
    fun from(data: GetAccountSummaryQuery.Transactions, deepLinkManager: DeepLinkManager): Transactions {
        return Transactions(
            transactionItems = TransactionItemMapper.fromAccountSummaryResults(data.results(), deepLinkManager),
            pagination = PaginationMapper.from(data.pagination()))
    }

}
