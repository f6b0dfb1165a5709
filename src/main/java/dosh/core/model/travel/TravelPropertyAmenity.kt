/*
 * Lists the amenity kinds a travel property can report, each optionally tied to Android string and
 * drawable resources for display. The first six carry a label, an icon and an icon caption, while
 * the last four leave all three null, so callers must handle missing resources.
 */
package dosh.core.model.travel

import dosh.core.R

/**
 * TravelProperty parcels these constants by name and reads them with valueOf, so renaming or
 * removing a constant makes reading a parcel that holds the old name throw.
 */
enum class TravelPropertyAmenity(
        val displayTextRes: Int? = null,
        val iconRes: Int? = null,
        val iconTextRes: Int? = null) {
    POOL(
            displayTextRes = R.string.amenityPool,
            iconRes = R.drawable.ic_travel_amenity_pool,
            iconTextRes = R.string.amenityPool
    ),
    FREE_BREAKFAST(
            displayTextRes = R.string.amenityFreeBreakfast,
            iconRes = R.drawable.ic_travel_amenity_breakfast,
            iconTextRes = R.string.amenityFreeBreakfast
    ),
    /**
     * Here and in FITNESS_CENTER, the icon caption uses a different string from the display label.
     */
    INTERNET_ACCESS(
            displayTextRes = R.string.amenityInternetAccess,
            iconRes = R.drawable.ic_travel_amenity_internet,
            iconTextRes = R.string.amenityWifi
    ),
    PETS_ALLOWED(
            displayTextRes = R.string.amenityPetsAllowed,
            iconRes = R.drawable.ic_travel_amenity_pets,
            iconTextRes = R.string.amenityPetsAllowed
    ),
    AIRPORT_SHUTTLE(
            displayTextRes = R.string.amenityAirportShuttle,
            iconRes = R.drawable.ic_travel_amenity_shuttle,
            iconTextRes = R.string.amenityAirportShuttle
    ),
    FITNESS_CENTER(
            displayTextRes = R.string.amenityFitnessCenter,
            iconRes = R.drawable.ic_travel_amenity_fitness,
            iconTextRes = R.string.amenityGym
    ),
    KITCHEN,
    RESTAURANT,
    SOCIAL_HOUR,
    UNKNOWN
}
