/*
 * Groups optional feed search and filter inputs; every field defaults to null, and only segmentId
 * can be reassigned.
 */
package dosh.core.model.feed

import dosh.core.Location

data class FeedContext(
    val searchText: String? = null,
    val searchCoordinate: Location? = null,
    val searchLocationName: String? = null,
    var segmentId: String? = null,
    val showByOptions: List<ShowByOption>? = null
) {

    data class ShowByOption(
        val id: String,
        val options: List<String>
    )

}
