/*
 * Identifies an offer by id, token and network type, and parcels all three as strings with the
 * network stored by enum name. CREATOR is a @JvmField, so it is exposed as a static field on the
 * class.
 */
package dosh.core.model.travel

import android.os.Parcel
import android.os.Parcelable

data class TravelAffiliate(val offerId: String, val offerToken: String, val network: AffiliateNetworkType): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TravelAffiliate> = object: Parcelable.Creator<TravelAffiliate> {
            override fun createFromParcel(source: Parcel): TravelAffiliate {
                return TravelAffiliate(source)
            }

            override fun newArray(size: Int): Array<TravelAffiliate?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads in write order. valueOf throws IllegalArgumentException for a network name that
     * matches no constant.
     */
    constructor(source: Parcel) : this(source.readString()!!, source.readString()!!, AffiliateNetworkType.valueOf(source.readString()!!))

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(offerId)
        dest.writeString(offerToken)
        dest.writeString(network.name)
    }

    override fun describeContents(): Int {
        return 0
    }
}
