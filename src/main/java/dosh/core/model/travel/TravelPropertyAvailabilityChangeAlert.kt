/*
 * Carries an alert about a travel property's availability change and moves it through an Android
 * Parcel. writeToParcel writes five strings, and createFromParcel reads them back in the same
 * order, so both must change together.
 */
package dosh.core.model.travel

import android.os.Parcel
import android.os.Parcelable
import dosh.core.model.Alert

data class TravelPropertyAvailabilityChangeAlert(
    val title: String,
    val body: String,
    val propertyId: String,
    val searchSessionId: String,
    val availabilityStatus: TravelPropertyAvailabilityChangeStatus
) : Alert {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(body)
        parcel.writeString(propertyId)
        parcel.writeString(searchSessionId)
        // The status is written as its enum constant name and restored with valueOf, which throws
        // IllegalArgumentException if no constant has that name.
        parcel.writeString(availabilityStatus.name)
    }

    companion object CREATOR : Parcelable.Creator<TravelPropertyAvailabilityChangeAlert> {
        override fun createFromParcel(parcel: Parcel): TravelPropertyAvailabilityChangeAlert = TravelPropertyAvailabilityChangeAlert(
            title = parcel.readString()!!,
            body = parcel.readString()!!,
            propertyId = parcel.readString()!!,
            searchSessionId = parcel.readString()!!,
            availabilityStatus = TravelPropertyAvailabilityChangeStatus.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<TravelPropertyAvailabilityChangeAlert?> = arrayOfNulls(size)
    }
}
