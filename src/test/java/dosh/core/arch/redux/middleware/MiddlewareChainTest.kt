/*
 * Builds the complete redux store from real middleware over a TestRepository, then checks state
 * and analytics after each step. repository.last(name) returns the most recent recorded call with
 * that name; the test reads its args and settles it with answer or fail. names() lists every call
 * made, so a count shows whether a request was repeated. Every analytics service writes through
 * the rig's provider, and sentNames reads the event names back from the rig's server.
 * DelayMiddleware is timed by a TestScheduler, and newStore can build a second store over the same
 * app to check what carries over between sessions.
 */
package dosh.core.arch.redux.middleware

import com.solsaren.network.Endpoint
import com.solsaren.poweredby.ui.cardlinking.PoweredByCardLinkTranslator
import dosh.cae.CAEAnalyticsService
import dosh.cae.CAETestRig
import dosh.cae.analytics.AccountsAnalyticsService
import dosh.cae.analytics.AnalyticsProvidersDAO
import dosh.cae.analytics.AnalyticsService
import dosh.cae.analytics.CardLinkingAnalyticsService
import dosh.cae.analytics.FeedAnalyticsService
import dosh.cae.analytics.LocationAnalyticsService
import dosh.cae.analytics.OffersAnalyticsService
import dosh.core.Location
import dosh.core.arch.redux.translator.PoweredByBrandTranslator
import dosh.core.arch.redux.translator.PoweredByDelayTranslator
import dosh.core.arch.redux.translator.PoweredByFeatureTranslator
import dosh.core.arch.redux.translator.PoweredByFeedTranslator
import dosh.core.arch.redux.translator.PoweredByOffersTranslator
import dosh.core.arch.redux.translator.PoweredByRootStateTranslator
import dosh.core.arch.ui.utils.CountDownNotifierManager
import dosh.core.arch.utils.AffiliateManager
import dosh.core.arch.utils.GlobalPreferencesImpl
import dosh.core.authentication.AuthService
import dosh.core.deeplink.DeepLinkAction
import dosh.core.model.Base64Image
import dosh.core.model.BasicAlert
import dosh.core.model.Card
import dosh.core.model.ConfigurationResponse
import dosh.core.model.DoshCardNetwork
import dosh.core.model.EducationAlertType
import dosh.core.model.EducationalAlert
import dosh.core.model.Experiment
import dosh.core.model.Experiments
import dosh.core.model.Feature
import dosh.core.model.Features
import dosh.core.model.LinkCardResponse
import dosh.core.model.OfferItemActivationDetails
import dosh.core.model.Pagination
import dosh.core.model.RemoveLinkedCardResponse
import dosh.core.model.SearchLocation
import dosh.core.model.SearchLocationPOIType
import dosh.core.model.Section
import dosh.core.model.SetCardNameResponse
import dosh.core.model.feed.Content
import dosh.core.model.feed.ContentFeed
import dosh.core.model.feed.ContentFeedScreen
import dosh.core.model.feed.ContentFeedScreenResponse
import dosh.core.model.feed.FeedContext
import dosh.core.performance.TimePerformanceInspector
import dosh.core.redux.PoweredByAppReducer
import dosh.core.redux.PoweredByReduxBuilder
import dosh.core.redux.action.AccountsAndCardsAction
import dosh.core.redux.action.BoostAction
import dosh.core.redux.action.CardsAction
import dosh.core.redux.action.ConsumerConfigurationAction
import dosh.core.redux.action.CoreLocationAction
import dosh.core.redux.action.DelayAction
import dosh.core.redux.action.EducationAction
import dosh.core.redux.action.FavoriteAction
import dosh.core.redux.action.FeatureExperimentAction
import dosh.core.redux.action.FeedAction
import dosh.core.redux.action.LinkCard
import dosh.core.redux.action.OffersActions
import dosh.core.redux.action.OffersLocationSearchAction
import dosh.core.redux.action.ResetAppState
import dosh.core.redux.action.SessionAction
import dosh.core.redux.appstate.PoweredByAppState
import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.rekotlin.Middleware
import org.rekotlin.StoreType
import rx.Single
import rx.schedulers.Schedulers
import rx.schedulers.TestScheduler
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit

