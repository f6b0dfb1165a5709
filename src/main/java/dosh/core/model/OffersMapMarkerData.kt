/*
 * Map-marker data for a brand's venue that can be passed between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the
 * same order, because a parcel has no field names. The optional icon is preceded by a 1/0 presence
 * flag. The optional distance relies on writeString and readString carrying null themselves.
 */
package dosh.core.model

import android.os.Parcel
import android.os.Parcelable
import dosh.core.Location
import dosh.core.model.brand.BrandOfferNearbyDetails
import kotlinx.parcelize.parcelableCreator

data class OffersMapMarkerData(
    val brandId: String,
    val name: String,
    val icon: Image?,
    val location: Location,
    val distance: String?,
    val venueId: String,
    val brandOfferNearbyDetails: BrandOfferNearbyDetails
) : Parcelable {

    /**
     * 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.brandId)
        dest.writeString(this.name)
        // The flag is 1 followed by the icon's fields, or 0 with nothing after it, so the reader
        // knows whether to read Image data.
        dest.writeInt(if (this.icon != null) 1 else 0)
        this.icon?.writeToParcel(dest, 0)
        this.location.writeToParcel(dest, 0)
        dest.writeString(this.distance)
        dest.writeString(this.venueId)
        this.brandOfferNearbyDetails.writeToParcel(dest, 0)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<OffersMapMarkerData> {
            override fun createFromParcel(source: Parcel): OffersMapMarkerData {

                // These `!!` assertions throw if brandId, name or venueId comes back null;
                // writeToParcel writes them from non-null properties.
                val brandId = source.readString()!!
                val name = source.readString()!!
                val icon = if (source.readInt() != 0) parcelableCreator<Image>().createFromParcel(source) else null

                val location = parcelableCreator<Location>().createFromParcel(source)
                val distance = source.readString()
                val venueId = source.readString()!!
                val brandOfferNearbyDetails = BrandOfferNearbyDetails.CREATOR.createFromParcel(source)

                return OffersMapMarkerData(
                    brandId,
                    name,
                    icon,
                    location,
                    distance,
                    venueId,
                    brandOfferNearbyDetails
                )
            }

            override fun newArray(size: Int): Array<OffersMapMarkerData?> {
                return arrayOfNulls(size)
            }
        }
    }

}
