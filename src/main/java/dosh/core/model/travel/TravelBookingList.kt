/*
 * Holds a typed, titled list of travel booking results and converts it to and from an Android
 * Parcel. writeToParcel stores the type's enum name, the title, the booking count and then each
 * booking. The Parcel constructor, reached through CREATOR, must read them back in that same
 * order.
 */
package dosh.core.model.travel

import android.os.Parcel
import android.os.Parcelable

data class TravelBookingList(
    val type: TravelBookingListType,
    val title: String,
    val bookings: List<TravelBookingResult>,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        TravelBookingListType.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readInt().let { size ->
            ArrayList<TravelBookingResult>(size).apply {
                repeat(size) {
                    add(TravelBookingResult.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeString(title)
        // Bookings are written as a count followed by each entry, without null markers
        parcel.writeInt(bookings.size)
        for (result in bookings) {
            result.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TravelBookingList> {
        override fun createFromParcel(parcel: Parcel): TravelBookingList {
            return TravelBookingList(parcel)
        }

        override fun newArray(size: Int): Array<TravelBookingList?> {
            return arrayOfNulls(size)
        }
    }
}
