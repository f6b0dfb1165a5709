/*
 * Runs the four middlewares built on the PoweredBy repository through a store, with the rig's real
 * repository calling its rewards server. Answers arrive on other threads and reach the store
 * through the main looper. Each test therefore dispatches, then waits with awaitMainThread until
 * state shows the result. sent counts how many times the server received an operation, which shows
 * whether a step made a new request.
 */
package dosh.core.arch.redux.middleware

import com.solsaren.network.threading.RepositoryTestRig
import dosh.cae.analytics.AccountsAnalyticsService
import dosh.cae.analytics.AnalyticsProvidersDAO
import dosh.core.arch.redux.action.PoweredByOffersWidgetAction
import dosh.core.authentication.AuthService
import dosh.core.awaitMainThread
import dosh.core.model.OffersWidgetDetails
import dosh.core.redux.PoweredByAppReducer
import dosh.core.redux.PoweredByReduxBuilder
import dosh.core.redux.action.AccountTransactionAction
import dosh.core.redux.action.AccountsAndCardsAction
import dosh.core.redux.appstate.PoweredByAppState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.rekotlin.Middleware
import java.lang.reflect.Proxy

/**
 * The middleware that the provider builds on the PoweredBy repository, through the store as
 * PoweredByReduxBuilder builds it and the real repository, against the rewards API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class RepositoryMiddlewareTest {
    /**
     * JUnit makes a new test instance for each test, so each test has its own rig and store;
     * tearDown closes the rig.
     */
    private val rig = RepositoryTestRig()
    private val store = run {
        val repository = rig.repository
        // Every AuthService call throws, so these middleware paths must not need it.
        val authService = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AuthService::class.java)) { _, method, _ ->
            throw UnsupportedOperationException(method.name)
        } as AuthService<*>
        val middleware: List<Middleware<PoweredByAppState>> = listOf(
            AccountTransactionMiddleware(repository, rig.cae.provider),
            InitializationMiddleware(repository),
            PoweredByOffersWidgetMiddleware(repository),
            PoweredByAccountsMiddleware(repository, AccountsAnalyticsService(AnalyticsProvidersDAO(listOf(rig.cae.provider))), authService)
        )
        PoweredByReduxBuilder.build(PoweredByAppReducer(), PoweredByAppState(), middleware)
    }
    private val state get() = store.state

    @After
    fun tearDown() = rig.close()

    private fun sent(operation: String) = rig.rewards.operations.count { it == operation }

    @Test
    fun cardsLoad() {
        store.dispatch(AccountsAndCardsAction.Load)
        // Waits until the card list is set; the server's list is empty here.
        awaitMainThread { state.accountsAppState.cards != null }
        assertEquals(emptyList<String>(), state.accountsAppState.cards!!.map { it.cardId })
        assertFalse(state.accountsAppState.accountsLoading.isLoading)
    }

    @Test
    fun aWidgetFetchedAheadIsShownOnceThenFetchedAgain() {
        // Fetches the widget before it is shown; the wait ends when the fetch finishes with an
        // OffersWidget.
        store.dispatch(PoweredByOffersWidgetAction.FetchOffersWidget("w", false))
        awaitMainThread { state.poweredByOffersWidgetAppState.widgets["w"]?.fetching == false }
        assertTrue(state.poweredByOffersWidgetAppState.widgets["w"]!!.widgetDetails is OffersWidgetDetails.OffersWidget)

        store.dispatch(PoweredByOffersWidgetAction.LoadOffersWidget("w"))
        // Loading the fetched widget marks it used at once, with no wait.
        assertTrue(state.poweredByOffersWidgetAppState.widgets["w"]!!.used)
        // Loading a widget already used fetches it again, so the server sees OffersWidget twice.
        store.dispatch(PoweredByOffersWidgetAction.LoadOffersWidget("w"))
        awaitMainThread { sent("OffersWidget") == 2 && state.poweredByOffersWidgetAppState.widgets["w"]?.fetching == false }
        assertEquals(2, sent("OffersWidget"))
    }

    @Test
    fun moreTransactionsLoadAfterTheLastToken() {
        store.dispatch(AccountTransactionAction.Refresh)
        // Waits for the first page to finish loading; that page must not be empty.
        awaitMainThread { !state.transactionSummaryAppState.itemsLoading }
        val firstPage = state.transactionSummaryAppState.items!!
        assertTrue(firstPage.isNotEmpty())

        store.dispatch(AccountTransactionAction.LoadMoreItems)
        // Both conditions are needed, since the count alone could hold before the answer reaches
        // state.
        awaitMainThread { sent("GetAccountSummary") == 2 && !state.transactionSummaryAppState.loadingMore }
        // The next page starts after the first one's token (the seed's page of 30 held them all): nothing is repeated.
        assertEquals(firstPage, state.transactionSummaryAppState.items)
        assertNull(state.transactionSummaryAppState.error)
    }
}
