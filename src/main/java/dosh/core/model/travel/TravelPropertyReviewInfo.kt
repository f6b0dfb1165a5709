/*
 * Holds a property's review rating and review count, plus an optional image URL, location id and
 * partner id. It writes these to a Parcel, and reads them back, in the same field order.
 */
package dosh.core.model.travel

import android.os.Parcel
import android.os.Parcelable

data class TravelPropertyReviewInfo(
    val reviewRating: String,
    val reviewCount: Int,
    val reviewImageUrl: String? = null,
    val locationId: String? = null,
    val partnerId: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // The rating must never be null here, because the creator asserts it with !! on read. The
        // three optional strings may be written as null and come back as null.
        dest.writeString(reviewRating)
        dest.writeInt(reviewCount)
        dest.writeString(reviewImageUrl)
        dest.writeString(locationId)
        dest.writeString(partnerId)
    }

    companion object CREATOR : Parcelable.Creator<TravelPropertyReviewInfo> {
        override fun createFromParcel(parcel: Parcel): TravelPropertyReviewInfo =
            TravelPropertyReviewInfo(
                reviewRating = parcel.readString()!!,
                reviewCount = parcel.readInt(),
                reviewImageUrl = parcel.readString(),
                locationId = parcel.readString(),
                partnerId = parcel.readString()
            )

        override fun newArray(size: Int): Array<TravelPropertyReviewInfo?> = arrayOfNulls(size)
    }
}
