/*
 * Lets an optional line item and two flags travel inside an Android Parcel. The secondary
 * constructor must read fields in exactly the order writeToParcel writes them: presence marker,
 * line item, enabled, supported.
 */
package dosh.core.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class AccountTransactions(val lineItem: LineItem?, val enabled: Boolean, val supported: Boolean) :
    Parcelable {
    /**
     * Reads a presence marker first. Any nonzero int means a LineItem follows and is rebuilt by
     * its generated creator; zero yields null.
     */
    constructor(p: Parcel) : this(
        if (p.readInt() != 0) {
            parcelableCreator<LineItem>().createFromParcel(p)
        } else {
            null
        },
        p.readInt() != 0, p.readInt() != 0
    )

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AccountTransactions> {
            override fun createFromParcel(parcel: Parcel) = AccountTransactions(parcel)
            override fun newArray(size: Int) = arrayOfNulls<AccountTransactions>(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The 1/0 marker lets the reader tell a missing line item from a present one, so it must
        // come before the item's own data.
        if (lineItem != null) {
            parcel.writeInt(1)
            lineItem.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        // Booleans are stored as ints, 1 for true, which the reader's != 0 check turns back into
        // true.
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeInt(if (supported) 1 else 0)
    }
}
