/*
 * Holds one bookable rate of a travel property as immutable data: nightly, tax and total prices as
 * Balance values, cash-back amounts with display texts, optional comparison rates and a refundable
 * flag, and it can be parceled between Android components.
 */
package dosh.core.model.travel

import android.os.Parcelable
import dosh.core.model.CashBack
import dosh.core.model.CashBackRepresentableDetails
import dosh.core.model.wallet.Balance
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, so any property added
 * here must also be parcelable.
 */
@Parcelize
data class TravelPropertyRate(
    val rateId: String,
    val name: String,
    val description: String?,
    val rateMessage: String?,
    val financialTerm: String?,
    val gateway: String?,
    val avgNightlyCost: Balance,
    val avgNightlyCostMinusCashBack: Balance?,
    val totalCashBack: CashBack,
    val totalCashBackText: String,
    val totalCashBackSubText: String,
    val taxesAndFees: Balance,
    val totalCost: Balance,
    val totalBookingCost: Balance,
    val comparablePropertyRates: List<TravelComparablePropertyRate>?,
    val cashBackBonus: TravelCashBackBonus?,
    val totalCashBackWithBonus: CashBackRepresentableDetails.CashBackFixedDetails.CashBackMoneyDetails?,
    val refundable: Boolean,
    val fallbackComparableRate: TravelFallbackComparableRate? = null
) : Parcelable
