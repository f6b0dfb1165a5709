/*
 * Parcels a titled button with its URL action. The title is written first, then the action through
 * its own writer, and both are read back in that order.
 */
package dosh.core.model

import android.os.Parcel
import android.os.Parcelable

data class ActionButton(val title: String, val action: UrlAction) : Parcelable {
    constructor(p: Parcel) : this(
        p.readString()!!,
        UrlAction.CREATOR.createFromParcel(p)
    )

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ActionButton> {
            override fun createFromParcel(parcel: Parcel) = ActionButton(parcel)
            override fun newArray(size: Int) = arrayOfNulls<ActionButton>(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        action.writeToParcel(parcel, 0)
    }
}
