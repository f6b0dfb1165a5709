/*
 * Defines a closed set of four parcelable data variants. Because the base class is sealed, a
 * `when` over it can cover every variant without an else branch. Only the cash-back variant holds
 * a list, each item carrying both the previous and current balance for a brand.
 */
package dosh.core.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

sealed class AppOpenInterstitial : Parcelable {
    @Parcelize
    data class CashBackDeposit(
        val items: List<CashBackDepositItem>
    ) : AppOpenInterstitial() {
        @Parcelize
        data class CashBackDepositItem(
            val title: String,
            val body: String,
            val brandLogo: Image,
            val brandId: String,
            val brandName: String,
            val favorited: Boolean,
            val previousBalance: MoneyDetails,
            val currentBalance: MoneyDetails
        ) : Parcelable
    }

    @Parcelize
    data class AlertModal(
        val actionButton: UrlAlert,
        val isBlocking: Boolean
    ) : AppOpenInterstitial()

    @Parcelize
    data class BonusShare(
        val title: String,
        val subtitle: String,
        val body: String
    ) : AppOpenInterstitial()

    @Parcelize
    data class BonusTransact(
        val title: String,
        val subtitle: String,
        val body: String,
        val brandLogo: Image,
        val transactionDescription: FormattedText
    ) : AppOpenInterstitial()
}
