/*
 * Connects a redux-style store to LiveData for the offers map screen. It subscribes at creation,
 * and on each new state it pushes the title, the venues paired with any error, offer presence and
 * the loading flag to observers. Searches dispatch MapVenues using the search term of the feed
 * entry chosen by feedActionDeepLink, so that field must be set before any search is dispatched.
 * When no search location is known yet, a flag defers the search until a later state supplies one.
 * Marker clicks, viewed-offer analytics and visible-marker filtering are also routed through here.
 */
package com.solsaren.poweredby.ui.offers

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.solsaren.network.apollo.mappers.offer.OfferMapper
import com.solsaren.poweredby.R
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.SphericalUtil

import dosh.cae.CAEImpressionsTracker
import dosh.cae.analytics.OffersAnalyticsService
import dosh.core.Location
import dosh.core.arch.redux.translator.FeedTranslator
import dosh.core.arch.redux.translator.OffersTranslator
import dosh.core.arch.utils.IGlobalPreferences
import dosh.core.deeplink.DeepLinkAction
import dosh.core.extensions.update
import dosh.core.model.OffersMapMarkerData
import dosh.core.redux.action.OffersActions
import dosh.core.redux.action.OffersLocationSearchAction
import dosh.core.redux.appstate.BaseAppState
import dosh.core.redux.appstate.offers.OffersAppState

import javax.inject.Inject

import org.rekotlin.StoreSubscriber
import org.rekotlin.StoreType

import rx.Scheduler
import rx.Single

