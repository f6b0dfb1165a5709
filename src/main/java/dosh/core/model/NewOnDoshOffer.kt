/*
 * Serializes three required strings, three optional images and a CashBack to a Parcel, and the
 * Creator rebuilds the offer by reading the same fields in the same order. Each optional image is
 * prefixed with a 1 or 0 presence flag. CashBack has no flag because the field is non-null.
 */
package dosh.core.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class NewOnDoshOffer(
  val offerId: String,
  val brandId: String,
  val brandName: String,
  val icon: Image?,
  val card: Image?,
  val banner: Image?,
  val cashBack: CashBack
): Parcelable {
  override fun describeContents(): Int { return 0 }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(offerId)
    parcel.writeString(brandId)
    parcel.writeString(brandName)
       if (icon != null) {
          parcel.writeInt(1)
          // Nested objects are written inline into the same parcel, with flags passed as 0.
          icon.writeToParcel(parcel, 0)
       } else {
          parcel.writeInt(0)
       }
       if (card != null) {
          parcel.writeInt(1)
          card.writeToParcel(parcel, 0)
       } else {
          parcel.writeInt(0)
       }
       if (banner != null) {
          parcel.writeInt(1)
          banner.writeToParcel(parcel, 0)
       } else {
          parcel.writeInt(0)
       }
    cashBack.writeToParcel(parcel, 0)
  }

  class Creator : Parcelable.Creator<NewOnDoshOffer> {
    override fun createFromParcel(parcel: Parcel) = NewOnDoshOffer(
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!,
      if (parcel.readInt() != 0) { parcelableCreator<Image>().createFromParcel(parcel) } else { null },
      if (parcel.readInt() != 0) { parcelableCreator<Image>().createFromParcel(parcel) } else { null },
      if (parcel.readInt() != 0) { parcelableCreator<Image>().createFromParcel(parcel) } else { null },
      CashBack.CREATOR.createFromParcel(parcel)
    )

    override fun newArray(size: Int): Array<NewOnDoshOffer?> { return arrayOfNulls(size) }
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<NewOnDoshOffer> = Creator()
  }
}
