/*
 * Defines the booking-details screen and its event. TravelBookingDetails records an optional
 * sessionId, a required Origin and a required Int cashBackBonus in a three-pair attributes array.
 * Because sessionId has a default but comes before the required arguments, callers must pass
 * origin and cashBackBonus by name to skip it.
 */
package dosh.cae.spec.generated

import com.google.gson.annotations.SerializedName

class TravelBookingDetailsSpec {
    enum class Origin {
        @SerializedName("CHECKOUT") CHECKOUT,
        @SerializedName("MY_BOOKINGS") MY_BOOKINGS
    }

    interface Screen {
        val name: String
    }

    interface Event {
        val name: String
    }

    interface Error {
        val severity: String
        val name: String
        val message: String
    }

    class TravelBookingDetailsScreen() : Screen {
        override val name = "TravelBookingDetailsScreen"
    }

    class TravelBookingDetails(
        sessionId: String? = null,
        origin: Origin,
        cashBackBonus: Int
    ) : Event {
        override val name = "TravelBookingDetails"
        val attributes: Array<Pair<String, Any?>> = arrayOf(
            "sessionId" to sessionId,
            "origin" to origin,
            "cashBackBonus" to cashBackBonus
        )
    }
}