/**
 * Each job family through the store as PoweredByReduxBuilder builds it, with the middleware list
 * in the order the dependency provider gives it, over a test repository that the test answers.
 */
@RunWith(RobolectricTestRunner::class)
class MiddlewareChainTest {
    private lateinit var rig: CAETestRig
    /**
     * One repository per test instance, shared by every store newStore builds in that test, so
     * names() counts calls from all of them.
     */
    private val repository = TestRepository()
    /**
     * Virtual time: delayed actions fire only when the test calls advanceTimeBy.
     */
    private val clock = TestScheduler()
    private lateinit var store: StoreType<PoweredByAppState>
    /**
     * A getter, so each read returns the state after the latest dispatch rather than a copy taken
     * at setup.
     */
    private val state get() = store.state
    private val feed = DeepLinkAction.FeedNavigation.MAIN_FEED
    /**
     * One exception instance, reused wherever a request must fail.
     */
    private val error = IllegalStateException("failed")

    @Before
    fun setUp() {
        rig = CAETestRig()
        store = newStore()
    }

    @After
    fun tearDown() {
        // Puts Joda's clock back on system time, which the delay test had fixed.
        DateTimeUtils.setCurrentMillisSystem()
        rig.close()
    }

    private fun newStore(): StoreType<PoweredByAppState> {
        // Every analytics service goes through the rig's provider, so every event a middleware
        // sends shows up in rig.sentEvents().
        val dao = AnalyticsProvidersDAO(listOf(rig.provider))
        val preferences = GlobalPreferencesImpl(rig.app)
        // A dynamic proxy for AuthService. Only getID answers, with a fixed id; any other method
        // throws UnsupportedOperationException.
        val authService = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AuthService::class.java)) { _, method, _ ->
            if (method.name == "getID") Single.just("cognito-1") else throw UnsupportedOperationException(method.name)
        } as AuthService<*>
        val middleware: List<Middleware<PoweredByAppState>> = listOf(
            PoweredByBrandMiddleware(preferences, repository),
            FeedMiddleware(repository, FeedAnalyticsService(dao), CountDownNotifierManager(), OffersAnalyticsService(dao),
                PoweredByFeedTranslator(), PoweredByRootStateTranslator(), PoweredByFeatureTranslator(), TimePerformanceInspector(emptyList())),
            PoweredByAuthenticationMiddleware(repository, preferences, PoweredByFeatureTranslator(), PoweredByRootStateTranslator()),
            OffersMiddleware(repository, PoweredByOffersTranslator()),
            LocationMiddleware(LocationAnalyticsService(AnalyticsService(dao)), repository),
            AnalyticsMiddleware(repository, CAEAnalyticsService(rig.provider), preferences, PoweredByBrandTranslator(), rig.app),
            EducationMiddleware(repository, PoweredByRootStateTranslator()),
            CardVaultingMiddleware(repository),
            // The provider registers PoweredByAccountsMiddleware, which adds card loading on the
            // Rx repository; delink and rename are this base class's.
            AccountsMiddleware(repository, AccountsAnalyticsService(dao), authService),
            LinkCardMiddleware(repository, CardLinkingAnalyticsService(dao), AffiliateManager(preferences), PoweredByCardLinkTranslator()),
            BaseBoostMiddleware<PoweredByAppState>(repository, rig.app),
            DelayMiddleware(clock, Schedulers.immediate(), PoweredByDelayTranslator())
        )
        // Each store starts from an empty PoweredByAppState, over the same repository and the
        // rig's preferences.
        return PoweredByReduxBuilder.build(PoweredByAppReducer(), PoweredByAppState(), middleware)
    }

    /**
     * Takes each sent event's body.name, in the order the events were sent.
     */
    private fun sentNames() = rig.sentEvents().map { it["body"].asJsonObject["name"].asString }

    @Test
    fun sessionConfigurationIsCachedForTheNextSessionAndExperimentsActivateOnce() {
        val preferences = GlobalPreferencesImpl(rig.app)
        // A flag saved before the session starts must be removed when UserCleared is dispatched.
        preferences.save("dosh_ack_button", true)
        store.dispatch(SessionAction.UserCleared)
        assertNull(preferences.get<Boolean?>("dosh_ack_button", null))

        store.dispatch(FeatureExperimentAction.FetchFeatureVisibility)
        // answer delivers the response, so the assertions right after it already see the updated
        // state.
        repository.last("getUserConfiguration").answer(ConfigurationResponse(Features(searchContentFeed = Feature(true)),
            Experiments(mapOf("e" to Experiment("e", "B"))), "user", eventExclusions = listOf("Noise")))
        assertTrue(state.featuresAppState.searchContentFeed.enabled)
        // The feature is written to state and also cached in preferences under the key
        // "features_authed_ca_content_feed_search".
        assertTrue(preferences.getFeature("features_authed_ca_content_feed_search", "").enabled)
        rig.provider.track("Noise")
        // "Noise" is in the configuration's eventExclusions, so the only event sent is
        // UserExperimentsDetermined.
        assertEquals(listOf("UserExperimentsDetermined"), sentNames())

        // A later session whose configuration fetch fails gets the cached configuration.
        val next = newStore()
        next.dispatch(SessionAction.UserConfigurationError)
        assertTrue(next.state.featuresAppState.searchContentFeed.enabled)
        assertEquals("B", next.state.experimentsAppState.experimentsMap["e"]!!.variant)

        store.dispatch(FeatureExperimentAction.ActivateExperiment(listOf("e")))
        repository.last("activateExperiment").answer(true)
        store.dispatch(FeatureExperimentAction.ActivateExperiment(listOf("e")))
        // Once the first activation has succeeded, the second dispatch for "e" makes no new call,
        // so the count stays at 1.
        assertEquals(1, repository.names().count { it == "activateExperiment" })
    }

    @Test
    fun feedRefreshLoadMoreSearchAndFilter() {
        store.dispatch(FeedAction.Refresh(feed))
        val first = repository.last("getContentFeedScreen")
        // Refreshing MAIN_FEED asks for the screen "main".
        assertEquals("main", first.args[0])
        first.answer(ContentFeedScreenResponse(false,
            ContentFeedScreen("main", null, "session-1", FeedContext(), null, null, ContentFeed(Pagination("p2", true), listOf(section("s1")), null))))
        assertEquals("session-1", state.sessionID)

        store.dispatch(FeedAction.LoadMore(feed))
        val next = repository.last("getContentFeedNextPage")
        // Arguments 2, 4 and 5 are the session id from the first page, its cursor "p2" and a page
        // size of 30.
        assertEquals(listOf("session-1", "p2", 30), listOf(next.args[2], next.args[4], next.args[5]))
        next.answer(ContentFeed(Pagination("p3", false), listOf(section("s2")), null))
        // Each new page's sections are appended after the earlier ones.
        assertEquals(listOf("s1", "s2"), state.feedAppState.getFeedEntryByAction(feed)!!.pagedData.items.map { it.id })
        store.dispatch(FeedAction.LoadMore(feed))
        // The second page came back with false as its second Pagination value, and after that
        // LoadMore makes no further request.
        assertEquals(1, repository.names().count { it == "getContentFeedNextPage" })

        // A search starts the feed over; a filter applied while it loads cancels that request.
        store.dispatch(FeedAction.Search("pizza", null, null, feed))
        val search = repository.last("getContentFeedScreen")
        assertEquals("pizza", (search.args[3] as FeedContext).searchText)
        val byOptions = listOf(FeedContext.ShowByOption("sort", listOf("distance")))
        store.dispatch(FeedAction.ApplyFilters(byOptions, feed))
        // Applying filters cancels the search still in flight. The new request keeps the search
        // text and adds the filter options.
        assertTrue(search.isCancelled)
        val filtered = repository.last("getContentFeedScreen").args[3] as FeedContext
        assertEquals("pizza", filtered.searchText)
        assertEquals(byOptions, filtered.showByOptions)
    }

    @Test
    fun delayedActionsDispatchAtTheirTimeAndCancelByGroup() {
        val now = DateTime(2030, 1, 1, 0, 0)
        // Fixing Joda's clock makes the targets exactly 5 and 3 seconds away on the test
        // scheduler's timeline.
        DateTimeUtils.setCurrentMillisFixed(now.millis)
        store.dispatch(DelayAction.Schedule(ConsumerConfigurationAction.UpdateRewardsProgramName("later"), now.plusSeconds(5), "one"))
        store.dispatch(DelayAction.Schedule(ConsumerConfigurationAction.UpdateRewardsProgramName("cancelled"), now.plusSeconds(3), "two"))
        store.dispatch(DelayAction.CancelByGroupId("two"))

        clock.advanceTimeBy(4, TimeUnit.SECONDS)
        // At 4 seconds the 5-second action has not fired, and the 3-second one never fires because
        // group "two" was cancelled.
        assertNull(state.consumerConfigurationAppState.rewardsProgramName)
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        assertEquals("later", state.consumerConfigurationAppState.rewardsProgramName)
        // After the action fires, its entry is removed from the delay timeline.
        assertTrue(state.delayAppState.timelineDelayActions.isEmpty())
    }

    @Test
    fun mapVenuesAndLocationSearch() {
        val location = Location(30.2, -97.7)
        store.dispatch(CoreLocationAction.LocationUpdated(location))
        // The location update triggers onLocationChanged, and the id in its answer becomes the
        // analytics provider's user id.
        repository.last("onLocationChanged").answer("user-9")
        assertEquals("user-9", rig.provider.userId)
        store.dispatch(OffersActions.MapVenues(search = "pizza"))
        val venues = repository.last("getVenues")
        // The venues request is sent with the search text, null, the last known location and the
        // authenticated endpoint.
        assertEquals(listOf("pizza", null, location, Endpoint.AUTHENTICATED), venues.args)
        venues.answer(emptyList<Any>())
        assertEquals(emptyList<Any>(), state.offersAppState.locationSearchAppState.venues)
        // The answer stores the venues and turns off the loading flag.
        assertFalse(state.offersAppState.locationSearchAppState.loading)

        store.dispatch(OffersLocationSearchAction.SearchLocationAction(feed, ""))
        // An empty query makes no searchLocation call.
        assertFalse("searchLocation" in repository.names())
        store.dispatch(OffersLocationSearchAction.SearchLocationAction(feed, "Aus"))
        val austin = SearchLocation("Austin", SearchLocationPOIType.CITY, location, "Texas")
        repository.last("searchLocation").answer(listOf(austin))
        assertEquals(listOf(austin), state.offersAppState.locationSearchAppState.locations)
    }

    @Test
    fun cardsRenameAndDelink() {
        // The cards are seeded through Success, without any repository call.
        store.dispatch(AccountsAndCardsAction.Success(listOf(card("1"), card("2"))))
        store.dispatch(CardsAction.SetCardName.Set(card("2"), "Travel"))
        repository.last("setCardName").answer(SetCardNameResponse("2", "Travel"))
        // The rename changes only card 2; card 1 keeps the name every helper card starts with.
        assertEquals(listOf("Card", "Travel"), state.accountsAppState.cards!!.map { it.cardName })

        store.dispatch(CardsAction.DeLink.Load(card("1")))
        repository.last("delinkCard").answer(RemoveLinkedCardResponse("1"))
        assertEquals("1", state.accountsAppState.delink.data!!.cardId)
        // After delinking, the response is stored, accounts loading is on and UserDidDeLinkCard is
        // the only event sent.
        assertTrue(state.accountsAppState.accountsLoading.isLoading)
        assertEquals(listOf("UserDidDeLinkCard"), sentNames())
    }

    @Test
    fun cardLink() {
        store.dispatch(LinkCard(null))
        // A null nonce fails with "Invalid Card" before the repository is called.
        assertEquals("Invalid Card", state.linkCardAppState.error!!.message)
        assertFalse("addCard" in repository.names())
        // The form starts again; the failed attempt stays counted and reaches the linked event.
        store.dispatch(ResetAppState())

        store.dispatch(LinkCard("nonce"))
        val add = repository.last("addCard")
        // addCard is sent the nonce followed by two nulls.
        assertEquals(listOf("nonce", null, null), add.args)
        add.answer(LinkCardResponse(card("3"), null, BasicAlert("Linked", "Your card is linked", "OK")))
        assertEquals(listOf("3"), state.accountsAppState.cards!!.map { it.cardId })
        // The linked card replaces the list, accounts loading turns on and one "Credit Card
        // Linked" event is sent.
        assertTrue(state.accountsAppState.accountsLoading.isLoading)
        assertEquals(listOf("Credit Card Linked"), sentNames())
        assertEquals(1, rig.sentEvents().single()["body"].asJsonObject["metadata"].asJsonObject["failedAttempts"].asInt)
    }

    @Test
    fun boostActivationFailureShowsItsToast() {
        val details = OfferItemActivationDetails(false, "context", "activation", null, null)
        store.dispatch(BoostAction.Activation(details))
        repository.last("activateOfferItem").fail(error)
        // A failed activation records false under its activation id, and that is the only entry in
        // the map.
        assertEquals(false, state.boostAppState.activatedOffers["activation"])
        assertEquals(mapOf("activation" to false), state.boostAppState.activatedOffers.toMap())
        store.dispatch(BoostAction.ProductOfferActivation(details))
        repository.last("activateProductOffer").fail(error)
        // Each failure queues its own toast message, in dispatch order.
        assertEquals(listOf("The offer could not be activated. Please try again.", "The product offer could not be activated. Please try again."),
            state.errorAppState.toastMessages.map { it.message })
        // The first toast lasts 2750.
        assertEquals(2750, state.errorAppState.toastMessages.first().duration)
    }

    @Test
    fun educationalAlert() {
        store.dispatch(EducationAction.LoadEducationalAlert("alert-1"))
        val request = repository.last("getEducationalAlert")
        // The alert is requested by its id on the authenticated endpoint.
        assertEquals(listOf("alert-1", Endpoint.AUTHENTICATED), request.args)
        val alert = EducationalAlert(null, null, "How it works", emptyList(), null, type = EducationAlertType.PAGINATION)
        request.answer(alert)
        assertEquals(alert, state.educationAppState.alert)
        // The answer is stored as the current alert, and loading ends.
        assertFalse(state.educationAppState.isLoading)
    }

    @Test
    fun favouritingReachesTheServerAndRollsBackOnFailure() {
        store.dispatch(FavoriteAction.AttemptToFavoriteBrand("b-1", "Brand", FavoriteAction.BrandFavoritedSource.BRAND_FAVORITES))
        repository.last("favoriteBrand").answer(true)
        val favorite = state.favoritesMap["b-1"]!!
        assertTrue(favorite.isFavorite)
        // A successful favourite marks the brand as favourite with no request left in flight.
        assertFalse(favorite.isRequestInFlight)

        store.dispatch(FavoriteAction.AttemptToUnFavoriteBrand("b-1", "Brand", FavoriteAction.BrandFavoritedSource.FAVORITES_LIST))
        // The unfavourite shows at once, before the server answers.
        assertFalse(state.favoritesMap["b-1"]!!.isFavorite)
        repository.last("unFavoriteBrand").fail(error)
        // The failure puts isFavorite back to true and marks the attempt unsuccessful, yet both
        // events have still been sent.
        assertTrue(state.favoritesMap["b-1"]!!.isFavorite)
        assertEquals(false, state.favoritesMap["b-1"]!!.wasAttemptToFavoriteSuccessful)
        assertEquals(listOf("BrandFavorited", "BrandUnfavorited"), sentNames())
    }

    /**
     * Builds a default section in which only the id varies.
     */
    private fun section(id: String): Section = Section.Default(id, null, null, null, false, null, null, Content(null, null), null,
        false, false, showsExpiredItems = true)

    /**
     * Builds a card in which only the id varies; every card starts with the name "Card".
     */
    private fun card(id: String) = Card(id, "Card", DoshCardNetwork.VISA, Base64Image("", 1), "4242", "Visa")
}
