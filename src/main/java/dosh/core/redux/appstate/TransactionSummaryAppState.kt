/*
 * Mutable snapshot of transaction summary data: items with pagination, pending transactions,
 * section titles, header text, info and the last error.
 */
package dosh.core.redux.appstate

import dosh.core.model.Pagination
import dosh.core.model.PendingTransaction
import dosh.core.model.TransactionInfo
import dosh.core.model.TransactionItem

/**
 * Two separate loading flags allow a first load and a further-page load to be tracked
 * independently; list fields default to null rather than empty.
 */
data class TransactionSummaryAppState(
    var items: List<TransactionItem>? = null,
    var pagination: Pagination? = null,
    var itemsLoading: Boolean = false,
    var loadingMore: Boolean = false,
    var pendingTransactions: List<PendingTransaction>? = null,
    var headerDetail: String? = null,
    var transactionInfo: TransactionInfo? = null,
    var error: Throwable? = null,
    var pendingTransactionsTitle: String? = null,
    var transactionsTitle: String? = null
)
