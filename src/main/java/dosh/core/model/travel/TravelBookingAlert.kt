/*
 * Moves one optional alert body through an Android Parcel, writing and reading that single
 * nullable string by itself, so a null body stays null after the round trip.
 */
package dosh.core.model.travel

import android.os.Parcel
import android.os.Parcelable
import dosh.core.model.Alert

data class TravelBookingAlert(val body: String? = null) : Alert {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(body)
    }

    companion object CREATOR : Parcelable.Creator<TravelBookingAlert> {
        override fun createFromParcel(parcel: Parcel) =
            TravelBookingAlert(parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<TravelBookingAlert>(size)
    }
}
