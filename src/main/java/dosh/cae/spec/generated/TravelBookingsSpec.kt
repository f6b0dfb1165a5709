/*
 * Defines the travel bookings screen plus two events: TravelBookings records an Origin and the
 * counts of upcoming, past and cancelled bookings, and TravelShare records a booking share. Each
 * event stores its constructor values in an attributes array keyed by argument name, the only
 * place they stay reachable. This Origin is a separate enum from TravelBookingDetailsSpec.Origin
 * and has MAIN instead of MY_BOOKINGS, so values of one cannot be passed as the other.
 */
package dosh.cae.spec.generated

import com.google.gson.annotations.SerializedName

class TravelBookingsSpec {
    enum class Origin {
        @SerializedName("CHECKOUT") CHECKOUT,
        @SerializedName("MAIN") MAIN
    }

    enum class ShareSource {
        @SerializedName("POST_BOOKING_SHARE") POST_BOOKING_SHARE,
        @SerializedName("POST_BOOKING_REFER") POST_BOOKING_REFER,
        @SerializedName("BOOKING_DETAILS") BOOKING_DETAILS,
        @SerializedName("CASH_BACK_PUSH") CASH_BACK_PUSH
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

    class TravelBookingsScreen() : Screen {
        override val name = "TravelBookingsScreen"
    }

    class TravelBookings(
        sessionId: String? = null,
        origin: Origin,
        numberUpcomingBookings: Int,
        numberPastBookings: Int,
        numberCancelledBookings: Int
    ) : Event {
        override val name = "TravelBookings"
        val attributes: Array<Pair<String, Any?>> = arrayOf(
            "sessionId" to sessionId,
            "origin" to origin,
            "numberUpcomingBookings" to numberUpcomingBookings,
            "numberPastBookings" to numberPastBookings,
            "numberCancelledBookings" to numberCancelledBookings
        )
    }

    class TravelShare(
        bookingId: String,
        shareSource: ShareSource,
        sharePlatform: String? = null
    ) : Event {
        override val name = "TravelShare"
        val attributes: Array<Pair<String, Any?>> = arrayOf(
            "bookingId" to bookingId,
            "shareSource" to shareSource,
            "sharePlatform" to sharePlatform
        )
    }
}
