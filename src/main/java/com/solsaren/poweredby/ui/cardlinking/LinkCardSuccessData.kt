/*
 * Holds the three strings shown after a card is linked and lets them travel through a Parcel.
 * writeToParcel writes title, message and button, and Creator reads them back in that same order.
 */
package com.solsaren.poweredby.ui.cardlinking

import android.os.Parcel
import android.os.Parcelable

/**
 *  Data rendered after a card has been linked successfully
 */
data class LinkCardSuccessData(
    val title: String,
    val message: String,
    val button: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeString(button)
    }

    class Creator : Parcelable.Creator<LinkCardSuccessData> {
        /**
         * Each readString is asserted non-null, so a parcel without all three strings throws
         * instead of building the object.
         */
        override fun createFromParcel(parcel: Parcel) =
            LinkCardSuccessData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

        override fun newArray(size: Int): Array<LinkCardSuccessData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LinkCardSuccessData> = Creator()
    }
}
