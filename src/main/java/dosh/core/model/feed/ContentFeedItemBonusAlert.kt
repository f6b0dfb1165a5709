/*
 * Holds a bonus alert's title, optional formatted body and optional action button, and moves them
 * through an Android Parcel by hand. writeToParcel puts the title first, then for each optional
 * field a 1 or 0 flag followed by its data. CREATOR reads in that same order, so both sides must
 * change together.
 */
package dosh.core.model.feed

import android.os.Parcel
import android.os.Parcelable

import dosh.core.model.ActionButton
import dosh.core.model.FormattedText
import kotlinx.parcelize.parcelableCreator

data class ContentFeedItemBonusAlert(
    val title: String,
    val body: FormattedText?,
    val actionButton: ActionButton?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContentFeedItemBonusAlert> =
            object : Parcelable.Creator<ContentFeedItemBonusAlert> {
                override fun createFromParcel(parcel: Parcel): ContentFeedItemBonusAlert {
                    return ContentFeedItemBonusAlert(
                        parcel.readString()!!,
                        if (parcel.readInt() != 0) parcelableCreator<FormattedText>().createFromParcel(parcel) else null,
                        if (parcel.readInt() != 0) ActionButton.CREATOR.createFromParcel(parcel) else null
                    )
                }

                override fun newArray(size: Int): Array<ContentFeedItemBonusAlert?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        // The flag lets the reader tell a missing body from one that is present.
        if (body != null) {
            dest.writeInt(1)
            body.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (actionButton != null) {
            dest.writeInt(1)
            actionButton.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }
}
