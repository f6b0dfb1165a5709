/*
 * An Alert with title, body and button text plus an alignment that defaults to centered, parcelled
 * as three strings followed by an optional enum.
 */
package dosh.core.model

import android.os.Parcel
import android.os.Parcelable

data class BasicAlert(
    val title: String,
    val body: String,
    val button: String,
    val textAlignment: TextAlignment? = TextAlignment.CENTER
) : Alert, Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() != 0) TextAlignment.valueOf(parcel.readString()!!) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(body)
        parcel.writeString(button)
        // Writes 1 and then the enum's name when the alignment is set, or only 0 when it is not.
        // valueOf maps the name back, so renaming a constant breaks reading parcels that hold the
        // old name. A null alignment reads back as null, not CENTER.
        parcel.writeInt(textAlignment?.let { 1 } ?: 0)
        textAlignment?.let { parcel.writeString(it.name) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BasicAlert> {
        override fun createFromParcel(parcel: Parcel): BasicAlert {
            return BasicAlert(parcel)
        }

        override fun newArray(size: Int): Array<BasicAlert?> {
            return arrayOfNulls(size)
        }
    }
}
