/*
 * Maps a connected account's transactions block to core AccountTransactions, converting the line
 * item through LineItemMapper and copying the enabled and supported flags.
 */
package com.solsaren.network.apollo.mappers

import dosh.core.model.AccountTransactions
import dosh.schema.model.authed.fragment.ConnectedAccountDetails

object AccountTransactionsMapper {

    fun from(data: ConnectedAccountDetails.Transactions): AccountTransactions {
        return AccountTransactions(
            lineItem = LineItemMapper.from(data.lineItem()),
            enabled = data.enabled(),
            supported = data.supported()
        )
    }
}
