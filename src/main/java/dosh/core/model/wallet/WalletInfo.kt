/*
 * Combines the wallet's parcelable static data and titles with its transactions; only the
 * StaticData part is Parcelable.
 */
package dosh.core.model.wallet

import android.os.Parcelable
import dosh.core.model.Transactions
import kotlinx.parcelize.Parcelize

data class WalletInfo(
        val staticData: StaticData,
        val transactions: Transactions
) {

    /**
     * Only this part can be written to a Parcel.
     */
    @Parcelize
    data class StaticData(
            val wallet: Wallet,
            val transactionsTitle: String,
            val pendingTransactionsTitle: String
    ): Parcelable
}
