/*
 * A parcelable pair of optional strings, title and body. Both go through the Parcel in that order,
 * and nulls survive the round trip.
 */
package dosh.core.model.travel

import android.os.Parcel
import android.os.Parcelable

data class TravelBrandMessage(
    val title: String?,
    val body: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(body)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel must read title before body to match the order used by writeToParcel.
     */
    companion object CREATOR : Parcelable.Creator<TravelBrandMessage> {
        override fun createFromParcel(parcel: Parcel): TravelBrandMessage {
            return TravelBrandMessage(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TravelBrandMessage?> {
            return arrayOfNulls(size)
        }
    }
}
