/*
 * Holds the parameters of a featured travel search and moves them through Android Parcels by hand.
 * The session id, the two dates and the three counts are written and read in one fixed order. The
 * dates pass through Java serialization as joda LocalDate objects, and the reader casts them back.
 * If the order drifts, that cast or a later read fails.
 */
package dosh.core.model.travel

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.LocalDate

data class TravelFeaturedSearchContext(
    val searchSessionId: String,
    val checkIn: LocalDate,
    val checkOut: LocalDate,
    val adults: Int,
    val children: Int,
    val rooms: Int
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TravelFeaturedSearchContext> {
        override fun createFromParcel(parcel: Parcel): TravelFeaturedSearchContext {
            return TravelFeaturedSearchContext(
                parcel.readString()!!,
                parcel.readSerializable() as LocalDate,
                parcel.readSerializable() as LocalDate,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TravelFeaturedSearchContext?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(searchSessionId)
        parcel.writeSerializable(checkIn)
        parcel.writeSerializable(checkOut)
        // The counts are written as they are, so zero or negative values round-trip unchanged.
        parcel.writeInt(adults)
        parcel.writeInt(children)
        parcel.writeInt(rooms)
    }
}
