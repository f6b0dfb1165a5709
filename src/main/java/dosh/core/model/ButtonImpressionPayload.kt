/*
 * Carries an offer's id, URL, rank and cash-back details for an impression, as a Parcelable whose
 * fields travel in the fixed order string, string, int, details.
 */
package dosh.core.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class ButtonImpressionPayload(
    val offerId: String,
    val url: String,
    val rank: Int,
    val cashBackRepresentableDetails: CashBackRepresentableDetails
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcelableCreator<CashBackRepresentableDetails>().createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(offerId)
        parcel.writeString(url)
        parcel.writeInt(rank)
        // Details are written inline with no presence flag or class name, which matches the
        // constructor's direct parcelableCreator read; the field is non-null, so no flag is
        // needed.
        cashBackRepresentableDetails.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ButtonImpressionPayload> {
        override fun createFromParcel(parcel: Parcel): ButtonImpressionPayload {
            return ButtonImpressionPayload(parcel)
        }

        override fun newArray(size: Int): Array<ButtonImpressionPayload?> {
            return arrayOfNulls(size)
        }
    }
}
