/*
 * Wraps an already formatted distance string so it can be passed through an Android Parcel.
 */
package dosh.core.model

import android.os.Parcel
import android.os.Parcelable

data class Distance(val formatted: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(formatted)
    }

    companion object CREATOR : Parcelable.Creator<Distance> {
        /**
         * Reads back the single string written by writeToParcel; a null string throws here.
         */
        override fun createFromParcel(parcel: Parcel): Distance = Distance(parcel.readString()!!)

        override fun newArray(size: Int): Array<Distance?> = arrayOfNulls(size)
    }
}
