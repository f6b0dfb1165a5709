/*
 * Holds the text and location search criteria for one feed entry and turns them into store actions
 * and UI state. It subscribes to the store on creation and unsubscribes in onCleared. Each new
 * state recomputes the location hint and the location list shown under the focused location field.
 * Setting the feed deep link loads that entry's stored search into both criteria. submit() builds
 * a Search action from the selected or best location and dispatches it only when it differs from
 * what the entry already holds.
 */
package com.solsaren.poweredby.ui.feed.search

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.feed.search.locationitems.LocationItemWrapper

import dosh.cae.analytics.OffersAnalyticsService
import dosh.core.Location
import dosh.core.arch.redux.translator.FeedTranslator
import dosh.core.arch.redux.translator.OffersTranslator
import dosh.core.arch.utils.LocationUtils
import dosh.core.deeplink.DeepLinkAction
import dosh.core.extensions.update
import dosh.core.redux.action.FeedAction
import dosh.core.redux.action.OffersLocationSearchAction
import dosh.core.redux.appstate.Address
import dosh.core.redux.appstate.BaseAppState

import org.rekotlin.StoreSubscriber
import org.rekotlin.StoreType

class SearchCriteriaFeedViewModel(
        application: Application ,
        private val store: StoreType<BaseAppState> ,
        private val offersTranslator: OffersTranslator ,
        private val locationUtils: LocationUtils ,
        private val feedTranslator: FeedTranslator ,
        private val offersAnalyticsService: OffersAnalyticsService
) : AndroidViewModel( application ) , StoreSubscriber<BaseAppState> {

    /**
     * Set once in init from whether location permissions can be requested, and not changed
     * anywhere else here.
     */
    val submitSearchFromTextCriteriaFieldLiveData = MutableLiveData( false )
    val searchButtonVisibilityLiveData = MutableLiveData( false )
    val clearTextCriteriaFieldVisibilityLiveData = MutableLiveData( false )
    val clearLocationCriteriaFieldVisibilityLiveData = MutableLiveData( false )
    val locationFieldHintText = MutableLiveData( "" )
    val locationItemWrappersLiveData = MutableLiveData<List<LocationItemWrapper>>( emptyList() )

    /**
     * The backing field is assigned before the criteria are filled in. As a result, the
     * locationCriteria setter already sees this deep link and dispatches a location search for the
     * stored location text.
     */
    var feedActionDeepLink: DeepLinkAction.FeedNavigation? = null
        set( value ) {
            field = value
            if (value != null) feedTranslator.getFeedEntryByAction( store.state , value )?.let {
                textCriteria = it.getSearchTermToDisplay() ?: ""
                locationCriteria = it.getSearchLocationToDisplay() ?: ""
            }
        }

    /**
     * Changing focus refreshes both the hint, where the user's city appears only while unfocused,
     * and the list, which is emptied while unfocused.
     */
    var locationFieldFocused = false
        set( value ) {
            field = value
            updateLocationFieldHintText()
            updateLocations()
        }
    /**
     * These getters read store.state on every access, so they always reflect the latest state
     * rather than a cached copy.
     */
    private val usersLastKnownLocation: Location?
        get() = offersTranslator.getUsersLastKnowLocation( store.state )


    private val userLastKnownAddress: Address?
        get() = offersTranslator.getUsersLastKnowAddress( store.state )
    /**
     * Assigned from outside, read by submit() and never cleared here.
     */
    var selectedLocationResult: LocationItemWrapper.Result? = null

    var textCriteria = ""
        set( value ) {
            field = value
            clearTextCriteriaFieldVisibilityLiveData.update( value.isNotEmpty() )
            onCriteriaChanged()
        }

    /**
     * While a deep link is set, every edit dispatches a location search. The results come back
     * through newState, which calls updateLocations.
     */
    var locationCriteria = ""
        set( value ) {
            field = value
            clearLocationCriteriaFieldVisibilityLiveData.update( value.isNotEmpty() )
            onCriteriaChanged()
            feedActionDeepLink?.let {
                store.dispatch( OffersLocationSearchAction.SearchLocationAction( it , locationCriteria ) )
            }
        }

    init {
        submitSearchFromTextCriteriaFieldLiveData.update( locationUtils.canRequestLocationPermissions() )
        store.subscribe( this )
    }

    override fun onCleared() {
        store.unsubscribe( this )
        super.onCleared()
    }

    /**
     * The passed state is ignored, because both helpers read store.state directly.
     */
    override fun newState( state: BaseAppState ) {
        updateLocationFieldHintText()
        updateLocations()
    }

    /**
     * Returns true when a search was built, whether or not it was dispatched, and also when both
     * criteria are empty and nothing is selected, which clears the entry's search if it had one.
     * Returns false otherwise. For example, when no deep link is set but text was typed, the
     * result is false.
     */
    fun submit(): Boolean {
        val selectedResult = selectedLocationResult
        val locations = offersTranslator.getOffersAppState( store.state )?.locationSearchAppState?.locations
        val firstLocation = locations?.firstOrNull()
        val searchTerm = feedActionDeepLink?.let {
            // Branches are tried in order. A current location counts only when it has coordinates
            // and text was typed; otherwise the check falls through to the first location search
            // result, then to a text-only search.
            when{

                selectedResult is LocationItemWrapper.Result.CurrentLocation &&
                        selectedResult.location != null && textCriteria.isNotEmpty() -> {
                    FeedAction.Search(
                        textCriteria,
                        selectedResult.location,
                        null,
                        it
                    )
                }

                selectedResult is LocationItemWrapper.Result.SearchResult ->{
                    FeedAction.Search(
                            textCriteria,
                            selectedResult.location.location,
                            selectedResult.location,
                            it
                    )
                }

                // If the user typed a location but picked nothing, the top search result is used.
                firstLocation != null -> {
                    FeedAction.Search(
                            textCriteria,
                            firstLocation.location,
                            firstLocation,
                            it
                    )
                }

                textCriteria.isNotEmpty() -> {
                    FeedAction.Search(
                            textCriteria,
                            null,
                            null,
                            it
                    )
                }
                else -> null
            }
        }
        // An unchanged search dispatches nothing and sends no analytics, but still returns true.
        if(searchTerm != null) {
            if(searchCriteriaChanged( searchTerm )) {
                if(textCriteria.isNotEmpty()) {
                    offersAnalyticsService.didSearchOffers( textCriteria , searchTerm.location?.toString() ?: "" , searchTerm.locationNormalized?.toString() ?: "" )
                }
                if(locationCriteria.isNotEmpty()) {
                    offersAnalyticsService.didSearchForOfferLocation()
                }
                store.dispatch( searchTerm )
            }
            return true
        }
        // The clear is dispatched only when the stored entry has a term or location, so an
        // already-empty feed is not cleared again.
        if(textCriteria.isEmpty() && selectedLocationResult == null) {
            if(searchCriteriaExists()) {
                feedActionDeepLink?.let {
                    store.dispatch( FeedAction.ClearSearch(it) )
                }
            }
            return true
        }
        return false
    }

    /**
     * Rebuilds a Search from the stored entry, with a null term treated as "", and compares the
     * two with !=. With a deep link but no matching entry the result is true; with no deep link it
     * is false.
     */
    private fun searchCriteriaChanged( newAction: FeedAction.Search ): Boolean {
        return feedActionDeepLink?.let { deepLink ->
            feedTranslator.getFeedEntryByAction( store.state , deepLink )?.let {
                newAction !=
                    FeedAction.Search(
                        it.searchAppState.searchTerm ?: "",
                        it.searchAppState.searchLocation,
                        it.searchAppState.locationNormalized,
                        deepLink,
                    )
            } ?: true
        } ?: false
    }

    /**
     * Yields true both when there is no deep link and when no entry matches it, because the outer
     * elvis catches either null.
     */
    private fun searchCriteriaExists(): Boolean {
        return feedActionDeepLink?.let { deepLink ->
            feedTranslator.getFeedEntryByAction( store.state , deepLink )?.let {
                !it.searchAppState.searchTerm.isNullOrEmpty() || it.searchAppState.searchLocation != null
            }
        } ?: true
    }

    /**
     * For example, with the field unfocused, all three location checks passing and an address with
     * city and state, the hint is formatted with that city and state. Otherwise the generic hint
     * is used.
     */
    private fun updateLocationFieldHintText() {
        val showUserLocation = !locationFieldFocused &&
            locationUtils.canRequestLocationPermissions() &&
            locationUtils.locationPermissionGranted() &&
            locationUtils.locationSettingsAreEnabled()
        val lastCity = userLastKnownAddress?.city
        val lastState = userLastKnownAddress?.state
        val newText = if (showUserLocation && lastCity != null && lastState != null) {
            getApplication<Application>().getString(R.string.dosh_search_user_location_field_hint, lastCity, lastState)
        } else {
            getApplication<Application>().getString(R.string.dosh_search_location_field_hint)
        }
        locationFieldHintText.update( newText )
    }

    /**
     * Checks run in this order: unfocused gives an empty list, and a search in progress gives a
     * single searching row. Empty criteria or no results give a permission prompt, a settings
     * prompt or the current-location row. Otherwise each result is wrapped as a SearchResult.
     */
    private fun updateLocations() {
        val locations = offersTranslator.getOffersAppState(store.state)?.locationSearchAppState?.locations
        if (!locationFieldFocused) {
            locationItemWrappersLiveData.update(emptyList())
            return
        }

        if (offersTranslator.getOffersAppState(store.state)?.locationSearchAppState?.loading == true) {
            locationItemWrappersLiveData.update(listOf(LocationItemWrapper.SearchingLocations))
            return
        }

        if (locationCriteria.isEmpty() || locations.isNullOrEmpty()) {
            when {
                // When permissions cannot be requested at all, no row is shown.
                !locationUtils.canRequestLocationPermissions() -> locationItemWrappersLiveData.update(emptyList())
                !locationUtils.locationPermissionGranted() -> locationItemWrappersLiveData.update(listOf(LocationItemWrapper.AskLocationPermission))
                !locationUtils.locationSettingsAreEnabled() -> locationItemWrappersLiveData.update(listOf(LocationItemWrapper.AskLocationSettings))
                else -> locationItemWrappersLiveData.update(listOf(LocationItemWrapper.Result.CurrentLocation(usersLastKnownLocation, userLastKnownAddress)))
            }
        } else {
            locationItemWrappersLiveData.update(locations.map { LocationItemWrapper.Result.SearchResult(it) })
        }
    }

    /**
     * The search button shows when either field has text.
     */
    private fun onCriteriaChanged() {
        searchButtonVisibilityLiveData.update(textCriteria.isNotEmpty() || locationCriteria.isNotEmpty())
    }

}
