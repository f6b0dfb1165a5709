/*
 * BrandOfferNearbyDetails carries an id and an optional CashBackRepresentableDetails, and copies
 * itself through a Parcel. writeToParcel and CREATOR share one layout: the id string, an int
 * presence flag, then the cash-back data only when that flag is nonzero.
 */
package dosh.core.model.brand

import android.os.Parcel
import android.os.Parcelable
import dosh.core.model.CashBackRepresentableDetails
import kotlinx.parcelize.parcelableCreator

data class BrandOfferNearbyDetails(val id: String,
                                   val cashBack: CashBackRepresentableDetails?) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BrandOfferNearbyDetails> = object : Parcelable.Creator<BrandOfferNearbyDetails> {
            override fun createFromParcel(parcel: Parcel) = BrandOfferNearbyDetails(
                    parcel.readString()!!,
                    if (parcel.readInt() != 0) parcelableCreator<CashBackRepresentableDetails>().createFromParcel(parcel) else null
            )

            override fun newArray(size: Int): Array<BrandOfferNearbyDetails?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(id)
        // The flag must come before the nested data, so that the reader can decide whether to read
        // it.
        if (cashBack != null) {
            parcel.writeInt(1)
            cashBack.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }
}
