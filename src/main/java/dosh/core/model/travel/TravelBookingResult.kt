/*
 * Holds the details of a booking result and moves them through an Android Parcel. writeToParcel
 * writes every field in one fixed order, and CREATOR.createFromParcel reads them back by position
 * in that same order, so any added, removed or reordered field must change in both places. Each
 * nullable nested object is preceded by an int flag: 1 means the object follows and 0 means null.
 * Nullable strings use the Parcel's own null handling. The status is stored as its enum name.
 */
package dosh.core.model.travel

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.LocalDate

data class TravelBookingResult(
    val bookingId: String,
    val checkIn: LocalDate,
    val checkOut: LocalDate,
    val nights: Int = 0,
    val rooms: Int = 0,
    val property: TravelProperty,
    val rate: TravelPropertyBookingRate? = null,
    val confirmationNumber: String? = null,
    val propertyConfirmationNumber: String? = null,
    val status: TravelPropertyBookingStatus,
    val cashBackPreview: TravelCashBackPreview? = null,
    val cashBackBonus: TravelCashBackBonus? = null,
    val refundable: Boolean = false,
    val cancellationPolicy: String? = null,
    val cancellationFeeText: String? = null,
    val bookingConfirmationShareAlert: BookingConfirmationShareAlert? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bookingId)
        // Joda LocalDate is Serializable, so each date is written whole and cast back to LocalDate
        // when read.
        parcel.writeSerializable(checkIn)
        parcel.writeSerializable(checkOut)
        parcel.writeInt(nights)
        parcel.writeInt(rooms)
        // The property is non-null, so no presence flag is written and the reader calls its
        // CREATOR at this position unconditionally.
        property.writeToParcel(parcel, 0)
        // For example, a non-null rate writes 1 and then the rate's fields, while a null rate
        // writes only 0. The reader checks readInt() != 0 before parsing.
        rate?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(confirmationNumber)
        parcel.writeString(propertyConfirmationNumber)
        // On read, enumValueOf turns the name back into a constant and throws if the name matches
        // no TravelPropertyBookingStatus value.
        parcel.writeString(status.name)
        cashBackPreview?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        cashBackBonus?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        // The Boolean is written as 1 or 0. The reader treats any non-zero value as true.
        parcel.writeInt(if (refundable) 1 else 0)
        parcel.writeString(cancellationPolicy)
        parcel.writeString(cancellationFeeText)
        bookingConfirmationShareAlert?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TravelBookingResult> {
        override fun createFromParcel(parcel: Parcel): TravelBookingResult {
            // The arguments are positional and follow the constructor order, which is also the
            // write order. bookingId and the status name use !! because they were written from
            // non-null values.
            return TravelBookingResult(
                parcel.readString()!!,
                parcel.readSerializable() as LocalDate,
                parcel.readSerializable() as LocalDate,
                parcel.readInt(),
                parcel.readInt(),
                TravelProperty.CREATOR.createFromParcel(parcel) as TravelProperty,
                if (parcel.readInt() != 0) TravelPropertyBookingRate.CREATOR.createFromParcel(parcel) as TravelPropertyBookingRate else null,
                parcel.readString(),
                parcel.readString(),
                enumValueOf(parcel.readString()!!),
                if (parcel.readInt() != 0) TravelCashBackPreview.CREATOR.createFromParcel(parcel) as TravelCashBackPreview else null,
                if (parcel.readInt() != 0) TravelCashBackBonus.CREATOR.createFromParcel(parcel) as TravelCashBackBonus else null,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) BookingConfirmationShareAlert.CREATOR.createFromParcel(parcel) as BookingConfirmationShareAlert else null
            )
        }

        override fun newArray(size: Int): Array<TravelBookingResult?> {
            return arrayOfNulls(size)
        }
    }
}
