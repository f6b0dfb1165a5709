/*
 * Connects a ReKotlin store to LiveData for the transaction screen. The view model subscribes when
 * it is created and unsubscribes in onCleared. Each store state is cast to PoweredByAppState and
 * turned into two models: a TransactionUiModel, whose rows come from the companion's
 * getTransactionList, and a HeaderUiModel. Both are pushed through update. refresh and screenSeen
 * only dispatch actions, so their results reach the LiveData fields through a later newState call.
 * loadMore also rebuilds the models directly when there is no next page.
 */
package com.solsaren.poweredby.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import dosh.core.extensions.update
import dosh.core.model.PendingTransaction
import dosh.core.model.TransactionInfo
import dosh.core.model.TransactionItem
import dosh.core.model.TransactionStatus
import dosh.core.redux.action.AccountTransactionAction
import dosh.core.redux.appstate.BaseAppState
import dosh.core.redux.appstate.PoweredByAppState
import dosh.core.redux.appstate.TransactionSummaryAppState
import dosh.core.ui.TransactionItemWrapper
import org.rekotlin.StoreSubscriber
import org.rekotlin.StoreType

class TransactionViewModel(
    application: Application,
    private val store: StoreType<out BaseAppState>,
) : AndroidViewModel(application), StoreSubscriber<BaseAppState> {
    val transactions: MutableLiveData<TransactionUiModel> = MutableLiveData()
    val header: MutableLiveData<HeaderUiModel> = MutableLiveData()

    /**
     * Subscribing here must be matched by the unsubscribe in onCleared, or the store keeps a
     * reference to a cleared view model.
     */
    init {
        store.subscribe(this)
    }

    override fun onCleared() {
        store.unsubscribe(this)
        super.onCleared()
    }

    override fun newState(state: BaseAppState) {
        // Smart-casts state for the rest of the method; any other BaseAppState type throws
        // ClassCastException here.
        state as PoweredByAppState
        val accountState = state.accountSummaryAppState
        val transactionList = getTransactionList(state)
        val isLoading = state.transactionSummaryAppState.itemsLoading
        val error = state.transactionSummaryAppState.error
        // An error takes priority over data: the rows are dropped and loading is reported as
        // false, even when itemsLoading is true.
        val transactionUiModel = if (error != null) {
            TransactionUiModel(null, false, error)
        } else {
            TransactionUiModel(transactionList, isLoading)
        }
        transactions.update(transactionUiModel)
        // A null name, image URL or header detail becomes an empty string, so the header model
        // never holds nulls.
        header.update(
            HeaderUiModel(
                accountState.name.orEmpty(),
                accountState.profileImageUrl.orEmpty(),
                state.transactionSummaryAppState.headerDetail.orEmpty(),
            )
        )
    }

    fun refresh() {
        store.dispatch(AccountTransactionAction.Refresh)
    }

    fun screenSeen() {
        store.dispatch(AccountTransactionAction.ScreenViewed)
    }

    fun loadMore() {
        // Reads pagination from the current store state rather than from the last LiveData value.
        val poweredByAppState = store.state as PoweredByAppState
        if (shouldLoadMore(poweredByAppState.transactionSummaryAppState)) {
            store.dispatch(AccountTransactionAction.LoadMoreItems)
        } else {
            // With no next page, no action is dispatched; the current state is rebuilt and pushed
            // to both LiveData fields again.
            newState(store.state)
        }
    }

    /**
     * A missing pagination object counts as having no next page.
     */
    private fun shouldLoadMore(transactionSummaryAppState: TransactionSummaryAppState) =
        transactionSummaryAppState.pagination?.hasNextPage ?: false

    companion object {
        /**
         * Builds the flat row list in a fixed order: reward info, then the pending section, then
         * the recent section, then the loading footer. While the first page is loading, or when
         * both lists are null or empty, the result is empty. Example: 2 pending items and 3 recent
         * items (SUCCEEDED, FAILED, SUCCEEDED), with no info text, give PendingHeader, Pending,
         * LineSeparator, Pending, RecentHeader, SucceedTransaction, LineSeparator,
         * FailedTransaction, LineSeparator, SucceedTransaction.
         */
        fun getTransactionList(appState: PoweredByAppState): List<TransactionItemWrapper> {
            val items = mutableListOf<TransactionItemWrapper>()
            val pendingTransactions = appState.transactionSummaryAppState.pendingTransactions
            val recentTransactions = appState.transactionSummaryAppState.items
            val txInfo = appState.transactionSummaryAppState.transactionInfo
            val txStaticInfo = appState.consumerConfigurationAppState.rewardsSummaryInfo
            if (!appState.transactionSummaryAppState.itemsLoading &&
                (!recentTransactions.isNullOrEmpty() || !pendingTransactions.isNullOrEmpty())
            ) {
                addTransactionInfo(txInfo, txStaticInfo, items)
                addPendingTransactionsItems(
                    appState.transactionSummaryAppState.pendingTransactionsTitle,
                    pendingTransactions,
                    items
                )
                addRecentTransactionsItems(
                    appState.transactionSummaryAppState.transactionsTitle,
                    recentTransactions,
                    items
                )
                addLoadMoreItems(appState.transactionSummaryAppState, items)
            }
            return items
        }

        /**
         * Adds at most one info row. The dynamic info text wins. The static rewards summary is
         * used only when transactionInfo itself is null, so a TransactionInfo with empty info adds
         * nothing even if static text exists.
         */
        private fun addTransactionInfo(
            transactionInfo: TransactionInfo?,
            rewardSummaryInfo: String?,
            items: MutableList<TransactionItemWrapper>,
        ) {
            val txInfo = transactionInfo?.info
            if (!txInfo.isNullOrEmpty()) {
                items.add(TransactionItemWrapper.RewardSummaryInfo(txInfo))
            } else if (transactionInfo == null && !rewardSummaryInfo.isNullOrEmpty()) {
                items.add(TransactionItemWrapper.RewardSummaryInfo(rewardSummaryInfo))
            }
        }

        /**
         * A null list adds nothing. Otherwise a header comes first (only if the list is
         * non-empty), then the items, with a LineSeparator between neighbours but not after the
         * last, so n items get n-1 separators.
         */
        private fun addPendingTransactionsItems(
            title: String?,
            pendingTransactions: List<PendingTransaction>?,
            transactionItemWrapperList: MutableList<TransactionItemWrapper>
        ) {
            pendingTransactions?.let {
                if (pendingTransactions.isNotEmpty()) {
                    transactionItemWrapperList
                        .add(TransactionItemWrapper.PendingHeader(title))
                }
                pendingTransactions.forEachIndexed { index, transaction ->
                    transactionItemWrapperList
                        .add(TransactionItemWrapper.Pending(transaction))
                    if (index < pendingTransactions.size - 1) {
                        transactionItemWrapperList
                            .add(TransactionItemWrapper.LineSeparator())
                    }
                }
            }
        }

        private fun addRecentTransactionsItems(
            title: String?,
            recentTransactions: List<TransactionItem>?,
            transactionItemWrapperList: MutableList<TransactionItemWrapper>
        ) {
            recentTransactions?.let {
                if (recentTransactions.isNotEmpty()) {
                    transactionItemWrapperList
                        .add(TransactionItemWrapper.RecentHeader(title))
                }
                // Only SUCCEEDED and FAILED items become rows; an item with any other status adds
                // neither a row nor a separator.
                recentTransactions.forEachIndexed { index, transaction ->
                    when (transaction.status) {
                        TransactionStatus.SUCCEEDED -> {
                            transactionItemWrapperList.add(TransactionItemWrapper.SucceedTransaction(transaction))
                            addLineSeparatorIfNotLastRecentItem(
                                index,
                                recentTransactions,
                                transactionItemWrapperList
                            )
                        }
                        TransactionStatus.FAILED -> {
                            transactionItemWrapperList.add(TransactionItemWrapper.FailedTransaction(transaction))
                            addLineSeparatorIfNotLastRecentItem(
                                index,
                                recentTransactions,
                                transactionItemWrapperList
                            )
                        }
                        else -> {}
                    }
                }
            }
        }

        private fun addLineSeparatorIfNotLastRecentItem(
            index: Int,
            recentTransactions: List<TransactionItem>,
            transactionItemWrapperList: MutableList<TransactionItemWrapper>
        ) {
            // Compares against the size of the whole recentTransactions list, so only its final
            // element gets no trailing separator.
            if (index < recentTransactions.size - 1) {
                transactionItemWrapperList
                    .add(TransactionItemWrapper.LineSeparator())
            }
        }

        private fun addLoadMoreItems(
            walletAppState: TransactionSummaryAppState,
            transactionItemWrapperList: MutableList<TransactionItemWrapper>
        ) {
            // The footer separates the last row from a loading indicator. It is reached only when
            // getTransactionList passed its guard: the first page is not loading and at least one
            // list is non-empty.
            if (walletAppState.loadingMore) {
                transactionItemWrapperList.add(TransactionItemWrapper.LineSeparator())
                transactionItemWrapperList.add(TransactionItemWrapper.Loading())
            }
        }
    }
}
