/*
 * Declares the travel search screens and events as nested types: enums whose SerializedName
 * strings are what Gson writes for each constant, three contracts (Screen, Event, Error) that each
 * expose a fixed name, and concrete screens and events that implement them. Each screen or event
 * sets its name to a constant string. Events that carry data turn their constructor arguments into
 * an attributes array of name-value pairs. The constructor parameters are not declared as
 * properties, so attributes is the only way to read those values after construction.
 */
package dosh.cae.spec.generated

import com.google.gson.annotations.SerializedName

/**
 * The class has no state of its own and only groups the nested types, so they are referenced as
 * TravelSearchSpec.TravelSearch, TravelSearchSpec.SortBy and so on.
 */
class TravelSearchSpec {

    /**
     * Gson writes the SerializedName string rather than the constant name. The two match here, so
     * renaming a constant changes nothing in the output unless the annotation is edited too.
     */
    enum class AvailabilityStatus
    {
        @SerializedName("FAILED_PAYMENT_AUTH_AMOUNT_CHANGED") FAILED_PAYMENT_AUTH_AMOUNT_CHANGED,
        @SerializedName("RATE_NOT_AVAILABLE") RATE_NOT_AVAILABLE,
        @SerializedName("RATE_CHANGED_HIGHER") RATE_CHANGED_HIGHER,
        @SerializedName("RATE_CHANGED_LOWER") RATE_CHANGED_LOWER,
        @SerializedName("UNKNOWN") UNKNOWN
    }

    enum class SortBy
    {
        @SerializedName("PRICE_HIGH_TO_LOW") PRICE_HIGH_TO_LOW,
        @SerializedName("PRICE_LOW_TO_HIGH") PRICE_LOW_TO_HIGH,
        @SerializedName("MOST_CASH_BACK") MOST_CASH_BACK,
        @SerializedName("PERCENT_CASH_BACK") PERCENT_CASH_BACK,
        @SerializedName("CLOSEST_TO_LOCATION") CLOSEST_TO_LOCATION,
        @SerializedName("DOSH_PICKS") DOSH_PICKS
    }

    enum class PriceDisplay
    {
        @SerializedName("PRICE_PER_NIGHT") PRICE_PER_NIGHT,
        @SerializedName("PRICE_PER_NIGHT_MINUS_CASH_BACK") PRICE_PER_NIGHT_MINUS_CASH_BACK
    }

    enum class Source
    {
        @SerializedName("CHECKOUT") CHECKOUT,
        @SerializedName("BOOKING_SUBMITTED") BOOKING_SUBMITTED,
        @SerializedName("BOOKING_PROCESSED") BOOKING_PROCESSED
    }

    /**
     * Each screen below sets this to a literal copy of its own class name, so renaming a class
     * does not change the recorded name.
     */
    interface Screen {
        val name: String
    }

    interface Event {
        val name: String
    }

    interface Error {
        val name: String
        val severity: String
        val message: String
    }



    class TravelScreen : Screen {
        override val name: String = "TravelScreen"

    }


    class HotelSearchScreen : Screen {
        override val name: String = "HotelSearchScreen"

    }


    class HotelSearchSortFilterScreen : Screen {
        override val name: String = "HotelSearchSortFilterScreen"

    }


    class HotelSearchCalendarScreen : Screen {
        override val name: String = "HotelSearchCalendarScreen"

    }


    class TravelClicked() : Event {
        override val name: String = "TravelClicked"

    }


    /**
     * featuredIndex defaults to null but is still added as a pair. The array always holds nine
     * entries, and a missing index appears as a null value rather than as an absent key.
     */
    class TravelSearch constructor(
        latitude: Float,
        longitude: Float,
        location: String,
        startDate: String,
        endDate: String,
        numberAdults: Int,
        numberChildren: Int,
        isFeatured: Boolean,
        featuredIndex: Int? = null
    ): Event {
        override val name: String = "TravelSearch"
        /**
         * The keys are literal strings, not taken from the parameter names, so renaming a
         * parameter leaves its key unchanged. The list is built once at construction and copied
         * into an array in argument order.
         */
        val attributes: Array<Pair<String, Any?>> = listOf(
            Pair("latitude", latitude),
            Pair("longitude", longitude),
            Pair("location", location),
            Pair("startDate", startDate),
            Pair("endDate", endDate),
            Pair("numberAdults", numberAdults),
            Pair("numberChildren", numberChildren),
            Pair("isFeatured", isFeatured),
            Pair("featuredIndex", featuredIndex)
        ).toTypedArray()

    }


    /**
     * Every parameter is non-null and has no default, so the array always has seven entries.
     * searchLoadStarted is an unchecked String, so no format is enforced here.
     */
    class TravelSearchResults constructor(
        sessionId: String,
        location: String,
        resultsReturned: Int,
        resultsWithPricing: Int,
        resultsSoldOut: Int,
        didReturnError: Boolean,
        searchLoadStarted: String
    ): Event {
        override val name: String = "TravelSearchResults"
        val attributes: Array<Pair<String, Any?>> = listOf(
            Pair("sessionId", sessionId),
            Pair("location", location),
            Pair("resultsReturned", resultsReturned),
            Pair("resultsWithPricing", resultsWithPricing),
            Pair("resultsSoldOut", resultsSoldOut),
            Pair("didReturnError", didReturnError),
            Pair("searchLoadStarted", searchLoadStarted)
        ).toTypedArray()

    }


    class TravelMap constructor(
        sessionId: String
    ): Event {
        override val name: String = "TravelMap"
        val attributes: Array<Pair<String, Any?>> = listOf(
            Pair("sessionId", sessionId)
        ).toTypedArray()

    }


    class TravelFilterClicked constructor(
        sessionId: String
    ): Event {
        override val name: String = "TravelFilterClicked"
        val attributes: Array<Pair<String, Any?>> = listOf(
            Pair("sessionId", sessionId)
        ).toTypedArray()

    }


    /**
     * sortBy and priceDisplay are stored as enum objects, not strings. Their text form comes from
     * the SerializedName values only when Gson serializes them.
     */
    class TravelFilterApplied constructor(
        sessionId: String,
        sortBy: SortBy,
        rating: Int,
        amenities: String,
        hotelName: String,
        priceDisplay: PriceDisplay
    ): Event {
        override val name: String = "TravelFilterApplied"
        val attributes: Array<Pair<String, Any?>> = listOf(
            Pair("sessionId", sessionId),
            Pair("sortBy", sortBy),
            Pair("rating", rating),
            Pair("amenities", amenities),
            Pair("hotelName", hotelName),
            Pair("priceDisplay", priceDisplay)
        ).toTypedArray()

    }


    /**
     * gateway defaults to null and is still included, so the array always has five entries. source
     * and availabilityStatus are kept as enum objects.
     */
    class TravelAvailabilityChanged constructor(
        sessionId: String,
        source: Source,
        propertyId: String,
        availabilityStatus: AvailabilityStatus,
        gateway: String? = null
    ): Event {
        override val name: String = "TravelAvailabilityChanged"
        val attributes: Array<Pair<String, Any?>> = listOf(
            Pair("sessionId", sessionId),
            Pair("source", source),
            Pair("propertyId", propertyId),
            Pair("availabilityStatus", availabilityStatus),
            Pair("gateway", gateway)
        ).toTypedArray()

    }

}
