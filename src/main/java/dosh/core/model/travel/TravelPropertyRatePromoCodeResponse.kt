/*
 * Carries the result of applying a promo code to a property rate: a status, an optional message
 * and an optional rate. It parcels them by hand. The writer and reader keep one order: status
 * name, message, then a presence flag, followed by the rate only when the flag is set.
 */
package dosh.core.model.travel

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class TravelPropertyRatePromoCodeResponse(
    val status: TravelPropertyRatePromoCodeStatus,
    val statusMessage: String?,
    val propertyRate: TravelPropertyRate?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeString(status.name)
        dest.writeString(statusMessage)

        // An int flag records whether a rate follows, since the nested rate writes no null marker
        // of its own. For example, a null rate writes only 0, and on read any non-zero flag makes
        // the creator read a rate.
        if (propertyRate != null) {
            dest.writeInt(1)
            propertyRate.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<TravelPropertyRatePromoCodeResponse> {
        override fun createFromParcel(parcel: Parcel): TravelPropertyRatePromoCodeResponse =
            TravelPropertyRatePromoCodeResponse(
                status = TravelPropertyRatePromoCodeStatus.valueOf(parcel.readString()!!),
                statusMessage = parcel.readString(),
                propertyRate = if (parcel.readInt() != 0)
                    parcelableCreator<TravelPropertyRate>().createFromParcel(parcel)
                else null
            )

        override fun newArray(size: Int): Array<TravelPropertyRatePromoCodeResponse?> = arrayOfNulls(size)
    }
}
