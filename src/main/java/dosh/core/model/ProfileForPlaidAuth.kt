/*
 * Passes legal name, phone number and email through an Android Parcel as three strings in one
 * fixed order.
 */
package dosh.core.model

import android.os.Parcel
import android.os.Parcelable

data class ProfileForPlaidAuth(
  val legalName: String?,
  val phoneNumber: String,
  val emailAddress: String?
) : Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(legalName)
    parcel.writeString(phoneNumber)
    parcel.writeString(emailAddress)
  }

  class Creator : Parcelable.Creator<ProfileForPlaidAuth> {
    /**
     * Reads the strings in writeToParcel's order; a null phone number throws here.
     */
    override fun createFromParcel(parcel: Parcel) =
      ProfileForPlaidAuth(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()
      )

    override fun newArray(size: Int): Array<ProfileForPlaidAuth?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ProfileForPlaidAuth> = Creator()
  }
}
