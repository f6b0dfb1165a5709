/*
 * Parcels an account together with an optional toast. The account is written first, followed by an
 * int marker (1 or 0) telling whether toast data follows. The creator reads the values back in
 * that same order.
 */
package dosh.core.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class AddAccountResponse(val account: Account, val toast: Toast?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            account.writeToParcel(this, 0)
            // The writer and the creator must keep the same marker convention. If they differ, the
            // creator would read toast bytes that were never written, or skip bytes that were.
            if (toast != null) {
                writeInt(1)
                toast.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }

        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddAccountResponse> = object : Parcelable.Creator<AddAccountResponse> {
            // Kotlin evaluates arguments left to right, so the account is fully read before
            // readInt fetches the toast marker.
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                AddAccountResponse(
                    parcelableCreator<Account>().createFromParcel(parcel),
                    if (readInt() != 0)
                        Toast.CREATOR.createFromParcel(parcel)
                    else
                        null
                )
            }

            override fun newArray(size: Int): Array<AddAccountResponse?> = arrayOfNulls(size)
        }
    }
}
