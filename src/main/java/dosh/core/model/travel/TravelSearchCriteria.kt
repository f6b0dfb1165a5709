/*
 * Holds a travel search's location, dates and guest counts, and writes them to a Parcel in a fixed
 * order that the private constructor reads back.
 */
package dosh.core.model.travel

import android.os.Parcel
import android.os.Parcelable
import dosh.core.model.SearchLocation
import java.util.Date

data class TravelSearchCriteria(
    val searchLocation: SearchLocation,
    val dates: List<Date>,
    val adultsCount: Int,
    val childCount: Int
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        SearchLocation.CREATOR.createFromParcel(parcel),
        (1..parcel.readInt()).mapTo(mutableListOf()) { parcel.readSerializable() as Date },
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            searchLocation.writeToParcel(this, 0)
            writeInt(dates.size)
            dates.forEach { writeSerializable(it) }
            // Adults must be written before children, because the constructor assigns the two ints
            // by position.
            writeInt(adultsCount)
            writeInt(childCount)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TravelSearchCriteria> {
        override fun createFromParcel(parcel: Parcel): TravelSearchCriteria = TravelSearchCriteria(parcel)

        override fun newArray(size: Int): Array<TravelSearchCriteria?> = arrayOfNulls(size)
    }
}
