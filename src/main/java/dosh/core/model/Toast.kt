/*
 * Describes a toast with an optional title, required message, integer duration and a ToastTheme.
 * It parcels itself by hand through writeToParcel and a matching Creator exposed as CREATOR.
 */
package dosh.core.model

import android.os.Parcel
import android.os.Parcelable

data class Toast(
    val title: String? = null,
    val message: String,
    val duration: Int,
    val theme: ToastTheme = ToastTheme.LIGHT
) : Parcelable {
    /**
     * Writes title, message, duration, then the theme name. createFromParcel must read them in
     * this exact order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.title)
        parcel.writeString(this.message)
        parcel.writeInt(this.duration)
        parcel.writeString(this.theme.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Toast> {
        override fun createFromParcel(parcel: Parcel): Toast {
            // All four values are passed explicitly, so the constructor defaults for title and
            // theme never apply on read.
            return Toast(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                ToastTheme.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<Toast?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Toast> = Creator()
    }
}
