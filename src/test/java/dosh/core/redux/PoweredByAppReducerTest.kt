/*
 * Runs actions through a store built by PoweredByReduxBuilder with the app reducer and a default
 * state, then checks the sub-state each family of actions changes. JUnit creates a new instance
 * for every test, so each test gets its own store and its dispatches never reach another test. The
 * first test calls the reducer directly to show that a handled action yields a new state and an
 * unknown action returns the same instance.
 */
package dosh.core.redux

import dosh.core.Location
import dosh.core.deeplink.DeepLinkAction
import dosh.core.model.Base64Image
import dosh.core.model.Card
import dosh.core.model.DoshCardNetwork
import dosh.core.model.Toast
import dosh.core.model.TransactionInfo
import dosh.core.model.brand.OfferInterstitialState
import dosh.core.redux.action.AccountSummaryAction
import dosh.core.redux.action.AccountTransactionAction
import dosh.core.redux.action.AccountsAndCardsAction
import dosh.core.redux.action.CardVaultingAction
import dosh.core.redux.action.ConsumerConfigurationAction
import dosh.core.redux.action.FeedAction
import dosh.core.redux.action.FeedActionSearchDispatcher
import dosh.core.redux.action.OfferInterstitialActions
import dosh.core.redux.action.ToastAction
import dosh.core.redux.action.WelcomeOfferAction
import dosh.core.redux.appstate.ConsumerConfigurationAppState
import dosh.core.redux.appstate.LoadingType
import dosh.core.redux.appstate.PoweredByAppState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.rekotlin.Action

/**
 * The state after each family of actions, reduced by the store as the SDK builds it.
 */
class PoweredByAppReducerTest {
    private val store = PoweredByReduxBuilder.build(PoweredByAppReducer(), PoweredByAppState(), emptyList())
    /**
     * This is a getter, so each read sees the store's state after the latest dispatch.
     */
    private val state get() = store.state
    /**
     * Feed entries are keyed by their navigation action, and the main feed is used throughout.
     */
    private val feed = DeepLinkAction.FeedNavigation.MAIN_FEED
    /**
     * One shared error instance lets assertSame prove that the reducer stores it unchanged.
     */
    private val error = IllegalStateException("failed")

    @Test
    fun reducerCopiesTheStateAndKeepsItForOtherActions() {
        val reducer = PoweredByAppReducer()
        val before = PoweredByAppState()
        // The reducer is called as the store would call it, with the action first and the current
        // state second.
        val after = reducer(ConsumerConfigurationAction.UpdateRewardsProgramName("X"), before)

        assertEquals("X", after.consumerConfigurationAppState.rewardsProgramName)
        // The earlier state still has no name, so the reducer copied the state rather than
        // changing it in place.
        assertNull(before.consumerConfigurationAppState.rewardsProgramName)
        // An action that no branch handles returns the very same instance.
        assertSame(before, reducer(object : Action {}, before))
        // A null state starts from defaults.
        assertEquals(ConsumerConfigurationAppState(), reducer(object : Action {}, null).consumerConfigurationAppState)
    }

    @Test
    fun consumerConfiguration() {
        // 280 characters are kept and 281 clear the value to null, so the limit is 280 inclusive.
        store.dispatch(ConsumerConfigurationAction.UpdateRewardsSummaryInfo("a".repeat(280)))
        assertEquals(280, state.consumerConfigurationAppState.rewardsSummaryInfo?.length)
        store.dispatch(ConsumerConfigurationAction.UpdateRewardsSummaryInfo("a".repeat(281)))
        assertNull(state.consumerConfigurationAppState.rewardsSummaryInfo)
        // One UiOptionsUpdated sets both the legacy feed title and the powered-by message flag.
        store.dispatch(ConsumerConfigurationAction.UiOptionsUpdated("Rewards", false))
        assertEquals("Rewards", state.consumerConfigurationAppState.legacyFeedTitle)
        assertFalse(state.consumerConfigurationAppState.showPoweredByDoshMessage)
    }

    @Test
    fun feed() {
        store.dispatch(FeedAction.UpdateCertificatePinningEnabled(feed, false))
        assertEquals(false, state.feedAppState.isCertificatePinningEnabled)
        // Refresh creates the main feed's entry and marks its paging as loading.
        store.dispatch(FeedAction.Refresh(feed))
        assertTrue(state.feedAppState.getFeedEntryByAction(feed)!!.pagedData.loading)
        store.dispatch(FeedAction.LoadMoreError(error, feed))
        assertSame(error, state.feedAppState.getFeedEntryByAction(feed)!!.pagedData.error)
        // Close removes the entry, so the lookup returns null.
        store.dispatch(FeedAction.Close(feed))
        assertNull(state.feedAppState.getFeedEntryByAction(feed))
    }

