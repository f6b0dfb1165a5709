/*
 * Holds the rate shown for a featured property and moves it through Android Parcels by hand.
 * writeToParcel and CREATOR.createFromParcel must walk the eight fields in the same order. Each of
 * the five nullable objects is preceded by an int flag, 1 when a value follows and 0 when it does
 * not. status is written as its enum name. Any mismatch in order or flags makes the reader take
 * the wrong bytes for every later field.
 */
package dosh.core.model.travel

import android.os.Parcel
import android.os.Parcelable
import dosh.core.model.CashBack
import dosh.core.model.CashBackRepresentableDetails
import dosh.core.model.wallet.Balance
import kotlinx.parcelize.parcelableCreator

data class TravelFeaturedPropertyRate(
    val propertyId: String,
    val avgNightlyCost: Balance?,
    val avgNightlyCostMinusCashBack: Balance?,
    val totalCashBack: CashBack?,
    val totalCashBackText: String,
    val status: TravelFeaturedPropertyRateStatus,
    val cashBackBonus: TravelCashBackBonus?,
    val totalCashBackWithBonus: CashBackRepresentableDetails.CashBackFixedDetails.CashBackMoneyDetails?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TravelFeaturedPropertyRate> {
        override fun createFromParcel(parcel: Parcel): TravelFeaturedPropertyRate {
            // Each flag must be read just before its object. For example, a 0 flag for
            // avgNightlyCost yields null, and the next int read is the flag for
            // avgNightlyCostMinusCashBack.
            return TravelFeaturedPropertyRate(
                parcel.readString()!!,
                if (parcel.readInt() != 0) Balance.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) Balance.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) CashBack.CREATOR.createFromParcel(parcel) else null,
                parcel.readString()!!,
                TravelFeaturedPropertyRateStatus.valueOf(parcel.readString()!!),
                if (parcel.readInt() != 0) TravelCashBackBonus.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) parcelableCreator<CashBackRepresentableDetails.CashBackFixedDetails.CashBackMoneyDetails>().createFromParcel(
                    parcel
                ) else null
            )
        }

        override fun newArray(size: Int): Array<TravelFeaturedPropertyRate?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(propertyId)

        if (avgNightlyCost != null) {
            parcel.writeInt(1)
            avgNightlyCost.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        if (avgNightlyCostMinusCashBack != null) {
            parcel.writeInt(1)
            avgNightlyCostMinusCashBack.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        if (totalCashBack != null) {
            parcel.writeInt(1)
            totalCashBack.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(totalCashBackText)
        // On read, valueOf throws IllegalArgumentException if this name is not a
        // TravelFeaturedPropertyRateStatus constant.
        parcel.writeString(status.name)

        if (cashBackBonus != null) {
            parcel.writeInt(1)
            cashBackBonus.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        // This value is read back through parcelableCreator, which finds the CREATOR of
        // CashBackMoneyDetails, unlike the explicit CREATOR objects used for the other nested
        // types.
        if (totalCashBackWithBonus != null) {
            parcel.writeInt(1)
            totalCashBackWithBonus.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }
}
