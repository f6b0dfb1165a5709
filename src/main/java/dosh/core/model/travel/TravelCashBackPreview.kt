/*
 * Holds a required pair of cash-back preview texts and parcels them as two strings, which are read
 * back in the order they were written.
 */
package dosh.core.model.travel

import android.os.Parcel
import android.os.Parcelable

data class TravelCashBackPreview(
        val cashBackText: String,
        val cashBackSubText: String
): Parcelable {
    /**
     * The !! asserts that both strings come back non-null, so a parcel with null at either
     * position throws instead of building the object.
     */
    constructor(parcel: Parcel) : this(
        cashBackText = parcel.readString()!!,
        cashBackSubText = parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cashBackText)
        parcel.writeString(cashBackSubText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TravelCashBackPreview> {
        override fun createFromParcel(parcel: Parcel): TravelCashBackPreview {
            return TravelCashBackPreview(parcel)
        }

        override fun newArray(size: Int): Array<TravelCashBackPreview?> {
            return arrayOfNulls(size)
        }
    }
}
