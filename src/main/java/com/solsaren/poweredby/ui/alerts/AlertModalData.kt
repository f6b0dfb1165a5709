/*
 * Holds the display and dismiss options of an alert modal and carries them across a Parcel.
 * writeToParcel and the private Parcel constructor must move the fields in one shared order,
 * because a Parcel is read back by position, not by name. Booleans travel as 1 or 0. The nullable
 * imageResId and orientation travel as a presence flag, followed by the value only when it is
 * present. Android rebuilds instances through CREATOR.
 */
package com.solsaren.poweredby.ui.alerts

import android.os.Parcel
import android.os.Parcelable
import android.view.Gravity
import androidx.annotation.DrawableRes
import com.solsaren.poweredby.ui.common.ActionButtonsView

data class AlertModalData(
    val imageUrl: String? = null,
    @DrawableRes val imageResId: Int? = null,
    val shouldHideImage: Boolean = false,
    val title: String? = null,
    val message: String? = null,
    val messageGravity: Int = Gravity.LEFT,
    val primaryButtonText: String? = null,
    val secondaryButtonText: String? = null,
    val tertiaryButtonText: String? = null,
    val dismissible: Boolean = true,
    val dismissibleType: DoshAlertModalFragment.AlertDismissibleType = DoshAlertModalFragment.AlertDismissibleType.Dismissible,
    val addSystemInsets: Boolean = false,
    val orientation: ActionButtonsView.Orientation? = null,
    val shouldPopWhenDismissed: Boolean = true
) : Parcelable {

    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it != 0) parcel.readInt() else null },
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readParcelable(AlertModalData::class.java.classLoader)!!,
        parcel.readInt() != 0,
        parcel.readInt().let { if (it != 0) ActionButtonsView.Orientation.valueOf(parcel.readString()!!) else null },
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        if (imageResId != null) {
            parcel.writeInt(1)
            parcel.writeInt(imageResId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (shouldHideImage) 1 else 0)
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeInt(messageGravity)
        parcel.writeString(primaryButtonText)
        parcel.writeString(secondaryButtonText)
        parcel.writeString(tertiaryButtonText)
        parcel.writeInt(if (dismissible) 1 else 0)
        parcel.writeParcelable(dismissibleType, flags)
        parcel.writeInt(if (addSystemInsets) 1 else 0)
        if (orientation != null) {
            parcel.writeInt(1)
            parcel.writeString(orientation.name)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (shouldPopWhenDismissed) 1 else 0)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Parcelable lookup
     * expects.
     */
    companion object CREATOR : Parcelable.Creator<AlertModalData> {
        override fun createFromParcel(parcel: Parcel): AlertModalData = AlertModalData(parcel)
        override fun newArray(size: Int): Array<AlertModalData?> = arrayOfNulls(size)
    }

}
