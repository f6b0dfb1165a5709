/*
 * Describes an alert with a title, a body, two button labels, a flag and a nested UrlAction, and
 * flattens it into a Parcel that CREATOR can rebuild.
 */
package dosh.core.model

import android.os.Parcel
import android.os.Parcelable

data class UrlAlert(
        val title: String,
        val body: String,
        val action: UrlAction,
        val actionButton: String,
        val cancelButton: String,
        val actionIsPrimary: Boolean
) : Alert, Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them, and UrlAction's creator reads
     * the nested action in place, between the body and the button labels.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            UrlAction.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(body)
        // The action is written inline with no null marker, so the reader expects it at this exact
        // position.
        action.writeToParcel(parcel, 0)
        parcel.writeString(actionButton)
        parcel.writeString(cancelButton)
        // The Boolean is stored as an int, 1 for true and 0 for false.
        parcel.writeInt(if (actionIsPrimary) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UrlAlert> {
        override fun createFromParcel(parcel: Parcel): UrlAlert {
            return UrlAlert(parcel)
        }

        override fun newArray(size: Int): Array<UrlAlert?> {
            return arrayOfNulls(size)
        }
    }
}
