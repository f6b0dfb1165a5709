/*
 * Pairs a title string with one amenity for filtering properties.
 */
package dosh.core.model.travel

data class TravelPropertyAmenityFilter(val title: String, val travelPropertyAmenity: TravelPropertyAmenity)
