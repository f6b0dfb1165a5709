/*
 * Redux middleware that loads pages of account transactions and tracks the account summary screen
 * view. Each action first goes to next, so the reducer has already applied it when the page
 * request starts. Refresh requests the first page with a null token, and LoadMoreItems passes the
 * stored pagination token. loadItems then dispatches one LoadItemsResponse: on success the new
 * page replaces the list or is appended to it, and on failure the previous titles and pending
 * items are kept.
 */
package dosh.core.arch.redux.middleware

import com.solsaren.network.threading.RxPoweredByThreadRepository
import dosh.cae.CAEProvider
import dosh.cae.analytics.Screen
import dosh.core.model.AccountTransactionInfo
import dosh.core.model.TransactionStatus
import dosh.core.redux.action.AccountTransactionAction
import dosh.core.redux.appstate.PoweredByAppState
import org.rekotlin.Action

internal class AccountTransactionMiddleware(private val networkApi: RxPoweredByThreadRepository,
                                            private val caeProvider: CAEProvider)
    : ((Action) -> Unit, () -> PoweredByAppState?) -> ((Action) -> Unit) -> (Action) -> Unit {

    companion object {
        /**
         * Page size sent with every request.
         */
        private const val LIMIT = 30
        /**
         * Only transactions with these two statuses are asked for.
         */
        private val statusFilter = listOf(TransactionStatus.SUCCEEDED, TransactionStatus.FAILED)
    }

    /**
     * Overwritten with the store's dispatch each time an action passes through.
     */
    internal var dispatchFunction: ((Action) -> Unit)? = null

    override fun invoke(dispatch: (Action) -> Unit, state: () -> PoweredByAppState?): (next: (Action) -> Unit) -> (action: Action) -> Unit = { next ->
        { action: Action ->

            dispatchFunction = dispatch;

            // Pass along the action so the reducer can update the state.
            next(action)

            // Runs after next(action), so state() already shows what the reducer did with this
            // action.
            when (action) {
                is AccountTransactionAction.Refresh -> loadItems(null, state(), dispatch)
                is AccountTransactionAction.LoadMoreItems -> {
                    // When no pagination is stored, the token is null, and loadItems treats that
                    // as a refresh that replaces the list instead of appending to it.
                    val pagination = state()?.transactionSummaryAppState?.pagination
                    loadItems(pagination?.token, state(), dispatch)
                }
                is AccountTransactionAction.ScreenViewed -> caeProvider.track(Screen("AccountSummaryScreen"))
            }
        }
    }

    internal fun loadItems(token: String?, state: PoweredByAppState?, dispatch: (Action) -> Unit) {
        // Read before the request, so a success appends to the list as it was when loading
        // started: 30 held items plus a 30-item page gives 60.
        val currentTransactionItems = state?.transactionSummaryAppState?.items
        val currentPendingTransactions = state?.transactionSummaryAppState?.pendingTransactions

        networkApi.getAccountSummary(lastToken = token, pageSize = LIMIT, statusFilter = statusFilter,
            onSuccess = { accountTransInfo: AccountTransactionInfo ->

                val updatedTransactions = if (token == null) {
                    // A null token means a first page, so earlier items are dropped rather than
                    // merged.
                    accountTransInfo.transactions.items
                } else (currentTransactionItems ?: listOf()) + accountTransInfo.transactions.items

                dispatch(AccountTransactionAction.LoadItemsResponse(
                    transationsTitle = accountTransInfo.transactionsTitle,
                    items = updatedTransactions,
                    pagination = accountTransInfo.transactions.pagination,
                    pendingTransactionTitle = accountTransInfo.pendingTransactionsTitle,
                    pendingItems = accountTransInfo.pendingTransactions,
                    headerDetail = accountTransInfo.headerDetail,
                    error = null,
                    transactionInfo = accountTransInfo.transactionInfo))
            },
            onFailure = { error ->
                val currentTransactionsTitle = state?.transactionSummaryAppState?.transactionsTitle
                val currentPendingTransactionsTitle = state?.transactionSummaryAppState?.pendingTransactionsTitle

                val transactions = if (token == null) null else currentTransactionItems
                dispatch(AccountTransactionAction.LoadItemsResponse(
                    transationsTitle = currentTransactionsTitle,
                    items = transactions,
                    pagination = null,
                    pendingTransactionTitle = currentPendingTransactionsTitle,
                    pendingItems = currentPendingTransactions,
                    headerDetail = null,
                    transactionInfo = null,
                    error = error)) })
    }
}
