/*
 * Carries whether a withdrawal is available plus an optional Alert, and parcels them as an int
 * flag followed by the alert.
 */
package dosh.core.model.wallet

import android.os.Parcel
import android.os.Parcelable
import dosh.core.model.Alert

class CanWithdraw(
        val available: Boolean,
        val alert: Alert?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // The Boolean is written as 1 or 0, and the reader treats any nonzero value as true.
            writeInt(if (available) 1 else 0)
            writeParcelable(alert, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<CanWithdraw> {
        override fun createFromParcel(parcel: Parcel): CanWithdraw {
            return with(parcel) {
                CanWithdraw(
                        available = readInt() != 0,
                        alert = readParcelable(CanWithdraw::class.java.classLoader)
                )
            }
        }

        override fun newArray(size: Int): Array<CanWithdraw?> = arrayOfNulls(size)
    }
}
