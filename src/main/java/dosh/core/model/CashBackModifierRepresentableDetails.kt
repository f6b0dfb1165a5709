/*
 * Wraps an optional fixed cash-back detail so it can travel through a Parcel: writeToParcel stores
 * the single field, and CREATOR reads it back using this class's class loader.
 */
package dosh.core.model

import android.os.Parcel
import android.os.Parcelable

data class CashBackModifierRepresentableDetails(
  val cashBackFixedDetails: CashBackRepresentableDetails.CashBackFixedDetails?
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  /**
   * A null cashBackFixedDetails is written as null and read back as null.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(cashBackFixedDetails, flags)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<CashBackModifierRepresentableDetails> = object :
      Parcelable.Creator<CashBackModifierRepresentableDetails> {
      override fun createFromParcel(parcel: Parcel) = CashBackModifierRepresentableDetails(
        parcel.readParcelable(CashBackModifierRepresentableDetails::class.java.classLoader)
      )

      override fun newArray(size: Int) = arrayOfNulls<CashBackModifierRepresentableDetails>(size)
    }
  }
}
