/*
 * Maps a connected account's transfers block to core AccountTransfers: line item through
 * LineItemMapper, enabled and supported flags copied.
 */
package com.solsaren.network.apollo.mappers

import dosh.core.model.AccountTransfers
import dosh.schema.model.authed.fragment.ConnectedAccountDetails

object AccountTransfersMapper {

    fun from(data: ConnectedAccountDetails.Transfers): AccountTransfers {
        return AccountTransfers(
            lineItem = LineItemMapper.from(data.lineItem()),
            enabled = data.enabled(),
            supported = data.supported()
        )
    }
}
