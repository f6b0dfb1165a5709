/*
 * Writes an optional title and two required strings to a Parcel and reads them back through
 * CREATOR in the same order.
 */
package dosh.core.model

import android.os.Parcel
import android.os.Parcelable

data class Name(
  val title: String?,
  val first: String,
  val last: String
): Parcelable {
  override fun describeContents(): Int { return 0 }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(title)
    parcel.writeString(first)
    parcel.writeString(last)
  }

  class Creator : Parcelable.Creator<Name> {
    /**
     * The !! on first and last throws if the parcel held null there, while title stays nullable.
     */
    override fun createFromParcel(parcel: Parcel) = Name(
      parcel.readString(),
      parcel.readString()!!,
      parcel.readString()!!
    )

    override fun newArray(size: Int): Array<Name?> { return arrayOfNulls(size) }
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<Name> = Creator()
  }
}
