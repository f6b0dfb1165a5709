/*
 * Moves a transaction row across Android parcels by hand. writeToParcel lays the fields out in a
 * fixed order, and CREATOR.createFromParcel reads them back in exactly that order, so any change
 * on one side must be matched on the other.
 */
package dosh.core.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

import org.joda.time.LocalDateTime
import kotlinx.parcelize.parcelableCreator

data class TransactionItem(
        val icon: Image?,
        val description: String,
        val isCashback: Boolean,
        val timestamp: LocalDateTime,
        val amount: MoneyDetails?,
        val alert: Alert?,
        val status: TransactionStatus,
        val type: TransactionType
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable nested objects get a 1/0 presence flag first, so the reader knows whether a
        // body follows. Without the flag, every later field would be read from the wrong position.
        if (icon != null) {
            dest.writeInt(1)
            icon.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }

        dest.writeString(this.description)
        dest.writeInt(if (isCashback) 1 else 0)
        // LocalDateTime goes through Java serialization, so the reader must cast the result back.
        dest.writeSerializable(this.timestamp)

        if (amount != null) {
            dest.writeInt(1)
            amount.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }

        // writeParcelable records the class and can store null, so alert needs no separate flag.
        dest.writeParcelable(this.alert, flags)
        // Enums travel by name and are restored with valueOf, which throws on an unknown name.
        dest.writeString(status.name)
        dest.writeString(type.name)
    }

    companion object CREATOR : Creator<TransactionItem> {
        override fun createFromParcel(parcel: Parcel): TransactionItem {

            val icon = if (parcel.readInt() != 0) {
                parcelableCreator<Image>().createFromParcel(parcel)
            } else {
                null
            }

            // description is non-null, so a missing string throws here.
            val description = parcel.readString()!!
            val isCashBack = parcel.readInt() != 0
            val timestamp = parcel.readSerializable() as LocalDateTime

            val amount = if (parcel.readInt() != 0) {
                MoneyDetails.CREATOR.createFromParcel(parcel)
            } else {
                null
            }

            val alert = parcel.readParcelable<Alert>(TransactionItem::class.java.classLoader)
            val status = TransactionStatus.valueOf(parcel.readString()!!)
            val type = TransactionType.valueOf(parcel.readString()!!)

            return TransactionItem(icon, description, isCashBack, timestamp, amount, alert, status, type)
        }

        override fun newArray(size: Int): Array<TransactionItem?> = arrayOfNulls(size)
    }
}
