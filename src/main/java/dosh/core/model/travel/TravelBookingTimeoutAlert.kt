/*
 * A stateless singleton alert that parcels as a single int marker. Unparceling returns the same
 * object instance, so it keeps its identity when passed through a Parcel.
 */
package dosh.core.model.travel

import android.os.Parcel
import android.os.Parcelable
import dosh.core.model.Alert

object TravelBookingTimeoutAlert : Alert {
    @JvmField
    val CREATOR: Parcelable.Creator<TravelBookingTimeoutAlert?> = Creator()

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The 1 is the only data written. The reader treats it as "present" and returns the singleton.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    class Creator : Parcelable.Creator<TravelBookingTimeoutAlert?> {
        override fun createFromParcel(parcel: Parcel): TravelBookingTimeoutAlert? {
            // A 0 in the parcel yields null instead of the object.
            if (parcel.readInt() == 0) {
                return null
            }

            return TravelBookingTimeoutAlert
        }

        override fun newArray(size: Int): Array<TravelBookingTimeoutAlert?> {
            return arrayOfNulls(size)
        }
    }
}
