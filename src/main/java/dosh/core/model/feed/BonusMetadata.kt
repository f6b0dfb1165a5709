/*
 * Bundles a feed item's bonus state, title, optional subtitle and optional alert as a Parcelable;
 * writeToParcel and CREATOR.createFromParcel must keep the same field order: state, title,
 * subtitle, alert flag, then the alert.
 */
package dosh.core.model.feed

import android.os.Parcel
import android.os.Parcelable

data class BonusMetadata(
        val state: ContentFeedItemBonusState,
        val title: String,
        val subtitle: String?,
        val alert: ContentFeedItemBonusAlert?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The state travels as its constant name and is restored with valueOf, which throws on a
        // name the enum does not have.
        parcel.writeString(state.name)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        // A presence flag precedes the optional alert
        alert?.apply {
            parcel.writeInt(1)
            writeToParcel(parcel, 0)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<BonusMetadata> {
        /**
         * A null state or title string in the parcel throws here through !!.
         */
        override fun createFromParcel(parcel: Parcel) = BonusMetadata(
                ContentFeedItemBonusState.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() != 0) ContentFeedItemBonusAlert.CREATOR.createFromParcel(parcel) else null)

        override fun newArray(size: Int) = arrayOfNulls<BonusMetadata>(size)
    }
}
