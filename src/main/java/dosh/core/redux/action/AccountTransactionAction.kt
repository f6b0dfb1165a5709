/*
 * Actions for transaction summary state, each forwarding the transactionSummaryAppState part of
 * PoweredByAppState to its own reduce. Refresh and LoadMoreItems clear the error and raise a
 * loading flag; LoadItemsResponse then lowers both flags and stores the result.
 */
package dosh.core.redux.action

import dosh.core.model.Pagination
import dosh.core.model.PendingTransaction
import dosh.core.model.TransactionInfo
import dosh.core.model.TransactionItem
import dosh.core.redux.DoshAction
import dosh.core.redux.appstate.PoweredByAppState
import dosh.core.redux.appstate.TransactionSummaryAppState

internal sealed class AccountTransactionAction : DoshAction() {
    override fun reduce(state: PoweredByAppState) = reduce(state.transactionSummaryAppState)

    abstract fun reduce(state: TransactionSummaryAppState)

    object Refresh : AccountTransactionAction() {
        // Unlike LoadMoreItems, this also clears items and pending transactions, so the list
        // restarts from empty.
        override fun reduce(state: TransactionSummaryAppState) {
            state.error = null
            state.items = null
            state.pendingTransactions = null
            state.itemsLoading = true
        }
    }

    object LoadMoreItems : AccountTransactionAction() {
        /**
         * Items, pagination and itemsLoading are left untouched while more items load.
         */
        override fun reduce(state: TransactionSummaryAppState) {
            state.error = null
            state.loadingMore = true
        }
    }

    data class LoadItemsResponse(
        val transationsTitle: String?,
        val items: List<TransactionItem>?,
        val pagination: Pagination?,
        val pendingTransactionTitle: String?,
        val pendingItems: List<PendingTransaction>?,
        val headerDetail: String?,
        val transactionInfo: TransactionInfo?,
        val error: Throwable?
    ) : AccountTransactionAction() {

        /**
         * Each listed field is overwritten, not merged, so a failed response with null items and
         * an error clears the list.
         */
        override fun reduce(state: TransactionSummaryAppState) {
            state.apply {
                itemsLoading = false
                loadingMore = false
                transactionsTitle = transationsTitle
                this.items = this@LoadItemsResponse.items
                this.pagination = this@LoadItemsResponse.pagination
                pendingTransactionsTitle = pendingTransactionTitle
                pendingTransactions = pendingItems
                this.headerDetail = this@LoadItemsResponse.headerDetail
                error = this@LoadItemsResponse.error
                // A null transactionInfo or a null info counts as length 0 and is kept; info of
                // exactly 280 characters is also kept.
                transactionInfo = if ((this@LoadItemsResponse.transactionInfo?.info?.length ?: 0) > 280) {
                    // Info text longer than 280 characters is dropped
                    null
                } else {
                    this@LoadItemsResponse.transactionInfo
                }
            }
        }
    }

    object ScreenViewed : AccountTransactionAction() {
        override fun reduce(state: TransactionSummaryAppState) {
            // NOP
        }
    }
}
