/*
 * Parcelable value pairing a bonus balance with a flag for whether it is available.
 */
package dosh.core.model

import android.os.Parcelable

import dosh.core.model.wallet.Balance

import kotlinx.android.parcel.Parcelize

@Parcelize
data class CardLinkBonus(
    val amount: Balance,
    val available: Boolean
) : Parcelable
