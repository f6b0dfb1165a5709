/*
 * Parcels a category's two required strings and two optional images, and the Creator reads them
 * back in the order they are written.
 */
package dosh.core.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class OfferCategory(
  val id: String,
  val title: String,
  val thumbnail: Image?,
  val banner: Image?
): Parcelable {
  override fun describeContents(): Int { return 0 }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(id)
    parcel.writeString(title)
       // A 1 flag precedes each present image and a 0 stands in for an absent one; for example, a
       // set thumbnail with a null banner writes 1, the image, then 0.
       if (thumbnail != null) {
          parcel.writeInt(1)
          thumbnail.writeToParcel(parcel, 0)
       } else {
          parcel.writeInt(0)
       }
       if (banner != null) {
          parcel.writeInt(1)
          banner.writeToParcel(parcel, 0)
       } else {
          parcel.writeInt(0)
       }
  }

  class Creator : Parcelable.Creator<OfferCategory> {
    override fun createFromParcel(parcel: Parcel) = OfferCategory(
      parcel.readString()!!,
      parcel.readString()!!,
      if (parcel.readInt() != 0) { parcelableCreator<Image>().createFromParcel(parcel) } else { null },
      if (parcel.readInt() != 0) { parcelableCreator<Image>().createFromParcel(parcel) } else { null }
    )

    override fun newArray(size: Int): Array<OfferCategory?> { return arrayOfNulls(size) }
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<OfferCategory> = Creator()
  }
}
