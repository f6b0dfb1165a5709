/*
 * Holds a card id, a card CVV nonce, the cardholder name and the billing address. It parcels them
 * with the Name written inline between the nonce and the address strings, and the parcel
 * constructor reads them back in that exact order.
 */
package dosh.core.model.travel

import android.os.Parcel
import android.os.Parcelable
import dosh.core.model.Name

data class TravelBillingInfo(val cardId: String, val cardCVVNonce: String, val name: Name, val address: String,
                             val city: String, val state: String, val zip: String): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TravelBillingInfo> = object: Parcelable.Creator<TravelBillingInfo> {
            override fun createFromParcel(source: Parcel): TravelBillingInfo {
                return TravelBillingInfo(source)
            }

            override fun newArray(size: Int): Array<TravelBillingInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Name is read through its creator directly because writeToParcel writes it inline, without
     * the marker readParcelable expects. Every string read is asserted non-null.
     */
    constructor(source: Parcel) : this(source.readString()!!, source.readString()!!, Name.CREATOR.createFromParcel(source),
        source.readString()!!, source.readString()!!, source.readString()!!, source.readString()!!)

    /**
     * Order is card id, nonce, name, address, city, state, zip, and it must match the parcel
     * constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cardId)
        dest.writeString(cardCVVNonce)
        name.writeToParcel(dest, 0)
        dest.writeString(address)
        dest.writeString(city)
        dest.writeString(state)
        dest.writeString(zip)
    }

    override fun describeContents(): Int {
        return 0
    }
}
