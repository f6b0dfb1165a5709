/*
 * Holds the text and rate of an alert shown when a property rate changes, and copies it into and
 * out of an Android Parcel by hand. The writer writes four strings, then the nested rate, then the
 * status. The creator reads them back in that same order, because a Parcel has no field names.
 */
package dosh.core.model.travel

import android.os.Parcel
import android.os.Parcelable
import dosh.core.model.Alert
import kotlinx.parcelize.parcelableCreator

data class TravelPropertyRateChangeAlert(
    val title: String,
    val subtitle: String,
    val body: String,
    val button: String,
    val rate: TravelPropertyRate,
    val rateChangeStatus: TravelPropertyRateChangeStatus
) : Alert, Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(body)
        dest.writeString(button)
        // The rate is written inline with no null marker, so the reader passes the same parcel, at
        // this position, to the rate's own creator.
        rate.writeToParcel(dest, 0)
        // The status is stored by its enum name, and valueOf throws on read if that name is not a
        // constant of TravelPropertyRateChangeStatus.
        dest.writeString(rateChangeStatus.name)
    }

    companion object CREATOR : Parcelable.Creator<TravelPropertyRateChangeAlert> {
        override fun createFromParcel(parcel: Parcel): TravelPropertyRateChangeAlert =
            TravelPropertyRateChangeAlert(
                title = parcel.readString()!!,
                subtitle = parcel.readString()!!,
                body = parcel.readString()!!,
                button = parcel.readString()!!,
                rate = parcelableCreator<TravelPropertyRate>().createFromParcel(parcel),
                rateChangeStatus = TravelPropertyRateChangeStatus.valueOf(parcel.readString()!!)
            )

        override fun newArray(size: Int): Array<TravelPropertyRateChangeAlert?> = arrayOfNulls(size)
    }
}
