package dosh.core.redux

import dosh.core.Location
import dosh.core.arch.redux.action.PoweredByOffersWidgetAction
import dosh.core.deeplink.DeepLinkAction
import dosh.core.model.Base64Image
import dosh.core.model.Card
import dosh.core.model.ConfigurationResponse
import dosh.core.model.DoshCardNetwork
import dosh.core.model.Experiment
import dosh.core.model.Experiments
import dosh.core.model.Feature
import dosh.core.model.Features
import dosh.core.model.MarketplaceEnvironment
import dosh.core.model.OfferItemActivationDetails
import dosh.core.model.OffersWidgetResponse
import dosh.core.model.SetCardNameResponse
import dosh.core.model.Toast
import dosh.core.model.TransactionInfo
import dosh.core.model.VendorKeys
import dosh.core.model.brand.OfferInterstitialState
import dosh.core.redux.action.AccountSummaryAction
import dosh.core.redux.action.AccountTransactionAction
import dosh.core.redux.action.AccountsAndCardsAction
import dosh.core.redux.action.BoostAction
import dosh.core.redux.action.CardVaultingAction
import dosh.core.redux.action.CardsAction
import dosh.core.redux.action.ConsumerConfigurationAction
import dosh.core.redux.action.CoreLocationAction
import dosh.core.redux.action.DelayAction
import dosh.core.redux.action.EducationAction
import dosh.core.redux.action.FavoriteAction
import dosh.core.redux.action.FeatureExperimentAction
import dosh.core.redux.action.FeedAction
import dosh.core.redux.action.FeedActionSearchDispatcher
import dosh.core.redux.action.FetchCardLinkConfiguration
import dosh.core.redux.action.LinkCard
import dosh.core.redux.action.LinkCardError
import dosh.core.redux.action.OfferInterstitialActions
import dosh.core.redux.action.OffersActions
import dosh.core.redux.action.OffersLocationSearchAction
import dosh.core.redux.action.ResetAppState
import dosh.core.redux.action.SessionAction
import dosh.core.redux.action.ToastAction
import dosh.core.redux.action.WelcomeOfferAction
import dosh.core.redux.appstate.ConsumerConfigurationAppState
import dosh.core.redux.appstate.FavoriteState
import dosh.core.redux.appstate.LoadingType
import dosh.core.redux.appstate.PoweredByAppState
import org.joda.time.DateTime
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
    private val state get() = store.state
    private val feed = DeepLinkAction.FeedNavigation.MAIN_FEED
    private val error = IllegalStateException("failed")

    @Test
    fun reducerCopiesTheStateAndKeepsItForOtherActions() {
        val reducer = PoweredByAppReducer()
        val before = PoweredByAppState()
        val after = reducer(ConsumerConfigurationAction.UpdateRewardsProgramName("X"), before)

        assertEquals("X", after.consumerConfigurationAppState.rewardsProgramName)
        assertNull(before.consumerConfigurationAppState.rewardsProgramName)
        assertSame(before, reducer(object : Action {}, before))
        assertEquals(ConsumerConfigurationAppState(), reducer(object : Action {}, null).consumerConfigurationAppState)
    }

    @Test
    fun consumerConfiguration() {
        store.dispatch(ConsumerConfigurationAction.UpdateRewardsSummaryInfo("a".repeat(280)))
        assertEquals(280, state.consumerConfigurationAppState.rewardsSummaryInfo?.length)
        store.dispatch(ConsumerConfigurationAction.UpdateRewardsSummaryInfo("a".repeat(281)))
        assertNull(state.consumerConfigurationAppState.rewardsSummaryInfo)
        store.dispatch(ConsumerConfigurationAction.UiOptionsUpdated("Rewards", false))
        assertEquals("Rewards", state.consumerConfigurationAppState.legacyFeedTitle)
        assertFalse(state.consumerConfigurationAppState.showPoweredByDoshMessage)
    }

    @Test
    fun feed() {
        store.dispatch(FeedAction.UpdateCertificatePinningEnabled(feed, false))
        assertEquals(false, state.feedAppState.isCertificatePinningEnabled)
        store.dispatch(FeedAction.Refresh(feed))
        assertTrue(state.feedAppState.getFeedEntryByAction(feed)!!.pagedData.loading)
        store.dispatch(FeedAction.LoadMoreError(error, feed))
        assertSame(error, state.feedAppState.getFeedEntryByAction(feed)!!.pagedData.error)
        store.dispatch(FeedAction.Close(feed))
        assertNull(state.feedAppState.getFeedEntryByAction(feed))
    }

    @Test
    fun feedSearchFromADeepLink() {
        store.dispatch(FeedAction.Refresh(feed))
        val link = DeepLinkAction.OffersSearch(DeepLinkAction.OffersSearch.Data("pizza", "30.2", "-97.7", "Austin"), feed, "")
        FeedActionSearchDispatcher(feed).dispatchFeedAction(link, store::dispatch, Location(1.0, 2.0))
        val search = state.feedAppState.getFeedEntryByAction(feed)!!.searchAppState
        assertEquals("pizza", search.searchTerm)
        assertEquals(Location(30.2, -97.7), search.searchLocation)
        assertEquals("Austin", search.locationNormalized?.name)
    }

    @Test
    fun delay() {
        val time = DateTime(2030, 1, 1, 0, 0)
        store.dispatch(DelayAction.Schedule(FeedAction.RefreshAll, time, "main", "1"))
        store.dispatch(DelayAction.Schedule(FeedAction.RefreshAll, time.plusHours(1), "main", "2"))
        store.dispatch(DelayAction.OnDelayActionDispatched(state.delayAppState.timelineDelayActions.firstEntry().value.single()))
        assertEquals(listOf("2"), state.delayAppState.delayActionsGroups["main"]!!.map { it.id })
        assertEquals(listOf(time.plusHours(1)), state.delayAppState.timelineDelayActions.keys.toList())
        store.dispatch(DelayAction.CancelByGroupId("main"))
        assertTrue(state.delayAppState.timelineDelayActions.isEmpty())
        assertTrue(state.delayAppState.delayActionsGroups.isEmpty())
    }

    @Test
    fun accountsAndCards() {
        store.dispatch(AccountsAndCardsAction.Refresh)
        assertTrue(state.accountsAppState.accountsLoading.isLoading)
        assertEquals(LoadingType.REFRESH, state.accountsAppState.accountsLoading.type)
        store.dispatch(AccountsAndCardsAction.Success(listOf(card("1"), card("2"))))
        assertFalse(state.accountsAppState.accountsLoading.isLoading)
        assertEquals(2, state.accountsAppState.cards!!.size)
    }

    @Test
    fun cards() {
        store.dispatch(AccountsAndCardsAction.Success(listOf(card("1"), card("2"))))
        store.dispatch(CardsAction.SetCardName.Set(card("2"), "Travel"))
        assertTrue(state.accountsAppState.setCardName.loading)
        store.dispatch(CardsAction.SetCardName.Success(SetCardNameResponse("2", "Travel")))
        assertEquals(listOf("Card", "Travel"), state.accountsAppState.cards!!.map { it.cardName })
        store.dispatch(CardsAction.DeLink.Failure(error))
        store.dispatch(CardsAction.ErrorHandled)
        assertNull(state.accountsAppState.delink.error)
    }

    @Test
    fun linkCard() {
        store.dispatch(FetchCardLinkConfiguration)
        assertTrue(state.linkCardAppState.isLoadingCardLinkConfiguration)
        store.dispatch(LinkCard("nonce"))
        assertTrue(state.linkCardAppState.isLoading)
        store.dispatch(LinkCardError(error))
        assertFalse(state.linkCardAppState.isLoading)
        assertSame(error, state.linkCardAppState.error)
        store.dispatch(ResetAppState())
        assertNull(state.linkCardAppState.error)
        assertEquals(1, state.linkCardAppState.numberOfFailedLinkAttempts)
    }

    @Test
    fun cardVaulting() {
        store.dispatch(CardVaultingAction.FetchBraintreeConfiguration)
        assertTrue(state.cardVaultingAppState.isLoadingBraintreeToken)
        store.dispatch(CardVaultingAction.FetchBraintreeConfigurationError(error))
        assertFalse(state.cardVaultingAppState.isLoadingBraintreeToken)
        assertSame(error, state.cardVaultingAppState.braintreeTokenError)
    }

    @Test
    fun education() {
        store.dispatch(EducationAction.LoadEducationalAlert("alert"))
        assertTrue(state.educationAppState.isLoading)
        store.dispatch(EducationAction.EducationalAlertFailure(error))
        assertFalse(state.educationAppState.isLoading)
        assertSame(error, state.educationAppState.error)
    }

    @Test
    fun favorites() {
        state.favoritesMap["brand"] = FavoriteState("Brand", false)
        store.dispatch(FavoriteAction.AttemptToFavoriteBrand("brand", "Brand", FavoriteAction.BrandFavoritedSource.BRAND_FAVORITES))
        assertTrue(state.favoritesMap["brand"]!!.isFavorite && state.favoritesMap["brand"]!!.isRequestInFlight)
        store.dispatch(FavoriteAction.FavoriteSuccess("brand"))
        assertTrue(state.favoritesMap["brand"]!!.isFavorite)
        assertFalse(state.favoritesMap["brand"]!!.isRequestInFlight)
        assertEquals(true, state.favoritesMap["brand"]!!.wasAttemptToFavoriteSuccessful)
    }

    @Test
    fun toasts() {
        store.dispatch(ToastAction.DisplayToast(Toast(message = "first", duration = 2750)))
        store.dispatch(ToastAction.DisplayToast(Toast(message = "second", duration = 2750)))
        store.dispatch(ToastAction.ToastDisplayed)
        assertEquals(listOf("second"), state.errorAppState.toastMessages.map { it.message })
    }

    @Test
    fun offersWidget() {
        store.dispatch(PoweredByOffersWidgetAction.FetchOffersWidget("widget", false))
        assertTrue(state.poweredByOffersWidgetAppState.widgets["widget"]!!.fetching)
        store.dispatch(PoweredByOffersWidgetAction.FetchOffersWidgetSuccess("widget", OffersWidgetResponse(null)))
        store.dispatch(PoweredByOffersWidgetAction.LoadOffersWidget("widget"))
        val entry = state.poweredByOffersWidgetAppState.widgets["widget"]!!
        assertFalse(entry.fetching)
        assertTrue(entry.used)
        store.dispatch(PoweredByOffersWidgetAction.FetchOffersWidgetError("widget", error))
        assertSame(error, state.poweredByOffersWidgetAppState.widgets["widget"]!!.error)
    }

    @Test
    fun sessionAndFeatures() {
        val configuration = ConfigurationResponse(Features(), Experiments(), "user",
            vendorKeys = VendorKeys("button"), marketplaceEnvironment = MarketplaceEnvironment.SANDBOX)
        store.dispatch(SessionAction.UserConfigurationFetched(configuration))
        assertEquals(VendorKeys("button"), state.vendorAppState.vendorKeys)
        assertEquals(MarketplaceEnvironment.SANDBOX, state.marketplaceEnvironment)

        store.dispatch(FeatureExperimentAction.UpdateFeatureVisibility(Features(searchContentFeed = Feature(true))))
        store.dispatch(FeatureExperimentAction.UpdateExperiments(Experiments(mapOf("e" to Experiment("e", "B")))))
        assertTrue(state.featuresAppState.configurationUpdated)
        assertTrue(state.featuresAppState.searchContentFeed.enabled)
        assertEquals("B", state.experimentsAppState.experimentsMap["e"]!!.variant)
    }

    @Test
    fun accountSummaryAndTransactions() {
        store.dispatch(AccountSummaryAction.UserUpdateAccountSummaryAction("Name", "image"))
        assertEquals("Name", state.accountSummaryAppState.name)
        store.dispatch(AccountTransactionAction.Refresh)
        assertTrue(state.transactionSummaryAppState.itemsLoading)
        store.dispatch(AccountTransactionAction.LoadItemsResponse("Done", emptyList(), null, "Pending", emptyList(), null,
            TransactionInfo("a".repeat(281)), null))
        assertFalse(state.transactionSummaryAppState.itemsLoading)
        assertEquals("Done", state.transactionSummaryAppState.transactionsTitle)
        assertNull(state.transactionSummaryAppState.transactionInfo)
    }

    @Test
    fun locationAndOffers() {
        val location = Location(1.0, 2.0)
        store.dispatch(CoreLocationAction.LocationUpdated(location))
        assertEquals(location, state.locationAppState.usersLastKnownLocation)
        store.dispatch(OffersActions.MapVenues(location = location))
        assertTrue(state.offersAppState.locationSearchAppState.loading)
        assertEquals(location, state.offersAppState.locationSearchAppState.mapLocation)
        store.dispatch(OffersLocationSearchAction.SearchLocationAction(feed, "Austin"))
        store.dispatch(OffersLocationSearchAction.SearchLocationErrorAction(feed, error))
        assertEquals("Austin", state.offersAppState.locationSearchAppState.searchText)
        assertSame(error, state.offersAppState.locationSearchAppState.error)
        assertFalse(state.offersAppState.locationSearchAppState.loading)
    }

    @Test
    fun welcomeOfferAndInterstitials() {
        store.dispatch(WelcomeOfferAction.ActivateWelcomeOfferError(error))
        assertSame(error, state.welcomeOfferAppState.error)
        store.dispatch(WelcomeOfferAction.Reset)
        assertNull(state.welcomeOfferAppState.error)
        store.dispatch(OfferInterstitialActions.NavigatingOutFromInterstitial)
        assertEquals(OfferInterstitialState.OUT_ENDED, state.offersInterstitialAppState.offerInterstitialState)
    }

    @Test
    fun boost() {
        val details = OfferItemActivationDetails(false, "context", "activation", null, null)
        store.dispatch(BoostAction.Activation(details))
        assertEquals(true, state.boostAppState.activatedOffers["activation"])
        store.dispatch(BoostAction.ActivationError(details, error))
        assertEquals(false, state.boostAppState.activatedOffers["activation"])
        store.dispatch(BoostAction.ClearActivations)
        assertNull(state.boostAppState.activatedOffers["activation"])
    }

    private fun card(id: String) = Card(id, "Card", DoshCardNetwork.VISA, Base64Image("", 1), "4242", "Visa")
}
