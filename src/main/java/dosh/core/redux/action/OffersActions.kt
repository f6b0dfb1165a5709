/*
 * Actions for the map venue search change only the location search part of offers state, through
 * the base reduce that hands each action that sub-state. A search request sets loading and the map
 * location, a response or error ends loading, and exiting the map clears the location.
 */
package dosh.core.redux.action

import dosh.core.Location
import dosh.core.model.feed.Venue
import dosh.core.redux.DoshAction
import dosh.core.redux.appstate.PoweredByAppState
import dosh.core.redux.appstate.offers.OffersAppState

sealed class OffersActions : DoshAction() {
    abstract fun reduce(offersAppState: OffersAppState)

    override fun reduce(state: PoweredByAppState) {
        reduce(state.offersAppState)
    }

    data class MapVenues(
            val search: String? = null,
            val categories: List<String>? = null,
            val location: Location? = null
    ) : OffersActions() {
        /**
         * Search text and categories are not stored here; only the location reaches state.
         */
        override fun reduce(offersAppState: OffersAppState) {
            with(offersAppState.locationSearchAppState) {
                loading = true
                mapLocation = location
            }
        }

    }

    data class MapVenuesResponse(val venues: List<Venue>?) : OffersActions() {
        override fun reduce(offersAppState: OffersAppState) {
            with(offersAppState.locationSearchAppState) {
                this.venues = this@MapVenuesResponse.venues
                // A response clears any earlier error, while the error action below leaves venues
                // from a prior response in place.
                error = null
                loading = false
            }
        }
    }

    data class MapVenuesError(val error: Throwable) : OffersActions() {
        override fun reduce(offersAppState: OffersAppState) {
            with(offersAppState.locationSearchAppState) {
                this.error = this@MapVenuesError.error
                loading = false
            }
        }
    }

    object MapExited : OffersActions() {
        override fun reduce(offersAppState: OffersAppState) {
            with(offersAppState.locationSearchAppState) {
                this.mapLocation = null
            }
        }
    }
}
