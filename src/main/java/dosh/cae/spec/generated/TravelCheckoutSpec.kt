/*
 * Describes the hotel checkout flow as plain value objects. Each screen class returns a constant
 * name, and each event class returns a constant name plus an attributes array of key/value pairs
 * built from its constructor arguments when the object is created. Enums carry @SerializedName so
 * Gson reads and writes fixed strings for each constant. No call order is needed: a caller builds
 * an event and then reads its name and attributes.
 */
package dosh.cae.spec.generated

import com.google.gson.annotations.SerializedName

class TravelCheckoutSpec {

    /**
     * Every implementation in this file returns a constant equal to its own class's simple name,
     * so a screen can be identified by this string alone.
     */
    interface Screen {
        val name: String
    }

    /**
     * Contract for an error descriptor with a message, a name and a severity, all plain strings;
     * no set of allowed severity values is defined here.
     */
    interface Error {
        val message: String
        val name: String
        val severity: String
    }

    class HotelCheckoutScreen : Screen {
        override val name = "HotelCheckoutScreen"
    }

    class HotelCheckoutPollingScreen : Screen {
        override val name = "HotelCheckoutPollingScreen"
    }

    class HotelRoomNotAvailableScreen : Screen {
        override val name = "HotelRoomNotAvailableScreen"
    }

    class HotelCancellationInfoScreen : Screen {
        override val name = "HotelCancellationInfoScreen"
    }

    class HotelCheckoutConfirmationScreen : Screen {
        override val name = "HotelCheckoutConfirmationScreen"
    }

    /**
     * These serialized forms are lower camel case, unlike the other enums here, whose serialized
     * form equals the constant name. For example, Gson writes SUCCESSFUL_BUT_OVERRIDDEN as
     * "successfulButOverridden" and reads that string back to the same constant.
     */
    enum class PromoCodeResult {
        @SerializedName("successfullyApplied") SUCCESSFULLY_APPLIED,
        @SerializedName("successfulButOverridden") SUCCESSFUL_BUT_OVERRIDDEN,
        @SerializedName("invalid") INVALID
    }

    /**
     * Each serialized name equals the constant name, which pins the string form in place if a
     * constant is ever renamed in Kotlin.
     */
    enum class ResultStatus {
        @SerializedName("FAILED_VALIDATION") FAILED_VALIDATION,
        @SerializedName("PENDING") PENDING,
        @SerializedName("AVAILABILITY_CHANGED") AVAILABILITY_CHANGED,
        @SerializedName("FAILED") FAILED,
        @SerializedName("UNDETERMINED") UNDETERMINED,
        @SerializedName("CONFIRMED") CONFIRMED,
        @SerializedName("BOOKABLE") BOOKABLE,
        @SerializedName("TIMED_OUT") TIMED_OUT,
        @SerializedName("CANCELED") CANCELED,
        @SerializedName("UNKNOWN") UNKNOWN
    }

    /**
     * Only name belongs to the interface. Each concrete class declares attributes on its own, so
     * code that holds just an Event must cast to the concrete type to reach the attribute pairs.
     */
    interface Event {
        val name: String
    }

    /**
     * Constructor parameters are not properties and can only be read through attributes, which
     * follows the constructor order. For example, TravelCheckout("s1", "p9", 12000, 600,
     * Origin.DETAILS, 0, true) puts "origin" to Origin.DETAILS at index 4. The enum value itself
     * is stored, not the string "DETAILS".
     */
    class TravelCheckout(
        sessionId: String,
        propertyId: String,
        totalCost: Int,
        totalCashBack: Int,
        origin: Origin,
        cashBackBonus: Int,
        refundable: Boolean
    ) : Event {
        override val name = "TravelCheckout"
        /**
         * Built once at construction; later changes to the caller's variables are not reflected
         * here.
         */
        val attributes: Array<Pair<String, Any?>> = arrayOf(
            "sessionId" to sessionId,
            "propertyId" to propertyId,
            "totalCost" to totalCost,
            "totalCashBack" to totalCashBack,
            "origin" to origin,
            "cashBackBonus" to cashBackBonus,
            "refundable" to refundable
        )
    }

    class TravelCheckoutAddCard(
        sessionId: String
    ) : Event {
        override val name = "TravelCheckoutAddCard"
        val attributes: Array<Pair<String, Any?>> = arrayOf(
            "sessionId" to sessionId
        )
    }

    class TravelCheckoutResortFees(
        sessionId: String,
        propertyId: String
    ) : Event {
        override val name = "TravelCheckoutResortFees"
        val attributes: Array<Pair<String, Any?>> = arrayOf(
            "sessionId" to sessionId,
            "propertyId" to propertyId
        )
    }

    class TravelCheckoutBookingConditions(
        sessionId: String,
        propertyId: String
    ) : Event {
        override val name = "TravelCheckoutBookingConditions"
        val attributes: Array<Pair<String, Any?>> = arrayOf(
            "sessionId" to sessionId,
            "propertyId" to propertyId
        )
    }

