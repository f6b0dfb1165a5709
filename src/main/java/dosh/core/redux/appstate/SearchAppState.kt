/*
 * Holds the search term, the location query text, and the normalized and resolved locations, all
 * null by default.
 */
package dosh.core.redux.appstate

import dosh.core.Location
import dosh.core.model.SearchLocation

data class SearchAppState(
    var searchTerm: String? = null,
    var locationSearchTerm: String? = null,
    var locationNormalized: SearchLocation? = null,
    var searchLocation: Location? = null
)
