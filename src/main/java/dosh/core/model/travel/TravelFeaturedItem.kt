/*
 * Holds one featured travel item and moves it through Android Parcels by hand. writeToParcel
 * writes the fields in a fixed order, and CREATOR.createFromParcel reads them back in that same
 * order. The nullable image is preceded by an int flag: 1 when Image data follows and 0 when none
 * does. The enum type is stored by its name. Any field that is added or reordered must be changed
 * in both methods together.
 */
package dosh.core.model.travel

import android.os.Parcel
import android.os.Parcelable
import dosh.core.Location
import dosh.core.model.Image
import kotlinx.parcelize.parcelableCreator

data class TravelFeaturedItem(
    val id: String,
    val title: String,
    val description: String?,
    val nightlyCost: String?,
    val cashBack: String,
    val image: Image?,
    val location: Location,
    val type: TravelFeaturedItemType
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<TravelFeaturedItem> {
        override fun createFromParcel(parcel: Parcel): TravelFeaturedItem {
            // Non-null fields are read with !!, so a parcel holding null for id, title or cashBack
            // throws NullPointerException here.
            return TravelFeaturedItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                if (parcel.readInt() != 0) parcelableCreator<Image>().createFromParcel(parcel) else null,
                parcelableCreator<Location>().createFromParcel(parcel),
                TravelFeaturedItemType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<TravelFeaturedItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(nightlyCost)
        parcel.writeString(cashBack)

        // Without the flag, the reader could not tell an absent image from the start of the
        // Location data.
        if (image != null) {
            parcel.writeInt(1)
            image.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        location.writeToParcel(parcel, 0)
        // On read, valueOf throws if this name is not a TravelFeaturedItemType constant.
        parcel.writeString(type.name)
    }
}
