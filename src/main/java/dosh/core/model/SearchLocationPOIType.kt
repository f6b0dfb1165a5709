/*
 * Enumerates the place kinds a SearchLocation can carry, each bound to a string resource exposed
 * as textResId. SearchLocation parcels a constant by its name, so renaming one breaks reading
 * older parcels.
 */
package dosh.core.model

import dosh.core.R

enum class SearchLocationPOIType(val textResId: Int) {
    USER_LOCATION(R.string.current_location),
    COUNTRY(R.string.poiTypeCountry),
    REGION(R.string.poiTypeRegion),
    POSTAL_CODE(R.string.poiTypePostcode),
    DISTRICT(R.string.poiTypeDistrict),
    CITY(R.string.poiTypeCity),
    PLACE(R.string.poiTypePlace),
    LOCALITY(R.string.poiTypeLocality),
    NEIGHBORHOOD(R.string.poiTypeNeighborhood),
    ADDRESS(R.string.poiTypeAddress),
    LANDMARK(R.string.poiTypeLandmark),
    AIRPORT(R.string.poiTypeAirport),
    HOTEL(R.string.poiTypeHotel),
    UNKNOWN(R.string.empty_string)
}
