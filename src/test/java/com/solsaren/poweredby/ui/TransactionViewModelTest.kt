/*
 * Checks TransactionViewModel by building a store from the app reducer with a prepared state, then
 * reading the view model's LiveData. The first test reads the row list and the header right after
 * construction. The second test gets the view model through a ViewModelProvider, so that clearing
 * its ViewModelStore runs onCleared. It then refreshes and checks that the list object on show is
 * still the same one.
 */
package com.solsaren.poweredby.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import dosh.core.model.PendingTransaction
import dosh.core.model.TransactionInfo
import dosh.core.model.TransactionItem
import dosh.core.model.TransactionStatus
import dosh.core.model.TransactionType
import dosh.core.redux.PoweredByAppReducer
import dosh.core.redux.PoweredByReduxBuilder
import dosh.core.redux.appstate.AccountSummaryAppState
import dosh.core.redux.appstate.PoweredByAppState
import dosh.core.redux.appstate.TransactionSummaryAppState
import org.joda.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The account activity list as the screen's view model builds it from the store: info row, pending
 * rows under their header, settled rows (unknown statuses skipped), separators between rows, and
 * the load-more row; the header from the account summary.
 */
@RunWith(RobolectricTestRunner::class)
class TransactionViewModelTest {

    /**
     * Builds a row that differs only by status, with a fixed title, date and type, so any
     * difference in the mapped rows comes from the status alone.
     */
    private fun item(status: TransactionStatus) =
        TransactionItem(null, "Coffee", true, LocalDateTime(2024, 1, 2, 3, 4), null, null, status, TransactionType.CLO)

    @Test
    fun listAndHeaderFollowTheStore() {
        // Settled items come in the order succeeded, unknown, failed, alongside two pending items
        // and loadingMore set, so one state exercises every row kind the list can hold.
        val state = PoweredByAppState(
            accountSummaryAppState = AccountSummaryAppState("Ann", "https://img/ann.png"),
            transactionSummaryAppState = TransactionSummaryAppState(
                items = listOf(item(TransactionStatus.SUCCEEDED), item(TransactionStatus.UNKNOWN), item(TransactionStatus.FAILED)),
                loadingMore = true,
                pendingTransactions = listOf(PendingTransaction(), PendingTransaction()),
                headerDetail = "Since 2024",
                transactionInfo = TransactionInfo("Paid monthly"),
                pendingTransactionsTitle = "Pending",
                transactionsTitle = "Recent"
            )
        )
        // No middleware is passed, so the store only reduces, and the list is already present
        // right after construction without any dispatch.
        val viewModel = TransactionViewModel(RuntimeEnvironment.getApplication(), PoweredByReduxBuilder.build(PoweredByAppReducer(), state, emptyList()))

        // Only class names are compared, so this pins the kind and order of rows, not their
        // contents. Traced: info row, pending header, two pending rows split by one separator,
        // recent header, then the succeeded and failed rows with the unknown one dropped.
        // Separators appear only between rows, and Loading comes last because loadingMore is true.
        val rows = viewModel.transactions.value!!.transactions!!.map { it::class.simpleName }
        assertEquals(
            listOf("RewardSummaryInfo", "PendingHeader", "Pending", "LineSeparator", "Pending", "RecentHeader",
                "SucceedTransaction", "LineSeparator", "FailedTransaction", "LineSeparator", "Loading"),
            rows
        )
        // The name and image come from the account summary, but the detail text comes from the
        // transaction summary state.
        assertEquals(HeaderUiModel("Ann", "https://img/ann.png", "Since 2024"), viewModel.header.value)
    }

    @Test
    fun clearedViewModelNoLongerFollowsTheStore() {
        // Every other part of state keeps its default, and one settled item is enough to give a
        // non-null list to compare against.
        val state = PoweredByAppState(transactionSummaryAppState = TransactionSummaryAppState(items = listOf(item(TransactionStatus.SUCCEEDED))))
        val store = PoweredByReduxBuilder.build(PoweredByAppReducer(), state, emptyList())
        val owner = ViewModelStore()
        // A factory is needed because the view model takes the store in its constructor, and only
        // a provider-owned view model is cleared when its owner is.
        val viewModel = ViewModelProvider(owner, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>) = TransactionViewModel(RuntimeEnvironment.getApplication(), store) as T
        }).get(TransactionViewModel::class.java)
        val shown = viewModel.transactions.value

        // Clearing the owner runs onCleared, and after that a refresh must not publish a new list.
        owner.clear()
        viewModel.refresh()

        // assertSame checks identity, so even an equal but newly built list would fail.
        assertSame(shown, viewModel.transactions.value)
    }
}
