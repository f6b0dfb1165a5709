/*
 * Holds one travel property and moves it through an Android Parcel with hand-written parceling.
 * writeToParcel emits the fields in a fixed order and createFromParcel reads them back in that
 * same order, so any field added, removed or reordered must change in both places. Nullable
 * objects are preceded by an int flag, 1 for present and 0 for null, and each list is preceded by
 * its size.
 */
package dosh.core.model.travel

import android.os.Parcel
import android.os.Parcelable
import dosh.core.Location
import dosh.core.model.Address
import dosh.core.model.Image
import kotlinx.parcelize.parcelableCreator

data class TravelProperty(
        val propertyId: String,
        val name: String,
        val rating: Int? = null,
        val reviewInfo: TravelPropertyReviewInfo? = null,
        val location: Location? = null,
        val address: Address? = null,
        val image: Image? = null,
        val distance:String? = null,
        var rate:TravelFeaturedPropertyRate? = null,
        val phone: String? = null,
        val amenities: List<TravelPropertyAmenity> = emptyList(),
        val images: List<Image?> = emptyList(),
        val descriptions: List<TravelPropertyDescription> = emptyList(),
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TravelProperty> {
        override fun createFromParcel(parcel: Parcel): TravelProperty {
            // Reads the fields in write order; propertyId and name must be non-null strings, or
            // the !! throws.
            return TravelProperty(
                    propertyId = parcel.readString()!!,
                    name = parcel.readString()!!,
                    rating = if (parcel.readInt() != 0) parcel.readInt() else null,
                    reviewInfo = if (parcel.readInt() != 0) TravelPropertyReviewInfo.CREATOR.createFromParcel(parcel) else null,
                    location = if (parcel.readInt() != 0) parcelableCreator<Location>().createFromParcel(parcel) else null,
                    address = if (parcel.readInt() != 0) Address.CREATOR.createFromParcel(parcel) else null,
                    image = if (parcel.readInt() != 0) parcelableCreator<Image>().createFromParcel(parcel) else null,
                    distance = parcel.readString(),
                    rate = if (parcel.readInt() != 0) TravelFeaturedPropertyRate.CREATOR.createFromParcel(parcel) else null,
                    phone = parcel.readString(),
                    amenities = (1..parcel.readInt()).map { TravelPropertyAmenity.valueOf(parcel.readString()!!) },
                    images = (1..parcel.readInt()).map { if (parcel.readInt() != 0) parcelableCreator<Image>().createFromParcel(parcel) else null },
                    descriptions = (1..parcel.readInt()).map { TravelPropertyDescription.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<TravelProperty?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(propertyId)
        parcel.writeString(name)

        if (rating != null) {
            parcel.writeInt(1)
            parcel.writeInt(rating)
        } else {
            parcel.writeInt(0)
        }

        if (reviewInfo != null) {
            parcel.writeInt(1)
            reviewInfo.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        if (location != null) {
            parcel.writeInt(1)
            location.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        if (address != null) {
            parcel.writeInt(1)
            address.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        if (image != null) {
            parcel.writeInt(1)
            image.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        // writeString records null by itself and readString returns it as null, so distance and
        // phone need no flag.
        parcel.writeString(distance)

        if (rate != null) {
            parcel.writeInt(1)
            // rate is a var, so the compiler cannot smart-cast it after the null check, and a safe
            // call is used instead.
            rate?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(phone)

        // Amenities are stored by constant name rather than ordinal, so reading depends on those
        // names staying unchanged.
        parcel.writeInt(amenities.size)
        amenities.forEach { parcel.writeString(it.name) }

        parcel.writeInt(images.size)
        images.forEach {
            if (it != null) {
                parcel.writeInt(1)
                it.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
        }

        parcel.writeInt(descriptions.size)
        descriptions.forEach { it.writeToParcel(parcel, 0) }
    }
}