    class TravelCheckoutConfirmation(
        sessionId: String,
        propertyId: String,
        cashBackBonus: Int
    ) : Event {
        override val name = "TravelCheckoutConfirmation"
        val attributes: Array<Pair<String, Any?>> = arrayOf(
            "sessionId" to sessionId,
            "propertyId" to propertyId,
            "cashBackBonus" to cashBackBonus
        )
    }

    class TravelCheckoutAbandon(
        sessionId: String,
        propertyId: String
    ) : Event {
        override val name = "TravelCheckoutAbandon"
        val attributes: Array<Pair<String, Any?>> = arrayOf(
            "sessionId" to sessionId,
            "propertyId" to propertyId
        )
    }

    class TravelCheckoutConfirmationAbandon(
        sessionId: String,
        propertyId: String
    ) : Event {
        override val name = "TravelCheckoutConfirmationAbandon"
        val attributes: Array<Pair<String, Any?>> = arrayOf(
            "sessionId" to sessionId,
            "propertyId" to propertyId
        )
    }

    /**
     * Carries no sessionId, only where the cancellation tab was opened from.
     */
    class TravelCancellationTab(
        source: Source
    ) : Event {
        override val name = "TravelCancellationTab"
        val attributes: Array<Pair<String, Any?>> = arrayOf(
            "source" to source
        )
    }

    /**
     * Only sessionId and resultStatus are required. The nine optional values still appear as pairs
     * when they are null, so the array always has eleven entries. For example,
     * TravelBookingSubmitted("s1", ResultStatus.PENDING) gives eleven pairs, and the last nine
     * have null values.
     */
    class TravelBookingSubmitted(
        sessionId: String,
        resultStatus: ResultStatus,
        propertyId: String? = null,
        hotelName: String? = null,
        numberAdults: Int? = null,
        numberChildren: Int? = null,
        startDate: String? = null,
        endDate: String? = null,
        totalCost: Int? = null,
        totalCashBack: Int? = null,
        cognitoID: String? = null
    ) : Event {
        override val name = "TravelBookingSubmitted"
        val attributes: Array<Pair<String, Any?>> = arrayOf(
            "sessionId" to sessionId,
            "resultStatus" to resultStatus,
            "propertyId" to propertyId,
            "hotelName" to hotelName,
            "numberAdults" to numberAdults,
            "numberChildren" to numberChildren,
            "startDate" to startDate,
            "endDate" to endDate,
            "totalCost" to totalCost,
            "totalCashBack" to totalCashBack,
            "cognitoID" to cognitoID
        )
    }

    /**
     * The defaulted cognitoID comes before the required refundable. A caller who omits it must
     * name the last argument, as in TravelBookingConfirmed("s1", refundable = true).
     */
    class TravelBookingConfirmed(
        sessionId: String,
        cognitoID: String? = null,
        refundable: Boolean
    ) : Event {
        override val name = "TravelBookingConfirmed"
        val attributes: Array<Pair<String, Any?>> = arrayOf(
            "sessionId" to sessionId,
            "cognitoID" to cognitoID,
            "refundable" to refundable
        )
    }

    /**
     * The five integers are recorded as given; nothing here derives a total from the nightly rate
     * and numNights or checks before against after.
     */
    class TravelRateChanged(
        cashBackBefore: Int,
        cashBackAfter: Int,
        nightlyRateBefore: Int,
        nightlyRateAfter: Int,
        numNights: Int
    ) : Event {
        override val name = "TravelRateChanged"
        val attributes: Array<Pair<String, Any?>> = arrayOf(
            "cashBackBefore" to cashBackBefore,
            "cashBackAfter" to cashBackAfter,
            "nightlyRateBefore" to nightlyRateBefore,
            "nightlyRateAfter" to nightlyRateAfter,
            "numNights" to numNights
        )
    }

    /**
     * The promo code string is stored exactly as entered, alongside the enum result and amount.
     */
    class TravelPromoCodeEntered(
        sessionId: String,
        promoCode: String,
        promoCodeResult: PromoCodeResult,
        promoAmount: Int
    ) : Event {
        override val name = "TravelPromoCodeEntered"
        val attributes: Array<Pair<String, Any?>> = arrayOf(
            "sessionId" to sessionId,
            "promoCode" to promoCode,
            "promoCodeResult" to promoCodeResult,
            "promoAmount" to promoAmount
        )
    }

    /**
     * Takes no arguments and has no attributes property at all, so only its name identifies it.
     */
    class TravelRecommendedRateFallback : Event {
        override val name = "TravelRecommendedRateFallback"
    }

    enum class Origin {
        @SerializedName("DETAILS") DETAILS,
        @SerializedName("ALL_ROOMS") ALL_ROOMS,
        @SerializedName("RATE_COMPARE") RATE_COMPARE
    }

    /**
     * Nested in this class, so it is a different type from the Source in TravelPropertyDetailsSpec
     * of the same package and must be qualified where both are visible.
     */
    enum class Source {
        @SerializedName("CHECKOUT") CHECKOUT,
        @SerializedName("BOOKING_CONFIRMATION") BOOKING_CONFIRMATION,
        @SerializedName("BOOKING_DETAIL") BOOKING_DETAIL,
        @SerializedName("MY_BOOKINGS") MY_BOOKINGS
    }
}
