/*
 * Packs five fields into an Android Parcel and rebuilds them, with writeToParcel and the nested
 * Creator, exposed as CREATOR, using exactly the same field order.
 */
package dosh.core.model

import android.os.Parcel
import android.os.Parcelable

data class MoneyDetails(
  val currency: String,
  val amount: Int?,
  val scaleFactor: Int?,
  val display: String,
  val formattingLocale: String?
): Parcelable {
  override fun describeContents(): Int { return 0 }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(currency)
       // Each nullable Int is preceded by a 1 or 0 presence flag, so the reader knows whether a
       // value follows; for example, a null amount writes only 0.
       if (amount != null) {
          parcel.writeInt(1)
          parcel.writeInt(amount)
       } else {
          parcel.writeInt(0)
       }
       if (scaleFactor != null) {
          parcel.writeInt(1)
          parcel.writeInt(scaleFactor)
       } else {
          parcel.writeInt(0)
       }
    parcel.writeString(display)
    parcel.writeString(formattingLocale)
  }

  class Creator : Parcelable.Creator<MoneyDetails> {
    /**
     * Reads must mirror the write order, and the !! on the two required strings throws if the
     * parcel holds null there.
     */
    override fun createFromParcel(parcel: Parcel) = MoneyDetails(
      parcel.readString()!!,
      if (parcel.readInt() != 0) { parcel.readInt() } else { null },
      if (parcel.readInt() != 0) { parcel.readInt() } else { null },
      parcel.readString()!!,
      parcel.readString()
    )

    override fun newArray(size: Int): Array<MoneyDetails?> { return arrayOfNulls(size) }
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<MoneyDetails> = Creator()
  }
}
