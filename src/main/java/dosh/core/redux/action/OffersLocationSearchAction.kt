/*
 * Actions that change the offers location-search part of PoweredByAppState in place when reduced.
 * A search action clears the old results and sets the loading flag; a response or error action
 * clears that flag and stores either the locations or the error. Reset swaps in a fresh state
 * object, while ResetError clears only the error. Every action carries a FeedNavigation, but only
 * ShowOfferMapAction reads it, to find the feed entry whose search state gets the location.
 */
package dosh.core.redux.action

import dosh.core.Location
import dosh.core.deeplink.DeepLinkAction.FeedNavigation
import dosh.core.model.SearchLocation
import dosh.core.model.feed.Venue
import dosh.core.redux.DoshAction
import dosh.core.redux.appstate.PoweredByAppState
import dosh.core.redux.appstate.offers.OffersLocationSearchAppState

/**
 * The property is open so that each data class subtype can declare it again as its own constructor
 * property.
 */
sealed class OffersLocationSearchAction(open val feedNavigationAction: FeedNavigation) : DoshAction() {

    data class SearchLocationAction(
            override val feedNavigationAction: FeedNavigation,
            val text: String
    ) : OffersLocationSearchAction(feedNavigationAction) {

        override fun reduce(state: PoweredByAppState) {
            val searchState = state.offersAppState.locationSearchAppState

            searchState.searchText = text
            searchState.loading = true
            searchState.error = null
            // Emptying the list keeps results from an earlier query off the screen while the new
            // query loads.
            searchState.locations = listOf()
        }
    }

    data class SearchLocationResponseAction(
            override val feedNavigationAction: FeedNavigation,
            val resultLocations: List<SearchLocation>
    ) : OffersLocationSearchAction(feedNavigationAction) {

        override fun reduce(state: PoweredByAppState) {
            val searchState = state.offersAppState.locationSearchAppState

            searchState.loading = false
            searchState.error = null
            searchState.locations = resultLocations
        }
    }

    data class SearchLocationErrorAction(
            override val feedNavigationAction: FeedNavigation,
            val throwable: Throwable
    ) : OffersLocationSearchAction(feedNavigationAction) {

        override fun reduce(state: PoweredByAppState) {
            val searchState = state.offersAppState.locationSearchAppState

            searchState.loading = false
            searchState.error = throwable
            // The old results are dropped here too, so an error is never shown next to a stale
            // list.
            searchState.locations = listOf()

        }
    }

    data class Reset(override val feedNavigationAction: FeedNavigation) : OffersLocationSearchAction(feedNavigationAction) {

        override fun reduce(state: PoweredByAppState) {
            // A new object resets every field at once, including the map title, categories and
            // venues that the other actions leave alone.
            state.offersAppState.locationSearchAppState = OffersLocationSearchAppState()
        }
    }

    data class ResetError(override val feedNavigationAction: FeedNavigation) : OffersLocationSearchAction(feedNavigationAction) {

        override fun reduce(state: PoweredByAppState) {
            state.offersAppState.locationSearchAppState.error = null
        }
    }

    class ShowOfferMapAction(
            override val feedNavigationAction: FeedNavigation,
            val title: String?,
            val categories: List<String>?,
            val venues: List<Venue>?,
            val searchLocation: Location?
    ) : OffersLocationSearchAction(feedNavigationAction) {

        override fun reduce(state: PoweredByAppState) {
            state.offersAppState.locationSearchAppState.apply {
                mapTitle = title
                // The qualified this is needed because the apply receiver has properties with the
                // same names; without it each line would assign the field to itself.
                this.categories = this@ShowOfferMapAction.categories
                this.venues = this@ShowOfferMapAction.venues
            }

            // If no feed entry matches the action, or it has no search state, the location is not
            // stored, even though the map fields above were already set.
            state.feedAppState.getFeedEntryByAction(feedNavigationAction)?.searchAppState?.apply {
                this.searchLocation = this@ShowOfferMapAction.searchLocation
            }
        }
    }
}
