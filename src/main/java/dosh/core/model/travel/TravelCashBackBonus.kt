/*
 * Holds optional text for a travel cash-back bonus, along with a cash-back value and a promo code,
 * and sends them through an Android Parcel. writeToParcel and the Parcel constructor must handle
 * the fields in the same order: three strings, then a presence flag that may be followed by the
 * CashBack, then the promo code.
 */
package dosh.core.model.travel

import android.os.Parcel
import android.os.Parcelable
import dosh.core.model.CashBack

data class TravelCashBackBonus(
        val title: String? = null,
        val headline: String? = null,
        val paragraph: String? = null,
        val cashBack: CashBack? = null,
        val promoCode: String? = null
): Parcelable {
    constructor(parcel: Parcel) : this(
        title = parcel.readString(),
        headline = parcel.readString(),
        paragraph = parcel.readString(),
        cashBack = parcel.readInt().let {
            if (it != 0) {
                CashBack.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
        },
        promoCode = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(headline)
        parcel.writeString(paragraph)
        // The 1/0 marker lets the reader tell a missing cashBack from a present one.
        if (cashBack != null) {
            parcel.writeInt(1)
            cashBack.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(promoCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TravelCashBackBonus> {
        override fun createFromParcel(parcel: Parcel): TravelCashBackBonus {
            return TravelCashBackBonus(parcel)
        }

        override fun newArray(size: Int): Array<TravelCashBackBonus?> {
            return arrayOfNulls(size)
        }
    }
}
