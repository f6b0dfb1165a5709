/*
 * Mutable state for searching locations and showing venues on a map: query text, loading flag,
 * error, results and map details.
 */
package dosh.core.redux.appstate.offers

import dosh.core.Location
import dosh.core.model.SearchLocation
import dosh.core.model.feed.Venue

data class OffersLocationSearchAppState(
    var searchText: String = "",
    var loading: Boolean = false,
    var error: Throwable? = null,
    var locations: List<SearchLocation> = emptyList(),
    var mapTitle: String? = null,
    var categories: List<String>? = null,
    var venues: List<Venue>? = null,
    var mapLocation: Location? = null
)
