/*
 * Describes property-detail browsing the same way: screen classes return constant names, and event
 * classes return a constant name plus an attribute pair array fixed at construction from their
 * arguments. The Source enum uses @SerializedName so Gson uses fixed strings for each constant. No
 * call order or shared state links the types; each object stands alone once built.
 */
package dosh.cae.spec.generated

import com.google.gson.annotations.SerializedName

class TravelPropertyDetailsSpec {

    /**
     * A separate nested type from TravelCheckoutSpec.Screen, so a class implementing one does not
     * satisfy the other.
     */
    interface Screen {
        val name: String
    }

    /**
     * Also distinct from the checkout spec's Error, even though the members are identical.
     */
    interface Error {
        val message: String
        val name: String
        val severity: String
    }

    class HotelDetailsScreen : Screen {
        override val name = "HotelDetailsScreen"
    }

    class HotelRoomRatesScreen : Screen {
        override val name = "HotelRoomRatesScreen"
    }

    class HotelReviewsScreen : Screen {
        override val name = "HotelReviewsScreen"
    }

    class HotelRateComparisionScreen : Screen {
        override val name = "HotelRateComparisionScreen"
    }

    class HotelDetailsMapScreen : Screen {
        override val name = "HotelDetailsMapScreen"
    }

    class HotelDetailsGalleryScreen : Screen {
        override val name = "HotelDetailsGalleryScreen"
    }

    /**
     * As in the checkout spec, only name is shared through the interface, and attributes is
     * declared on each class.
     */
    interface Event {
        val name: String
    }

    /**
     * propertyIndex is the only optional parameter and sits among required ones, so callers who
     * skip it must pass the later arguments by name. The array always holds fourteen pairs, with
     * null at index 4 when the index is omitted. The dates are kept as strings with no format
     * checked here.
     */
    class TravelDetails(
        sessionId: String,
        propertyId: String,
        propertyName: String,
        source: Source,
        propertyIndex: Int? = null,
        isSoldOut: Boolean,
        lowestNightlyCost: Int,
        totalCashBack: Int,
        numAdults: Int,
        numChildren: Int,
        numNights: Int,
        startDate: String,
        endDate: String,
        cashBackBonus: Int
    ) : Event {
        override val name = "TravelDetails"
        val attributes: Array<Pair<String, Any?>> = arrayOf(
            "sessionId" to sessionId,
            "propertyId" to propertyId,
            "propertyName" to propertyName,
            "source" to source,
            "propertyIndex" to propertyIndex,
            "isSoldOut" to isSoldOut,
            "lowestNightlyCost" to lowestNightlyCost,
            "totalCashBack" to totalCashBack,
            "numAdults" to numAdults,
            "numChildren" to numChildren,
            "numNights" to numNights,
            "startDate" to startDate,
            "endDate" to endDate,
            "cashBackBonus" to cashBackBonus
        )
    }

    class TravelPropertyRateCompare(
        sessionId: String,
        propertyId: String,
        numberOfRatesToCompare: Int
    ) : Event {
        override val name = "TravelPropertyRateCompare"
        val attributes: Array<Pair<String, Any?>> = arrayOf(
            "sessionId" to sessionId,
            "propertyId" to propertyId,
            "numberOfRatesToCompare" to numberOfRatesToCompare
        )
    }

    class TravelPropertyPhotoGallery(
        sessionId: String,
        propertyId: String
    ) : Event {
        override val name = "TravelPropertyPhotoGallery"
        val attributes: Array<Pair<String, Any?>> = arrayOf(
            "sessionId" to sessionId,
            "propertyId" to propertyId
        )
    }

    /**
     * averageReview is a String, stored without parsing or rounding.
     */
    class TravelPropertyReviews(
        sessionId: String,
        propertyId: String,
        numberReviews: Int,
        averageReview: String
    ) : Event {
        override val name = "TravelPropertyReviews"
        val attributes: Array<Pair<String, Any?>> = arrayOf(
            "sessionId" to sessionId,
            "propertyId" to propertyId,
            "numberReviews" to numberReviews,
            "averageReview" to averageReview
        )
    }

    /**
     * The Float coordinates are boxed into Any? inside their pairs, and no range is checked.
     */
    class TravelPropertyMap(
        sessionId: String,
        propertyId: String,
        propertyLatitude: Float,
        propertyLongitude: Float
    ) : Event {
        override val name = "TravelPropertyMap"
        val attributes: Array<Pair<String, Any?>> = arrayOf(
            "sessionId" to sessionId,
            "propertyId" to propertyId,
            "propertyLatitude" to propertyLatitude,
            "propertyLongitude" to propertyLongitude
        )
    }

    /**
     * The room-rate count is stored as given; zero is accepted.
     */
    class TravelPropertyAllRooms(
        sessionId: String,
        propertyId: String,
        numberOfRoomRates: Int
    ) : Event {
        override val name = "TravelPropertyAllRooms"
        val attributes: Array<Pair<String, Any?>> = arrayOf(
            "sessionId" to sessionId,
            "propertyId" to propertyId,
            "numberOfRoomRates" to numberOfRoomRates
        )
    }

    /**
     * Used as TravelDetails.source. Each serialized name equals its constant, so the string form
     * stays fixed if a constant is renamed.
     */
    enum class Source {
        @SerializedName("MAP") MAP,
        @SerializedName("LIST") LIST,
        @SerializedName("FEATURED") FEATURED,
        @SerializedName("SOLD_OUT") SOLD_OUT,
        @SerializedName("DEEP_LINK") DEEP_LINK,
        @SerializedName("CHANGE_DATES") CHANGE_DATES,
        @SerializedName("ONBOARDING") ONBOARDING,
        @SerializedName("SEARCH") SEARCH,
        @SerializedName("RECENTLY_VIEWED") RECENTLY_VIEWED
    }
}
