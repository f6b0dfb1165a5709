/*
 * Holds a recommended rate, an optional refundable alternative and two optional Balance
 * differences, and round-trips them through a Parcel. The required rate is written bare, and each
 * optional field is preceded by an int flag that the private constructor checks before reading the
 * nested object.
 */
package dosh.core.model.travel

import android.os.Parcel
import android.os.Parcelable
import dosh.core.model.wallet.Balance
import kotlinx.parcelize.parcelableCreator

data class TravelRecommendedRate(
    val rate: TravelPropertyRate,
    val refundableRate: TravelPropertyRate?,
    val avgNightlyCostDifference: Balance?,
    val cashBackAmountDifference: Balance?
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcelableCreator<TravelPropertyRate>().createFromParcel(parcel),
        if (parcel.readInt() != 0) parcelableCreator<TravelPropertyRate>().createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) Balance.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) Balance.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        rate.writeToParcel(dest, 0)
        // apply writes 1 and returns the rate so it can serialize itself. A null field makes the
        // chain null, and the elvis writes 0 instead.
        refundableRate?.apply { writeInt(1) }?.writeToParcel(dest, 0) ?: writeInt(0)
        avgNightlyCostDifference?.apply { writeInt(1) }?.writeToParcel(dest, 0) ?: writeInt(0)
        cashBackAmountDifference?.apply { writeInt(1) }?.writeToParcel(dest, 0) ?: writeInt(0)
        // Makes the with block's value Unit, to match the override's return type.
        Unit
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TravelRecommendedRate> {
        override fun createFromParcel(parcel: Parcel): TravelRecommendedRate = TravelRecommendedRate(parcel)

        override fun newArray(size: Int): Array<TravelRecommendedRate?> = arrayOfNulls(size)
    }
}
