/*
 * Holds four required strings: title, subtitle, body and button. It parcels them in that order,
 * and the parcel constructor reads them back positionally.
 */
package dosh.core.model.travel

import android.os.Parcel
import android.os.Parcelable

data class BookingConfirmationShareAlert(val title: String, val subtitle: String, val body: String, val button: String): Parcelable {

    /**
     * Every read is asserted non-null, so a parcel holding a null string in any of the four slots
     * throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * Order must mirror the parcel constructor, because the values are read by position, not by
     * key.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(body)
        parcel.writeString(button)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BookingConfirmationShareAlert> {
        override fun createFromParcel(parcel: Parcel): BookingConfirmationShareAlert {
            return BookingConfirmationShareAlert(parcel)
        }

        override fun newArray(size: Int): Array<BookingConfirmationShareAlert?> {
            return arrayOfNulls(size)
        }
    }

}
