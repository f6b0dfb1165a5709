/*
 * Converts transfer info query data into the core TransferInfo, handing connected accounts to
 * AccountMapper and each of the three link-eligibility fields to CanLinkMapper.
 */
package com.solsaren.network.apollo.mappers

import dosh.core.model.wallet.TransferInfo
import dosh.schema.model.authed.GetTransferInfoQuery

internal object TransferInfoMapper {

    fun from(data: GetTransferInfoQuery.Data): TransferInfo {
        return TransferInfo(
                connectedAccounts = AccountMapper.from(data.connectedAccounts()),
                canLinkBank = CanLinkMapper.from(data.canLinkBank()),
                canLinkPayPal = CanLinkMapper.from(data.canLinkPayPal()),
                canLinkVenmo = CanLinkMapper.from(data.canLinkVenmo()))
    }

}
