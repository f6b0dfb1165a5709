/*
 * Wraps one non-null text string as a Parcelable that writes and reads only that string.
 */
package dosh.core.model.feed

import android.os.Parcel
import android.os.Parcelable

data class CardText(
        val text: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
    }

    companion object CREATOR : Parcelable.Creator<CardText> {
        /**
         * A null string in the parcel throws through !!.
         */
        override fun createFromParcel(parcel: Parcel) = CardText(
                parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<CardText>(size)
    }

}
