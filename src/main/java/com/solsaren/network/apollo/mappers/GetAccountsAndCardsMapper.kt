/*
 * Turns the generated accounts-and-cards query result into the core AccountsAndCardsResponse. from
 * walks the result from the top down. It maps the wallet balance, each connected account with its
 * logo, transfers and transactions, the three can-link fields and the linked cards. Shared pieces
 * go to the other mappers in this package.
 */
package com.solsaren.network.apollo.mappers

import dosh.core.model.Account
import dosh.core.model.AccountTransactions
import dosh.core.model.AccountTransfers
import dosh.core.model.AccountsAndCardsResponse
import dosh.core.model.Image
import dosh.core.model.LineItem
import dosh.core.model.wallet.Balance
import dosh.schema.model.authed.GetAccountsAndCardsQuery
import dosh.schema.model.authed.fragment.ConnectedAccountDetails

internal object GetAccountsAndCardsMapper {
  /**
   * Bank, PayPal and Venmo all go through CanLinkMapper, so a change there affects all three
   * fields.
   */
  fun from(data: GetAccountsAndCardsQuery.Data): AccountsAndCardsResponse {
    return AccountsAndCardsResponse(
      wallet = wallet(data.wallet()),
      connectedAccounts = connectedAccounts(data.connectedAccounts()),
      bank = CanLinkMapper.from(data.canLinkBank()),
      payPal = CanLinkMapper.from(data.canLinkPayPal()),
      venmo = CanLinkMapper.from(data.canLinkVenmo()),
      linkedCards = linkedCards(data.linkedCards())
    )
  }

  /**
   * The wallet model gets a single balance, and it is filled from the query's minimum withdraw
   * balance. No other wallet field is read.
   */
  private fun wallet(data: GetAccountsAndCardsQuery.Wallet): AccountsAndCardsResponse.Wallet {
    return AccountsAndCardsResponse.Wallet(
      availableBalance = minimumWithdrawBalance(data.minimumWithdrawBalance())
    )
  }

  /**
   * Passes the money fragment's values to Balance by position, so their order must match Balance's
   * constructor. Amount and scale factor are converted with toLong.
   */
  private fun minimumWithdrawBalance(data: GetAccountsAndCardsQuery.MinimumWithdrawBalance): Balance {
    with(data.fragments().moneyDetails()) {
      return Balance(
        currency(),
        amount().toLong(),
        scaleFactor().toLong(),
        display(),
        formattingLocale()
      )
    }
  }

  private fun connectedAccounts(data: GetAccountsAndCardsQuery.ConnectedAccounts): AccountsAndCardsResponse.ConnectedAccounts {
    return AccountsAndCardsResponse.ConnectedAccounts(
      accounts = accounts(data.accounts())
    )
  }

  /**
   * Keeps the server's order and length, so an empty list gives an empty list.
   */
  private fun accounts(data: List<GetAccountsAndCardsQuery.Account>): List<Account> {
    return data.map { account(it) }
  }

  /**
   * Every field comes from the ConnectedAccountDetails fragment. The type goes through
   * AccountTypeMapper, and transfers and transactions go to the public helpers below.
   */
  private fun account(data: GetAccountsAndCardsQuery.Account): Account {
    with(data) {
      return Account(
        id = fragments().connectedAccountDetails().accountId(),
        logo = logo(fragments().connectedAccountDetails().logo()),
        title = fragments().connectedAccountDetails().title(),
        subtitle = fragments().connectedAccountDetails().subtitle(),
        type = AccountTypeMapper.from(fragments().connectedAccountDetails().type()),
        transfers = data.fragments().connectedAccountDetails().transfers()
          .let { transfers(it) },
        transactions = fragments().connectedAccountDetails().transactions()
          .let { transactions(it) }
      )
    }
  }

  /**
   * A missing logo gives null instead of an Image.
   */
  private fun logo(data: ConnectedAccountDetails.Logo?): Image? {
    return data?.let { ImageMapper.fromNullable(it.fragments().imageDetails()) }
  }

  /**
   * Transfers and transactions map the same way. The optional line item is rebuilt from its title
   * and subtitle and stays null when absent, and the enabled and supported flags are copied
   * unchanged.
   */
  fun transfers(data: ConnectedAccountDetails.Transfers): AccountTransfers {
    with(data) {
      return AccountTransfers(
        lineItem = data.lineItem()?.let { LineItem(title = it.title(), subtitle = it.subtitle()) },
        enabled = enabled(),
        supported = supported()
      )
    }
  }

  fun transactions(data: ConnectedAccountDetails.Transactions): AccountTransactions {
    return AccountTransactions(
      lineItem = data.lineItem()?.let { LineItem(title = it.title(), subtitle = it.subtitle()) },
      enabled = data.enabled(),
      supported = data.supported()
    )
  }

  private fun linkedCards(data: GetAccountsAndCardsQuery.LinkedCards): AccountsAndCardsResponse.LinkedCards {
    return AccountsAndCardsResponse.LinkedCards(
      cards = CardMapper.fromGetAccountsAndCardsQuery(data.cards())
    )
  }
}
