/*
 * An immutable account record with display texts, type, transfer and transaction data, parcelable
 * through Parcelize.
 */
package dosh.core.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Account(
    val accountId: String,
    val logo: Image?,
    val title: String,
    val subtitle: String,
    val type: AccountType,
    val transfers: AccountTransfers,
    val transactions: AccountTransactions
) : Parcelable
