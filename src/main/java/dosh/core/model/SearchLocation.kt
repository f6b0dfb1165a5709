/*
 * Models a named place from location search and makes it Parcelable by hand. writeToParcel emits
 * five fields in a fixed order, and the nested Creator, exposed as CREATOR, reads them back in
 * that same order.
 */
package dosh.core.model

import android.os.Parcel
import android.os.Parcelable
import dosh.core.Location
import kotlinx.parcelize.parcelableCreator

data class SearchLocation(
    val name: String,
    val poiType: SearchLocationPOIType,
    val location: Location,
    val description: String?,
    val id: String? = null
) : Parcelable {

    /**
     * This field order is the parcel layout. Changing it without matching createFromParcel shifts
     * every later read. The POI type is written as its constant name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(poiType.name)
        location.writeToParcel(parcel, 0)
        parcel.writeString(description)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SearchLocation> {
        override fun createFromParcel(parcel: Parcel): SearchLocation {
            return SearchLocation(
                parcel.readString()!!,
                SearchLocationPOIType.valueOf(parcel.readString()!!),
                parcelableCreator<Location>().createFromParcel(parcel) as Location,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SearchLocation?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchLocation> = Creator()
    }
}
