/*
 * Builds an OffersViewModel by hand over a bare Redux store and checks, through the recorded
 * dispatches, how it picks the map's search location and when it asks for venues. Each test runs
 * in the same order: openMap seeds the store with a feed refresh and a ShowOfferMapAction, then
 * the view model is created. After that, CoreLocationAction updates move the user, and the view
 * model is queried after each dispatch.
 */
package com.solsaren.poweredby.ui.offers

import dosh.cae.CAEImpressionsTracker
import dosh.cae.CAETestRig
import dosh.cae.analytics.AnalyticsProvidersDAO
import dosh.cae.analytics.OffersAnalyticsService
import dosh.core.Location
import dosh.core.arch.redux.translator.PoweredByFeedTranslator
import dosh.core.arch.redux.translator.PoweredByOffersTranslator
import dosh.core.arch.utils.GlobalPreferencesImpl
import dosh.core.deeplink.DeepLinkAction
import dosh.core.redux.PoweredByAppReducer
import dosh.core.redux.PoweredByReduxBuilder
import dosh.core.redux.action.CoreLocationAction
import dosh.core.redux.action.FeedAction
import dosh.core.redux.action.OffersActions
import dosh.core.redux.action.OffersLocationSearchAction
import dosh.core.redux.appstate.PoweredByAppState
import dosh.core.redux.recordDispatches
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rx.schedulers.Schedulers

/**
 * The offers map's search: which location it searches around, and the venues search it asks the
 * store for, as the map screen calls it after the offers-map deep link set up the store.
 */
@RunWith(RobolectricTestRunner::class)
class OffersViewModelTest {
    private val rig = CAETestRig()
    private val feed = DeepLinkAction.FeedNavigation.MAIN_FEED
    private val store = PoweredByReduxBuilder.build(PoweredByAppReducer(), PoweredByAppState(), emptyList())
    /**
     * Records every action dispatched from here on, including those the view model sends. The
     * assertions read its last entry or filter it by type.
     */
    private val dispatched = store.recordDispatches()

    /**
     * Schedulers.immediate() is passed as the scheduler, so work the view model schedules runs at
     * once on the test thread and assertions can follow each dispatch directly.
     */
    private fun viewModel() = OffersViewModel(store, rig.app, GlobalPreferencesImpl(rig.app), CAEImpressionsTracker(rig.provider),
        OffersAnalyticsService(AnalyticsProvidersDAO(emptyList())), null, PoweredByOffersTranslator(), PoweredByFeedTranslator(),
        Schedulers.immediate()).apply { feedActionDeepLink = feed }

    private fun openMap(searchLocation: Location?) {
        store.dispatch(FeedAction.Refresh(feed))
        store.dispatch(OffersLocationSearchAction.ShowOfferMapAction(feed, "Nearby", listOf("food"), null, searchLocation))
    }

    @After
    fun tearDown() = rig.close()

    @Test
    fun searchesAroundTheUserWhenNearTheSearchedPlaceElseAroundThePlace() {
        val searched = Location(30.0, -97.0)
        openMap(searched)
        val vm = viewModel()
        assertEquals(searched, vm.getSearchLocation())
        assertEquals(0f, vm.getUserMarkerAlpha())

        // 0.05 degrees of latitude is about 5.6 km, since one degree is about 111 km. The user
        // counts as near, so the search moves to the user and the user marker is shown at alpha 1.
        val near = Location(30.05, -97.0) // about 5.6 km away
        store.dispatch(CoreLocationAction.LocationUpdated(near))
        assertEquals(near, vm.getSearchLocation())
        assertEquals(1f, vm.getUserMarkerAlpha())

        // A full degree away, about 111 km, counts as far, so the search location goes back to the
        // searched place.
        store.dispatch(CoreLocationAction.LocationUpdated(Location(31.0, -97.0))) // about 111 km away
        assertEquals(searched, vm.getSearchLocation())

        vm.requestMapOffers()
        // MapVenues carries the categories from the map action and the chosen location, which here
        // is the searched place rather than the distant user.
        assertEquals(OffersActions.MapVenues(null, listOf("food"), searched), dispatched.last())
        assertEquals("Nearby", vm.titleLiveData.value)
    }

    @Test
    fun withoutAnyLocationTheSearchWaitsForTheFirstOne() {
        openMap(null)
        val vm = viewModel()
        // With neither a searched place nor a user location there is nothing to search around, so
        // no MapVenues is dispatched yet.
        vm.requestMapOffers()
        assertEquals(0, dispatched.count { it is OffersActions.MapVenues })

        val user = Location(40.0, -74.0)
        store.dispatch(CoreLocationAction.LocationUpdated(user))
        // The first location update sends exactly one MapVenues, centred on the user, and the map
        // is then marked as loading.
        assertEquals(listOf(OffersActions.MapVenues(null, listOf("food"), user)), dispatched.filterIsInstance<OffersActions.MapVenues>())
        assertEquals(true, vm.mapLocationsLoading.value)
    }
}
