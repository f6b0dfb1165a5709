/*
 * Builds the core Transactions model from the account summary query's transactions block, handing
 * items and pagination to their own mappers.
 */
package com.solsaren.network.apollo.mappers

import dosh.core.deeplink.DeepLinkManager
import dosh.core.model.Transactions
import dosh.schema.model.authed.GetAccountSummaryQuery

internal object TransactionsMapper {

    /**
     * deepLinkManager is not used here; it is only passed on to the item mapper.
     */
    fun from(data: GetAccountSummaryQuery.Transactions, deepLinkManager: DeepLinkManager): Transactions {
        return Transactions(
            items = TransactionItemMapper.fromAccountSummaryResults(data.results(), deepLinkManager),
            pagination = PaginationMapper.from(data.pagination()))
    }

}
