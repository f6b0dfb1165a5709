/*
 * Brand holds an id, a name and an optional logo, and copies itself through an Android Parcel by
 * hand. CREATOR must read the fields in the same order that writeToParcel writes them, because the
 * parcel marks no field boundaries.
 */
package dosh.core.model.brand

import android.os.Parcel
import android.os.Parcelable
import dosh.core.model.Image
import kotlinx.parcelize.parcelableCreator

data class Brand(val id: String,
                 val name: String,
                 val logo: Image?) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Brand> = object : Parcelable.Creator<Brand> {
            override fun createFromParcel(parcel: Parcel): Brand = Brand(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() != 0) parcelableCreator<Image>().createFromParcel(parcel) else null
            )

            override fun newArray(size: Int): Array<Brand?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        logo?.let {
            parcel.writeInt(1)
            logo.writeToParcel(parcel, 0)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
    }
}
