/*
 * Assembles AccountTransactionInfo from the account summary query. Posted and pending transactions
 * go through their mappers with the deep link manager, while the wallet stats detail and both
 * titles are copied as they are.
 */
package com.solsaren.network.apollo.mappers

import dosh.core.deeplink.DeepLinkManager
import dosh.core.model.AccountTransactionInfo
import dosh.core.model.TransactionInfo
import dosh.schema.model.authed.GetAccountSummaryQuery

object AccountTransactionMapper {

    fun from(data: GetAccountSummaryQuery.Data, deepLinkManager: DeepLinkManager): AccountTransactionInfo {
        val transactions = TransactionsMapper.from(data.wallet().transactions(), deepLinkManager)
        val pendingTransactions = PendingTransactionMapper.fromAccountSummaryQuery(data.wallet().pendingTransactions(), deepLinkManager)
        val walletSummaryDetail = data.walletStats().detail()
        // Stays null when the wallet has no transactionsInfo; otherwise only its info text is
        // wrapped.
        val transactionsInfo = data.wallet().transactionsInfo()?.let {
            TransactionInfo(it.info())
        }
        val pendingTransactionsTitle = data.wallet().pendingTransactionsTitle()
        val transactionsTitle = data.wallet().transactionsTitle()

        return AccountTransactionInfo(transactions,transactionsInfo, pendingTransactions, walletSummaryDetail, pendingTransactionsTitle, transactionsTitle)
    }
}
