/*
 * Holds one named booking rate for a travel property, with its cash back figures, cash back texts
 * and three Balance amounts, and moves it through an Android Parcel. writeToParcel mixes plain
 * strings with nested CashBack and Balance writes. createFromParcel reads each field back, through
 * the matching CREATOR where a field is nested, in exactly that sequence.
 */
package dosh.core.model.travel

import android.os.Parcel
import android.os.Parcelable
import dosh.core.model.CashBack
import dosh.core.model.wallet.Balance

data class TravelPropertyBookingRate(
    val name: String,
    val totalCashBack: CashBack,
    val totalCashBackText: String,
    val totalCashBackSubText: String,
    val taxesAndFees: Balance,
    val totalCost: Balance,
    val totalBookingCost: Balance
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // Nested objects are written inline with their own writeToParcel rather than
        // writeParcelable, so no class name or null marker comes before them. The reader must
        // therefore call CashBack.CREATOR directly at this same position.
        totalCashBack.writeToParcel(parcel, 0)
        parcel.writeString(totalCashBackText)
        parcel.writeString(totalCashBackSubText)
        taxesAndFees.writeToParcel(parcel, 0)
        totalCost.writeToParcel(parcel, 0)
        totalBookingCost.writeToParcel(parcel, 0)
    }

    companion object CREATOR : Parcelable.Creator<TravelPropertyBookingRate> {
        override fun createFromParcel(parcel: Parcel): TravelPropertyBookingRate = TravelPropertyBookingRate(
            name = parcel.readString()!!,
            totalCashBack = CashBack.CREATOR.createFromParcel(parcel),
            totalCashBackText = parcel.readString()!!,
            totalCashBackSubText = parcel.readString()!!,
            taxesAndFees = Balance.CREATOR.createFromParcel(parcel),
            totalCost = Balance.CREATOR.createFromParcel(parcel),
            totalBookingCost = Balance.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<TravelPropertyBookingRate?> = arrayOfNulls(size)
    }
}
