/*
 * Models a pending money movement as a Parcelable base type with Deposit and Withdrawal data
 * subclasses that carry the same fields. Each subclass writes its fields to a Parcel in a fixed
 * order, and its nested Creator reads them back in that same order, so a change to one side must
 * be mirrored on the other. The base type writes a single int marker that only its own Creator
 * checks.
 */
package dosh.core.model

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.LocalDateTime
import kotlinx.parcelize.parcelableCreator

open class PendingTransaction : Parcelable {

    override fun describeContents() = 0

    /**
     * Writes only a marker of 1, which the base Creator turns back into a plain instance.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    class Creator : Parcelable.Creator<PendingTransaction> {
        override fun createFromParcel(parcel: Parcel): PendingTransaction? {
            // A 0 marker yields null; any other value builds a bare PendingTransaction with no
            // fields.
            return if (parcel.readInt() == 0) null else PendingTransaction()
        }

        override fun newArray(size: Int) = arrayOfNulls<PendingTransaction>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PendingTransaction> = Creator()
    }

    data class Deposit(
        val icon: Image?,
        val amount: MoneyDetails,
        val description: String,
        val information: String?,
        val alert: Alert?,
        val localDateTime: LocalDateTime,
        val transactionStatus: TransactionStatus? = null
    ) : PendingTransaction() {
        /**
         * The layout is icon flag and icon body, amount, description, information, alert, date,
         * then status flag and name. This does not call the base writer, so no base marker comes
         * before these fields.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The icon is written without its class name, so a leading 1 or 0 tells the Creator
            // whether an Image body follows.
            if (icon != null) {
                parcel.writeInt(1)
                icon.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }

            amount.writeToParcel(parcel, 0)
            parcel.writeString(description)
            parcel.writeString(information)
            // writeParcelable records the class name and handles null itself, so alert needs no
            // separate presence flag.
            parcel.writeParcelable(alert, flags)
            parcel.writeSerializable(localDateTime)

            // The enum is stored by name. For example, a null status writes only 0, and the reader
            // then skips the string.
            if (transactionStatus != null) {
                parcel.writeInt(1)
                parcel.writeString(transactionStatus.name)
            } else {
                parcel.writeInt(0)
            }
        }

        class Creator : Parcelable.Creator<Deposit> {
            /**
             * Reads in the exact write order. Description is asserted non-null because the writer
             * always stores a non-null String, and valueOf throws on an unknown status name.
             */
            override fun createFromParcel(parcel: Parcel) = Deposit(
                icon = if (parcel.readInt() != 0) parcelableCreator<Image>().createFromParcel(parcel) else null,
                amount = MoneyDetails.CREATOR.createFromParcel(parcel),
                description = parcel.readString()!!,
                information = parcel.readString(),
                alert = parcel.readParcelable(Deposit::class.java.classLoader),
                localDateTime = parcel.readSerializable()!! as LocalDateTime,
                transactionStatus = if (parcel.readInt() == 0) null else TransactionStatus.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int) = arrayOfNulls<Deposit>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Deposit> = Creator()
        }
    }

    data class Withdrawal(
        val icon: Image?,
        val amount: MoneyDetails,
        val description: String,
        val information: String?,
        val alert: Alert?,
        val localDateTime: LocalDateTime,
        val transactionStatus: TransactionStatus? = null
    ) : PendingTransaction() {
        /**
         * Uses the same parcel layout as Deposit, so both must stay in step with their Creators.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (icon != null) {
                parcel.writeInt(1)
                icon.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }

            amount.writeToParcel(parcel, 0)
            parcel.writeString(description)
            parcel.writeString(information)
            parcel.writeParcelable(alert, flags)
            parcel.writeSerializable(localDateTime)

            if (transactionStatus != null) {
                parcel.writeInt(1)
                parcel.writeString(transactionStatus.name)
            } else {
                parcel.writeInt(0)
            }
        }

        class Creator : Parcelable.Creator<Withdrawal> {
            /**
             * Mirrors Deposit's reader and uses Withdrawal's class loader to resolve the Alert
             * class.
             */
            override fun createFromParcel(parcel: Parcel) = Withdrawal(
                icon = if (parcel.readInt() != 0) parcelableCreator<Image>().createFromParcel(parcel) else null,
                amount = MoneyDetails.CREATOR.createFromParcel(parcel),
                description = parcel.readString()!!,
                information = parcel.readString(),
                alert = parcel.readParcelable(Withdrawal::class.java.classLoader),
                localDateTime = parcel.readSerializable()!! as LocalDateTime,
                transactionStatus = if (parcel.readInt() == 0) null else TransactionStatus.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int) = arrayOfNulls<Withdrawal>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Withdrawal> = Creator()
        }
    }
}
