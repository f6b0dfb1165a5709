/*
 * Current minus previous balance, with a null amount counted as zero: current 500 and previous
 * null gives 500.
 */
@file:JvmName("AppOpenInterstitialKt")

package dosh.core.model

fun AppOpenInterstitial.CashBackDeposit.CashBackDepositItem.totalCashBack(): Int =
    (currentBalance.amount ?: 0) - (previousBalance.amount ?: 0)
