/*
 * Holds a serialized image string, a scale factor and an optional tint colour as a Parcelable,
 * written and read back in the order string, int, tint.
 */
package dosh.core.model

import android.os.Parcel
import android.os.Parcelable

data class Base64Image(
    val serializedImage: String,
    val scaleFactor: Int,
    val tintColor: DynamicColor? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readParcelable(Base64Image::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serializedImage)
        parcel.writeInt(scaleFactor)
        // writeParcelable records the tint's class name before its contents, so reading needs a
        // class loader; a null tint round-trips as null.
        parcel.writeParcelable(tintColor, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Base64Image> {
        override fun createFromParcel(parcel: Parcel): Base64Image {
            return Base64Image(parcel)
        }

        override fun newArray(size: Int): Array<Base64Image?> {
            return arrayOfNulls(size)
        }
    }
}
