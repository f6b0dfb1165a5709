/*
 * Parcels an affiliate offer as three strings, with the network type stored by its enum name.
 */
package dosh.core.model

import android.os.Parcel
import android.os.Parcelable
import dosh.core.model.travel.AffiliateNetworkType

data class Affiliate(val offerId: String, val offerToken: String, val network: AffiliateNetworkType) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(offerId)
            writeString(offerToken)
            // On reading, valueOf turns this name back into the enum. It throws if no constant has
            // that name.
            writeString(network.name)
        }
    }

    companion object CREATOR : Parcelable.Creator<Affiliate> {
        /**
         * Reads the strings in write order, and any null fails its !! assertion.
         */
        override fun createFromParcel(parcel: Parcel): Affiliate =
            Affiliate(parcel.readString()!!, parcel.readString()!!, AffiliateNetworkType.valueOf(parcel.readString()!!))

        override fun newArray(size: Int): Array<Affiliate?> = arrayOfNulls(size)
    }
}
