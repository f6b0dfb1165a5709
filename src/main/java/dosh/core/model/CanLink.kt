/*
 * Pairs a yes/no link result with an optional Alert, parcelled as an int followed by the alert.
 */
package dosh.core.model

import android.os.Parcel
import android.os.Parcelable

data class CanLink(
    val result: Boolean,
    val alert: Alert?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readParcelable<Parcelable>(CanLink::class.java.classLoader) as Alert?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (result) 1 else 0)
        parcel.writeParcelable(alert, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CanLink> {
        override fun createFromParcel(parcel: Parcel): CanLink {
            return CanLink(parcel)
        }

        override fun newArray(size: Int): Array<CanLink?> {
            return arrayOfNulls(size)
        }
    }
}
