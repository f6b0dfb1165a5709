/*
 * Wraps a list of Venue values as a single response object.
 */
package dosh.core.model

import dosh.core.model.feed.Venue

data class MapVenuesResponse(
    val venues: List<Venue>
)
