/*
 * Pairs a total amount with a cash-back amount, both as Balance values, and parcels them back to
 * back with no presence markers, so neither can be null.
 */
package dosh.core.model.travel

import android.os.Parcel
import android.os.Parcelable
import dosh.core.model.wallet.Balance

data class TravelFallbackComparableRate(
        val totalAmount: Balance,
        val cashbackAmount: Balance
): Parcelable {
    constructor(parcel: Parcel) : this(
            totalAmount = Balance.CREATOR.createFromParcel(parcel),
            cashbackAmount = Balance.CREATOR.createFromParcel(parcel)
    )

    /**
     * totalAmount goes first because the Parcel constructor reads the first Balance into
     * totalAmount and the second into cashbackAmount.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        totalAmount.writeToParcel(parcel, 0)
        cashbackAmount.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TravelFallbackComparableRate> {
        override fun createFromParcel(parcel: Parcel): TravelFallbackComparableRate {
            return TravelFallbackComparableRate(parcel)
        }

        override fun newArray(size: Int): Array<TravelFallbackComparableRate?> {
            return arrayOfNulls(size)
        }
    }
}
