/*
 * Groups transactions with optional info, pending items and header, plus both section titles.
 */
package dosh.core.model

data class AccountTransactionInfo(
    val transactions: Transactions,
    val transactionInfo: TransactionInfo?,
    val pendingTransactions: List<PendingTransaction>?,
    val headerDetail: String?,
    val pendingTransactionsTitle: String,
    val transactionsTitle: String
)
