/*
 * Describes where an offer can be redeemed and flattens it into a parcel by hand. writeToParcel
 * writes the id, the optional location, two nullable strings, the opening-hours list and the
 * optional phone. CREATOR reads back exactly that sequence, so adding, removing or reordering a
 * field means editing both methods in step.
 */
package dosh.core.model

import android.os.Parcel
import android.os.Parcelable
import dosh.core.Location
import dosh.core.model.user.Phone
import kotlinx.parcelize.parcelableCreator

public data class OfferLocation(
    public val offerId: String = "",
    public val latLng: Location? = null,
    public val distance: String? = null,
    public val address: String? = null,
    public val hoursOfOperation: List<HoursOfOperation> = listOf(),
    public val phone: Phone? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(offerId)
        if (latLng != null) {
            parcel.writeInt(1)
            latLng.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // writeString accepts null, so distance and address need no presence marker, unlike latLng
        // and phone.
        parcel.writeString(distance)
        parcel.writeString(address)
        // The count comes first so the reader knows how many entries to parse. With two entries,
        // the parcel holds 2 followed by both entries; an empty list writes only 0.
        parcel.writeInt(hoursOfOperation.size)
        hoursOfOperation.forEach { it.writeToParcel(parcel, 0) }
        if (phone != null) {
            parcel.writeInt(1)
            phone.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<OfferLocation> = object : Parcelable.Creator<OfferLocation> {
            override fun createFromParcel(parcel: Parcel): OfferLocation {
                // writeToParcel always writes a non-null offerId, so this assertion only fails on
                // a parcel that is out of step with it.
                val offerId = parcel.readString()!!
                val latLng = if (parcel.readInt() != 0) parcelableCreator<Location>().createFromParcel(parcel) else null
                val distance = parcel.readString()
                val address = parcel.readString()
                val hoursOfOperation = mutableListOf<HoursOfOperation>()
                val size = parcel.readInt()
                repeat(size) {
                    hoursOfOperation.add(parcelableCreator<HoursOfOperation>().createFromParcel(parcel))
                }
                val phone = if (parcel.readInt() != 0) parcelableCreator<Phone>().createFromParcel(parcel) else null
                return OfferLocation(offerId, latLng, distance, address, hoursOfOperation, phone)
            }

            override fun newArray(size: Int): Array<OfferLocation?> = arrayOfNulls(size)
        }
    }
}