open class OffersViewModel @Inject constructor(
    val store: StoreType<BaseAppState>,
    application: Application,
    val globalPreferences: IGlobalPreferences,
    private val caeImpressionTracker: CAEImpressionsTracker,
    private val offersAnalyticsService: OffersAnalyticsService,
    private val offersViewModelUtil: OffersViewModelUtil?,
    private val offersTranslator: OffersTranslator,
    private val feedTranslator: FeedTranslator,
    private val computationScheduler: Scheduler
) : AndroidViewModel(application), StoreSubscriber<BaseAppState> {

    /**
     * Set by requestMapOffers when venues are missing and no location exists. It is cleared in
     * newState once a location appears, so each deferred request runs at most one search.
     */
    private var waitingForLocationUpdateToTriggerSearch = false

    var feedActionDeepLink: DeepLinkAction.FeedNavigation? = null

    data class NavigateTo(val location: Location, val venue: OffersMapMarkerData, val authedState: AuthedState)

    enum class AuthedState {
        UNAUTHED,
        AUTHED
    }

    val titleLiveData: MutableLiveData<String> = MutableLiveData()
    val venuesLiveData: MutableLiveData<Pair<List<OffersMapMarkerData>, Throwable?>> = MutableLiveData()
    val hasOffers: MutableLiveData<Boolean> = MutableLiveData()
    val nearbyLocationLiveData: MutableLiveData<Location> = MutableLiveData()
    val mapLocationsLoading: MutableLiveData<Boolean> = MutableLiveData()
    val navigationLiveData: MutableLiveData<NavigateTo> = MutableLiveData()

    init {
        store.subscribe(this)
    }

    /**
     * The state argument is ignored; the translator reads the current store.state instead.
     */
    override fun newState(state: BaseAppState) {
        offersTranslator.getOffersAppState(store.state)?.let {
            updateLiveData(it)
            if (waitingForLocationUpdateToTriggerSearch) {
                getSearchLocation()?.let {
                    // Clearing the flag before searching means that, if the dispatch re-enters
                    // newState, the same request does not start a second search.
                    waitingForLocationUpdateToTriggerSearch = false
                    onSearchClicked(it)
                }
            }
        }
    }

    private fun updateLiveData(offersAppState: OffersAppState) {
        offersAppState.locationSearchAppState.mapTitle?.let {
            titleLiveData.update(it)
        } ?: titleLiveData.update(getApplication<Application>().getString(R.string.dosh_map))
        // A null venue list means no result yet, so the venue observers are left untouched. An
        // empty list is still posted and sets hasOffers to false.
        offersAppState.locationSearchAppState.venues?.let { venues ->
            hasOffers.apply { value = venues.isNotEmpty() }
            venuesLiveData.update(OfferMapper.mapVenuesToOfferMapMarker(venues) to offersAppState.locationSearchAppState.error)
        }
        mapLocationsLoading.update(offersAppState.locationSearchAppState.loading)
    }

    override fun onCleared() {
        super.onCleared()
        // Dispatches MapExited while still subscribed, then stops listening to the store.
        onMapExited()
        store.unsubscribe(this)
    }

    fun onMapOpened() {
        offersAnalyticsService.clearMapOffersViewed()
        feedActionDeepLink?.let {
            store.dispatch(OffersLocationSearchAction.ResetError(it))
        }
        offersViewModelUtil?.offersMapOpened()
    }

    fun onMapExited() {
        store.dispatch(OffersActions.MapExited)
    }

    fun requestMapOffers() {
        offersTranslator.getOffersAppState(store.state)?.let {
            // Searches only when no venues are cached. In both cases the current state is
            // published to the LiveData.
            if (it.locationSearchAppState.venues == null) {
                getSearchLocation()?.let {
                    onSearchClicked(it)
                } ?: run {
                    waitingForLocationUpdateToTriggerSearch = true
                }
            }
            updateLiveData(it)
        }
    }

    /**
     * A missing cash back is reported with amount 0 and an empty type.
     */
    fun onOffersViewed(offers: List<OfferClusterItem>) {
        offers.forEach {
            offersAnalyticsService.onMapOfferViewed(
                it.offer.name,
                (it.offer.brandOfferNearbyDetails.cashBack?.analyticAmount) ?: 0f,
                it.offer.brandOfferNearbyDetails.id,
                (it.offer.brandOfferNearbyDetails.cashBack?.analyticType) ?: ""
            )
        }
    }

    // Prefers the user's last known location when it is close to the search location.
    fun getSearchLocation(): Location? = feedActionDeepLink?.let {
           // Example: if the cached location and the last known location are 12 km apart, the
           // offset is 12000 < 30000 and the user's location is returned; at 45 km apart the
           // cached location is returned. If only one is known, that one is used. With no deep
           // link the result is null.
           val cachedLocation = feedTranslator.getFeedEntryByAction(store.state, it)?.searchAppState?.searchLocation
           val usersLastKnowLocation = offersTranslator.getUsersLastKnowLocation(store.state)
           if (cachedLocation != null && usersLastKnowLocation != null) {
               val offset = SphericalUtil.computeDistanceBetween(
                   LatLng(cachedLocation.lat, cachedLocation.lon),
                   LatLng(usersLastKnowLocation.lat, usersLastKnowLocation.lon)
               )
               if (offset < MIN_OFFSET_FOR_LOCATION_METERS) {
                   usersLastKnowLocation
               } else {
                   cachedLocation
               }
           } else {
                cachedLocation ?: usersLastKnowLocation
           }
       }

    fun getUserMarkerAlpha(): Float {
        // Alpha 1 shows the user marker only when the search location equals the last known
        // location. Both being null also yields 1.
        return if (getSearchLocation() == offersTranslator.getUsersLastKnowLocation(store.state)) {
            1f
        } else {
            0f
        }
    }

    fun centerMapByLocationAndOffers(location: Location) {
        onSearchClicked(location)
    }

    fun onSearchClicked(location: Location) {
        feedActionDeepLink?.let { action ->
            val map = feedTranslator.getFeedEntryByAction(store.state, action)
            val searchTerm = map?.searchAppState?.searchTerm
            val categories = feedTranslator.getOffersLocationSearchAppState(store.state)?.categories
            // An empty search term is sent as null. Nothing is dispatched while feedActionDeepLink
            // is null.
            store.dispatch(OffersActions.MapVenues(searchTerm?.let { if (it.isEmpty()) null else it }, categories, location))
        }
    }

    fun onMarkerClicked(location: Location, venue: OffersMapMarkerData) {
        offersAnalyticsService.onMapVenueMarkedClicked(location, venue)
        // A missing authentication status is treated the same as unauthenticated.
        offersTranslator.getNullableAuthenticationStatus(store.state)?.let {
            if (it) {
                navigationLiveData.update(NavigateTo(location, venue, AuthedState.AUTHED))
            } else {
                navigationLiveData.update(NavigateTo(location, venue, AuthedState.UNAUTHED))
            }
        } ?: run {
            navigationLiveData.update(NavigateTo(location, venue, AuthedState.UNAUTHED))
        }
    }

    /**
     * Keeps the markers whose positions fall inside the projection bounds, computing off the
     * caller's thread on computationScheduler. Null bounds or a null item list both give an empty
     * list.
     */
    fun getVisibleMarkers(projectionBounds: LatLngBounds?, markerItems: List<OfferClusterItem>?): Single<List<OfferClusterItem>> {
        return projectionBounds?.let { bounds ->
            Single.create<List<OfferClusterItem>> {
                val filteredMarkers = mutableListOf<OfferClusterItem>()
                markerItems?.forEach { marker ->
                    if (bounds.contains(marker.position)) {
                        filteredMarkers.add(marker)
                    }
                }
                it.onSuccess(filteredMarkers)
            }.subscribeOn(computationScheduler)
        } ?: run {
            Single.just(emptyList())
        }
    }

    fun navigationHandled() {
        // After this, a later observer receives null rather than the already handled NavigateTo,
        // so observers must accept null.
        navigationLiveData.value = null
    }

    companion object {
        /**
         * Distance in meters below which the user's own location replaces the cached search
         * location.
         */
        private const val MIN_OFFSET_FOR_LOCATION_METERS = 30000 // 30km
    }
}
