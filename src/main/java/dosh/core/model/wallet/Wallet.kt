/*
 * Bundles a wallet's balances, an optional transfer capability and optional pending transactions,
 * and parcels them in one fixed sequence. Each Balance and the CanWithdraw write their fields
 * straight into the same parcel, not through writeParcelable, so createFromParcel must call their
 * CREATORs in exactly the same order. Each nullable part is preceded by a 1/0 presence flag that
 * the reader checks before reading further.
 */
package dosh.core.model.wallet

import android.os.Parcel
import android.os.Parcelable
import dosh.core.model.PendingTransaction

data class Wallet(
        val withdrawBalance: Balance,
        val pendingBalance: Balance,
        val canTransfer: CanWithdraw?,
        val minimumWithdrawBalance: Balance,
        val minimumWithdrawAmount: Balance,
        val totalBalance: Balance,
        val lifetimeBalance: Balance,
        val pendingTransactions: List<PendingTransaction>?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            withdrawBalance.writeToParcel(this, 0)
            pendingBalance.writeToParcel(this, 0)
            // The flag lets the reader return null without trying to read CanWithdraw fields that
            // were never written.
            if (canTransfer != null) {
                writeInt(1)
                canTransfer.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }
            minimumWithdrawBalance.writeToParcel(this, 0)
            minimumWithdrawAmount.writeToParcel(this, 0)
            totalBalance.writeToParcel(this, 0)
            lifetimeBalance.writeToParcel(this, 0)
            // The layout is flag, count, then each item with its class name via writeParcelable.
            // An empty list writes 1 then 0 and reads back as an empty list, not null.
            if (pendingTransactions != null) {
                writeInt(1)
                writeInt(pendingTransactions.size)
                pendingTransactions.forEach { writeParcelable(it, flags) }
            } else {
                writeInt(0)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Wallet> {
        override fun createFromParcel(parcel: Parcel): Wallet {
            return with(parcel) {
                Wallet(
                        withdrawBalance = Balance.CREATOR.createFromParcel(this),
                        pendingBalance = Balance.CREATOR.createFromParcel(this),
                        canTransfer = if (readInt() != 0) CanWithdraw.CREATOR.createFromParcel(this) else null,
                        minimumWithdrawBalance = Balance.CREATOR.createFromParcel(this),
                        minimumWithdrawAmount = Balance.CREATOR.createFromParcel(this),
                        totalBalance = Balance.CREATOR.createFromParcel(this),
                        lifetimeBalance = Balance.CREATOR.createFromParcel(this),
                        pendingTransactions = if (readInt() != 0) {
                            // The count written before the items tells the loop how many to read.
                            val size = this.readInt()
                            val mutableList = mutableListOf<PendingTransaction>()
                            // Counts down from the written size, so a size of 3 reads three items
                            // and a size of 0 reads none.
                            var index = size
                            while (index != 0) {
                                // Wallet's class loader resolves the PendingTransaction class
                                // named in the parcel.
                                mutableList.add(readParcelable<PendingTransaction>(Wallet::class.java.classLoader)!!)
                                index--
                            }
                            mutableList
                        } else null
                )
            }
        }

        override fun newArray(size: Int): Array<Wallet?> = arrayOfNulls(size)
    }
}
