/*
 * Carries the outcome of a rate availability check for a property booking and converts it to and
 * from an Android Parcel. Each nullable nested object is written as an int flag: 1 followed by the
 * object, or 0 alone. Nullable strings rely on Parcel's own null support instead. The Parcel
 * constructor, reached through CREATOR, must read fields in exactly the order writeToParcel writes
 * them.
 */
package dosh.core.model.travel

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class TravelBookingRateAvailabilityResponse(
    val rate: TravelPropertyRate?,
    val resortFeeText: String?,
    val policyText: String?,
    val legalText: String,
    val status: TravelPropertyBookingStatus,
    val alert: TravelPropertyAvailabilityChangeAlert?,
    val rateChangeAlert: TravelPropertyRateChangeAlert?,
    val cancellationPolicy: String?,
    val cancellationFeeText: String?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().run {
            if (this != 0) {
                parcelableCreator<TravelPropertyRate>().createFromParcel(parcel)
            } else null
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        TravelPropertyBookingStatus.valueOf(parcel.readString()!!),
        parcel.readInt().run {
            if (this != 0) {
                TravelPropertyAvailabilityChangeAlert.CREATOR.createFromParcel(parcel)
            } else null
        },
        parcel.readInt().run {
            if (this != 0) {
                TravelPropertyRateChangeAlert.CREATOR.createFromParcel(parcel)
            } else null
        },
        parcel.readString(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Leaving out this flag would shift every later read in the constructor by one int.
        if (rate != null) {
            parcel.writeInt(1)
            rate.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(resortFeeText)
        parcel.writeString(policyText)
        parcel.writeString(legalText)
        // Status is stored by its enum name, so reading it back throws if the name no longer
        // matches a TravelPropertyBookingStatus constant.
        parcel.writeString(status.name)
        if (alert != null) {
            parcel.writeInt(1)
            alert.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (rateChangeAlert != null) {
            parcel.writeInt(1)
            rateChangeAlert.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(cancellationPolicy)
        parcel.writeString(cancellationFeeText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TravelBookingRateAvailabilityResponse> {
        override fun createFromParcel(parcel: Parcel): TravelBookingRateAvailabilityResponse {
            return TravelBookingRateAvailabilityResponse(parcel)
        }

        override fun newArray(size: Int): Array<TravelBookingRateAvailabilityResponse?> {
            return arrayOfNulls(size)
        }
    }
}
