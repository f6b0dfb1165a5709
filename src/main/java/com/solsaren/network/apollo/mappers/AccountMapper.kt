/*
 * Converts GraphQL account payloads into core Account models. The Venmo, PayPal and bank-account
 * link mutations each unwrap linkAccountResultDetails to reach the shared connectedAccountDetails
 * fragment. The transfer-info query instead maps every account in its list through the private
 * overload. All four paths fill the same fields, handing the logo to ImageMapper, the type to
 * AccountTypeMapper and the transfers and transactions blocks to their own mappers, so a field
 * change must be repeated in each.
 */
package com.solsaren.network.apollo.mappers

import dosh.core.model.Account
import dosh.schema.model.authed.GetTransferInfoQuery
import dosh.schema.model.authed.LinkBankAccountMutation
import dosh.schema.model.authed.LinkPayPalMutation
import dosh.schema.model.authed.LinkVenmoMutation

object AccountMapper {

    /**
     * Keeps list order and size; an empty accounts list gives an empty result.
     */
    fun from(data: GetTransferInfoQuery.ConnectedAccounts): List<Account> =
        data.accounts().map { from(it) }

    /**
     * Overloads are picked by the static payload type; this one reads the account out of the Venmo
     * link result.
     */
    fun from(data: LinkVenmoMutation.LinkVenmo): Account {
        val linkAccountResultDetails = data.fragments().linkAccountResultDetails()
        val connectedAccountDetails = linkAccountResultDetails.account().fragments().connectedAccountDetails()

        // The safe-call chain hands null to ImageMapper.fromNullable when the logo or its image
        // fragment is absent.
        return Account(
            accountId = connectedAccountDetails.accountId(),
            logo = ImageMapper.fromNullable(connectedAccountDetails.logo()?.fragments()?.imageDetails()),
            title = connectedAccountDetails.title(),
            subtitle = connectedAccountDetails.subtitle(),
            accountType = AccountTypeMapper.from(connectedAccountDetails.type()),
            transfers = AccountTransfersMapper.from(connectedAccountDetails.transfers()),
            transactions = AccountTransactionsMapper.from(connectedAccountDetails.transactions())
        )
    }

    fun from(data: LinkPayPalMutation.LinkPayPal): Account {
        val linkAccountResultDetails = data.fragments().linkAccountResultDetails()
        val connectedAccountDetails = linkAccountResultDetails.account().fragments().connectedAccountDetails()

        return Account(
            accountId = connectedAccountDetails.accountId(),
            logo = ImageMapper.fromNullable(connectedAccountDetails.logo()?.fragments()?.imageDetails()),
            title = connectedAccountDetails.title(),
            subtitle = connectedAccountDetails.subtitle(),
            accountType = AccountTypeMapper.from(connectedAccountDetails.type()),
            transfers = AccountTransfersMapper.from(connectedAccountDetails.transfers()),
            transactions = AccountTransactionsMapper.from(connectedAccountDetails.transactions())
        )
    }

    fun from(data: LinkBankAccountMutation.LinkBankAccount): Account {
        val linkAccountResultDetails = data.fragments().linkAccountResultDetails()
        val connectedAccountDetails = linkAccountResultDetails.account().fragments().connectedAccountDetails()

        return Account(
            accountId = connectedAccountDetails.accountId(),
            logo = ImageMapper.fromNullable(connectedAccountDetails.logo()?.fragments()?.imageDetails()),
            title = connectedAccountDetails.title(),
            subtitle = connectedAccountDetails.subtitle(),
            accountType = AccountTypeMapper.from(connectedAccountDetails.type()),
            transfers = AccountTransfersMapper.from(connectedAccountDetails.transfers()),
            transactions = AccountTransactionsMapper.from(connectedAccountDetails.transactions())
        )
    }

    /**
     * Used only by the list overload above; the query's account carries the
     * connectedAccountDetails fragment directly, so no result-details unwrapping is needed.
     */
    private fun from(data: GetTransferInfoQuery.Account): Account {
        val connectedAccountDetails = data.fragments().connectedAccountDetails()
        return Account(
            accountId = connectedAccountDetails.accountId(),
            logo = ImageMapper.fromNullable(connectedAccountDetails.logo()?.fragments()?.imageDetails()),
            title = connectedAccountDetails.title(),
            subtitle = connectedAccountDetails.subtitle(),
            accountType = AccountTypeMapper.from(connectedAccountDetails.type()),
            transfers = AccountTransfersMapper.from(connectedAccountDetails.transfers()),
            transactions = AccountTransactionsMapper.from(connectedAccountDetails.transactions())
        )
    }
}