    @Test
    fun feedSearchFromADeepLink() {
        // The Refresh comes first so that a feed entry exists for the search to land in.
        store.dispatch(FeedAction.Refresh(feed))
        val link = DeepLinkAction.OffersSearch(DeepLinkAction.OffersSearch.Data("pizza", "30.2", "-97.7", "Austin"), feed, "")
        // The link's latitude and longitude strings become the search location and take precedence
        // over the Location passed as the third argument.
        FeedActionSearchDispatcher(feed).dispatchFeedAction(link, store::dispatch, Location(1.0, 2.0))
        val search = state.feedAppState.getFeedEntryByAction(feed)!!.searchAppState
        assertEquals("pizza", search.searchTerm)
        assertEquals(Location(30.2, -97.7), search.searchLocation)
        assertEquals("Austin", search.locationNormalized?.name)
    }

    @Test
    fun accountsAndCards() {
        // A refresh is tracked as loading of type REFRESH until Success arrives.
        store.dispatch(AccountsAndCardsAction.Refresh)
        assertTrue(state.accountsAppState.accountsLoading.isLoading)
        assertEquals(LoadingType.REFRESH, state.accountsAppState.accountsLoading.type)
        // Success ends the loading and stores both cards.
        store.dispatch(AccountsAndCardsAction.Success(listOf(card("1"), card("2"))))
        assertFalse(state.accountsAppState.accountsLoading.isLoading)
        assertEquals(2, state.accountsAppState.cards!!.size)
    }

    @Test
    fun cardVaulting() {
        // Fetching the card-vaulting configuration sets the token loading flag. The error below
        // clears that flag and keeps the error as the token error.
        store.dispatch(CardVaultingAction.FetchBraintreeConfiguration)
        assertTrue(state.cardVaultingAppState.isLoadingBraintreeToken)
        store.dispatch(CardVaultingAction.FetchBraintreeConfigurationError(error))
        assertFalse(state.cardVaultingAppState.isLoadingBraintreeToken)
        assertSame(error, state.cardVaultingAppState.braintreeTokenError)
    }

    @Test
    fun toasts() {
        // Toasts queue up, and ToastDisplayed drops the oldest one, so only "second" remains.
        store.dispatch(ToastAction.DisplayToast(Toast(message = "first", duration = 2750)))
        store.dispatch(ToastAction.DisplayToast(Toast(message = "second", duration = 2750)))
        store.dispatch(ToastAction.ToastDisplayed)
        assertEquals(listOf("second"), state.errorAppState.toastMessages.map { it.message })
    }

    @Test
    fun accountSummaryAndTransactions() {
        store.dispatch(AccountSummaryAction.UserUpdateAccountSummaryAction("Name", "image"))
        assertEquals("Name", state.accountSummaryAppState.name)
        store.dispatch(AccountTransactionAction.Refresh)
        assertTrue(state.transactionSummaryAppState.itemsLoading)
        // A transaction info of 281 characters is dropped to null, the same 280-character limit
        // the rewards summary applies.
        store.dispatch(AccountTransactionAction.LoadItemsResponse("Done", emptyList(), null, "Pending", emptyList(), null,
            TransactionInfo("a".repeat(281)), null))
        assertFalse(state.transactionSummaryAppState.itemsLoading)
        assertEquals("Done", state.transactionSummaryAppState.transactionsTitle)
        assertNull(state.transactionSummaryAppState.transactionInfo)
    }

    @Test
    fun welcomeOfferAndInterstitials() {
        store.dispatch(WelcomeOfferAction.ActivateWelcomeOfferError(error))
        assertSame(error, state.welcomeOfferAppState.error)
        // Reset clears the stored activation error.
        store.dispatch(WelcomeOfferAction.Reset)
        assertNull(state.welcomeOfferAppState.error)
        // Navigating out of an interstitial leaves it in OUT_ENDED.
        store.dispatch(OfferInterstitialActions.NavigatingOutFromInterstitial)
        assertEquals(OfferInterstitialState.OUT_ENDED, state.offersInterstitialAppState.offerInterstitialState)
    }

    /**
     * Builds a minimal card that differs from the others only by its id.
     */
    private fun card(id: String) = Card(id, "Card", DoshCardNetwork.VISA, Base64Image("", 1), "4242", "Visa")
}
