/*
 * Lets a travel cash-back alert travel in a Parcel as a Payload. TravelCashBackAlertInfo writes
 * its url and title, then hands off to the nested CashBackTravelAlert, which writes five strings
 * and an Image. Reading repeats the same steps in the same order through the two CREATOR objects,
 * so writes and reads must stay in step.
 */
package com.solsaren.client.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import dosh.core.model.Image
import dosh.core.model.Payload
import kotlinx.parcelize.parcelableCreator

data class TravelCashBackAlertInfo(
    override val url: Uri?,
    override val title: String?,
    val cashBackTravelAlert: CashBackTravelAlert
) : Payload(url, title) {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(url, flags)
        parcel.writeString(title)
        // The alert's fields follow the title directly, with no marker, so createFromParcel must
        // read them right after the title.
        cashBackTravelAlert.writeToParcel(parcel, 0)
    }

    data class CashBackTravelAlert (
            val bookingId: String,
            val title: String,
            val subtitle: String,
            val body: String,
            val actionButton: String,
            val logo: Image
    ) : Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(bookingId)
            parcel.writeString(title)
            parcel.writeString(subtitle)
            parcel.writeString(body)
            parcel.writeString(actionButton)
            // The logo is written last, so the reader builds the Image only after the five
            // strings.
            logo.writeToParcel(parcel, 0)
        }
        companion object CREATOR : Parcelable.Creator<CashBackTravelAlert> {
            override fun createFromParcel(parcelIn: Parcel): CashBackTravelAlert {
                // Each readString is forced non-null, so a null string or a short parcel makes the
                // !! throw. The order is bookingId, title, subtitle, body, actionButton.
                return CashBackTravelAlert(
                        parcelIn.readString()!!,
                        parcelIn.readString()!!,
                        parcelIn.readString()!!,
                        parcelIn.readString()!!,
                        parcelIn.readString()!!,
                        parcelableCreator<Image>().createFromParcel(parcelIn)
                )
            }

            override fun newArray(size: Int): Array<CashBackTravelAlert?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<TravelCashBackAlertInfo> {
        override fun createFromParcel(parcelIn: Parcel): TravelCashBackAlertInfo {
            // Reads the url with this class's loader, then the title, then the alert, in
            // writeToParcel's order.
            return TravelCashBackAlertInfo(
                parcelIn.readParcelable(TravelCashBackAlertInfo::class.java.classLoader),
                parcelIn.readString(),
                CashBackTravelAlert.createFromParcel(parcelIn)
            )
        }

        override fun newArray(size: Int): Array<TravelCashBackAlertInfo?> {
            return arrayOfNulls(size)
        }
    }
}
