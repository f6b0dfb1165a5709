/*
 * Parcels an address as three strings written and read in a fixed order. The two area fields may
 * be null.
 */
package dosh.core.model

import android.os.Parcel
import android.os.Parcelable

data class Address(val locality: String?, val administrativeArea: String?, val displayableAddress: String) :
        Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(locality)
            writeString(administrativeArea)
            writeString(displayableAddress)
        }
    }

    companion object CREATOR : Parcelable.Creator<Address> {
        /**
         * The !! throws if the third string read back is null.
         */
        override fun createFromParcel(parcel: Parcel): Address =
                Address(parcel.readString(), parcel.readString(), parcel.readString()!!)

        override fun newArray(size: Int): Array<Address?> = arrayOfNulls(size)
    }
}
