/*
 * Carries a property booking outcome: a required status plus an optional polling token, booking
 * id, alert and rate change alert. Parcelling stores the status by enum name, the two strings as
 * nullable strings, the alert through writeParcelable, and the rate change alert behind an int
 * flag. The parcel constructor reads these back in the same order.
 */
package dosh.core.model.travel

import android.os.Parcel
import android.os.Parcelable
import dosh.core.model.Alert

data class TravelBookPropertyResponse(val status: TravelPropertyBookingStatus, val statusPollingToken: String?, val bookingId: String?, val alert: Alert?, val rateChangeAlert: TravelPropertyRateChangeAlert?) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TravelBookPropertyResponse> = object: Parcelable.Creator<TravelBookPropertyResponse> {
            override fun createFromParcel(source: Parcel): TravelBookPropertyResponse {
                return TravelBookPropertyResponse(source)
            }

            override fun newArray(size: Int): Array<TravelBookPropertyResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    constructor(source: Parcel) : this(
        TravelPropertyBookingStatus.valueOf(source.readString()!!),source.readString(), source.readString(),
        source.readParcelable<Alert>(TravelBookPropertyResponse::class.java.classLoader),
        if (source.readInt() != 0) {
            TravelPropertyRateChangeAlert.CREATOR.createFromParcel(source)
        } else {
            null
        })

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // valueOf on read throws if the status name matches no constant.
        dest.writeString(status.name)
        dest.writeString(statusPollingToken)
        dest.writeString(bookingId)
        dest.writeParcelable(alert, flags)
        // A presence flag precedes the optional rate change alert
        rateChangeAlert?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, 0)
        } ?: dest.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

}
