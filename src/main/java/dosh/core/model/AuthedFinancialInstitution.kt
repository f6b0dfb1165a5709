/*
 * Carries a financial institution's optional icon, id and name across Android Parcels. The
 * secondary constructor and writeToParcel must keep the same field order, and CREATOR routes
 * unparcelling through that constructor.
 */
package dosh.core.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class AuthedFinancialInstitution(
    val icon: Image?,
    val id: String,
    val name: String
) : Parcelable {
    /**
     * Reads the int flag first, and only a nonzero flag makes it read Image fields inline, so
     * changing the flag or the field order would shift the reads of id and name.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcelableCreator<Image>().createFromParcel(parcel) else null,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag followed by the icon's own fields
        if (icon != null) {
            parcel.writeInt(1)
            icon.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AuthedFinancialInstitution> {
        override fun createFromParcel(parcel: Parcel): AuthedFinancialInstitution {
            return AuthedFinancialInstitution(parcel)
        }

        override fun newArray(size: Int): Array<AuthedFinancialInstitution?> {
            return arrayOfNulls(size)
        }
    }
}
