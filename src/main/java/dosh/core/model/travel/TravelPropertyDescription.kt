/*
 * Pairs a title with its description text and parcels them as two strings, title first.
 * createFromParcel reads them back in that order, and its !! throws if either string comes back
 * null.
 */
package dosh.core.model.travel

import android.os.Parcel
import android.os.Parcelable

data class TravelPropertyDescription(
    val title: String,
    val description: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
    }

    companion object CREATOR : Parcelable.Creator<TravelPropertyDescription> {
        override fun createFromParcel(parcel: Parcel): TravelPropertyDescription = TravelPropertyDescription(
            title = parcel.readString()!!,
            description = parcel.readString()!!
        )

        /**
         * Each slot of the returned array starts as null.
         */
        override fun newArray(size: Int): Array<TravelPropertyDescription?> = arrayOfNulls(size)
    }
}
