/*
 * Dispatches exactly one FeedAction.Search per call, built from an offers-search link's term,
 * coordinates and location name.
 */
package dosh.core.redux.action

import dosh.core.Location
import dosh.core.deeplink.DeepLinkAction
import dosh.core.model.SearchLocation
import dosh.core.model.SearchLocationPOIType
import org.rekotlin.Action

/**
 * Turns an offers-search deep link into a search of [feedNavigation]'s feed.
 */
class FeedActionSearchDispatcher(private val feedNavigation: DeepLinkAction.FeedNavigation) {

    /**
     * Searches for the link's term near the link's coordinates, named by its location name; a link
     * without coordinates searches near [lastKnownLocation].
     */
    fun dispatchFeedAction(offersSearch: DeepLinkAction.OffersSearch, dispatch: (Action) -> Unit, lastKnownLocation: Location?) {
        val data = offersSearch.data
        val lat = data.lat?.toDoubleOrNull()
        val lon = data.lon?.toDoubleOrNull()
        // A location counts only when both coordinates parse as doubles. For example, lat "40.7"
        // with lon "abc" gives none, so the search falls back to lastKnownLocation.
        val linkLocation = if (lat != null && lon != null) Location(lat, lon) else null
        // The location name is kept only together with parsed coordinates; otherwise no named
        // location is sent.
        val locationNormalized = if (linkLocation != null && data.locationName != null) {
            SearchLocation(data.locationName, SearchLocationPOIType.UNKNOWN, linkLocation, null)
        } else {
            null
        }
        dispatch(FeedAction.Search(data.term ?: "", linkLocation ?: lastKnownLocation, locationNormalized, feedNavigation))
    }
}
