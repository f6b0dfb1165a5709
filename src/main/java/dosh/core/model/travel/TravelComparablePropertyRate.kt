/*
 * Describes one provider's rate for a comparable property and parcels it. The rate has a nightly
 * and total cost, a total cash-back and its text, and a provider name with an optional logo. The
 * constructor reads exactly the sequence writeToParcel writes: two Balance values, a CashBack, two
 * strings, then a flag followed by the logo when it is present. A change on one side must be
 * mirrored on the other, or later fields are read from the wrong bytes.
 */
package dosh.core.model.travel

import android.os.Parcel
import android.os.Parcelable
import dosh.core.model.CashBack
import dosh.core.model.Image
import dosh.core.model.wallet.Balance
import kotlinx.parcelize.parcelableCreator

data class TravelComparablePropertyRate(
        val nightlyCost: Balance,
        val totalCost: Balance,
        val totalCashBack: CashBack,
        val totalCashBackText: String,
        val providerName: String,
        val providerLogo: Image?
): Parcelable {
    constructor(parcel: Parcel) : this(
            nightlyCost = Balance.CREATOR.createFromParcel(parcel),
            totalCost = Balance.CREATOR.createFromParcel(parcel),
            totalCashBack = CashBack.CREATOR.createFromParcel(parcel),
            totalCashBackText = parcel.readString()!!,
            providerName = parcel.readString()!!,
            providerLogo = parcel.readInt().let {
                if (it != 0) {
                    parcelableCreator<Image>().createFromParcel(parcel)
                } else {
                    null
                }
            }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        nightlyCost.writeToParcel(parcel, 0)
        totalCost.writeToParcel(parcel, 0)
        totalCashBack.writeToParcel(parcel, 0)
        parcel.writeString(totalCashBackText)
        parcel.writeString(providerName)
        if (providerLogo != null) {
            parcel.writeInt(1)
            providerLogo.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TravelComparablePropertyRate> {
        override fun createFromParcel(parcel: Parcel): TravelComparablePropertyRate {
            return TravelComparablePropertyRate(parcel)
        }

        override fun newArray(size: Int): Array<TravelComparablePropertyRate?> {
            return arrayOfNulls(size)
        }
    }
}
