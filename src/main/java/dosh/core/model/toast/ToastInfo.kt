/*
 * Holds a toast's optional title, body, display duration and theme. It parcels them as title,
 * body, duration, then theme name, and the parcel constructor reads the same four values in that
 * order.
 */
package dosh.core.model.toast

import android.os.Parcel
import android.os.Parcelable
import dosh.core.model.ToastTheme

open class ToastInfo (
    open val title: String? = null,
    open val body: String,
    open val duration: Long,
    open val theme: ToastTheme = ToastTheme.LIGHT): Parcelable {

    /**
     * Title may come back null because writeString accepts null. Body and theme name are asserted
     * non-null, so a null in either slot throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readLong(),
        ToastTheme.valueOf(parcel.readString()!!)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(body)
        parcel.writeLong(duration)
        // Theme is stored by enum name, and valueOf throws IllegalArgumentException on read if no
        // constant has that name.
        parcel.writeString(theme.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ToastInfo> {
        override fun createFromParcel(parcel: Parcel): ToastInfo {
            return ToastInfo(parcel)
        }

        override fun newArray(size: Int): Array<ToastInfo?> {
            return arrayOfNulls(size)
        }
    }
}
