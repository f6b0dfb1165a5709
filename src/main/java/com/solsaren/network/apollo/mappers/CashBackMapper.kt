/*
 * Converts generated cash-back fragments into the core CashBackRepresentableDetails model, which
 * holds an optional fixed value and an optional range. A fixed value is either a percentage or a
 * money amount. A range's min and max are each fixed values mapped by the same
 * mapToCashBackFixedDetails. Null inputs and unrecognized subtypes come out as null rather than as
 * errors.
 */
package com.solsaren.network.apollo.mappers

import dosh.core.model.CashBackRepresentableDetails
import dosh.schema.model.authed.fragment.CashBackFixedDetails
import dosh.schema.model.authed.fragment.CashBackMoneyDetails
import dosh.schema.model.authed.fragment.CashBackRangeDetails

internal object CashBackMapper {

    fun mapToCashBackDetails(data: dosh.schema.model.authed.fragment.CashBackRepresentableDetails?): CashBackRepresentableDetails? {
        // A null input or null fragments gives null; otherwise a model is returned even when both
        // its fixed and range parts end up null.
        return data?.fragments()?.let {
            val cashBackFixedDetails = it.cashBackFixedDetails()
            val cashBackRangeDetails = it.cashBackRangeDetails()

            CashBackRepresentableDetails(
                cashBackFixedDetails?.let { cashBackFixedDetails -> mapToCashBackFixedDetails(cashBackFixedDetails) },
                cashBackRangeDetails?.let { cashBackRangeDetails -> mapToCashBackRangeDetails(cashBackRangeDetails) }
            )
        }
    }

    /**
     * Chooses by subtype. It returns null for a null input, for any subtype other than percentage
     * or money, or when the matched subtype lacks its details fragment.
     */
    fun mapToCashBackFixedDetails(data: CashBackFixedDetails?): CashBackRepresentableDetails.CashBackFixedDetails? {
        return when (data) {
            is CashBackFixedDetails.AsCashBackPercentage -> {
                data.fragments().cashBackPercentageDetails()?.let { details ->
                    CashBackRepresentableDetails.CashBackFixedDetails.CashBackPercentageDetails(
                        details.basisPoints(),
                        details.display(),
                        CashBackModifierRepresentableDetailsMapper.from(details.modifier()?.fragments()?.cashBackModifierDetails()),
                        details.label()
                    )
                }
            }
            is CashBackFixedDetails.AsCashBackMoney -> {
                data.fragments().cashBackMoneyDetails()?.let { details ->
                    CashBackRepresentableDetails.CashBackFixedDetails.CashBackMoneyDetails(
                        MoneyDetailsMapper.from(details.amount().fragments().moneyDetails()),
                        details.display(),
                        CashBackModifierRepresentableDetailsMapper.from(details.modifier()?.fragments()?.cashBackModifierDetails()),
                        details.label()
                    )
                }
            }
            else -> {
                null
            }
        }
    }

    /**
     * Maps a money fragment that is not wrapped in the fixed-details union, building the same
     * CashBackMoneyDetails as the money branch above.
     */
    fun mapToCashBackMoneyDetails(data: CashBackMoneyDetails?): CashBackRepresentableDetails.CashBackFixedDetails.CashBackMoneyDetails? {
        return data?.let {
            CashBackRepresentableDetails.CashBackFixedDetails.CashBackMoneyDetails(
                MoneyDetailsMapper.from(it.amount().fragments().moneyDetails()),
                it.display(),
                CashBackModifierRepresentableDetailsMapper.from(it.modifier()?.fragments()?.cashBackModifierDetails()),
                it.label()
            )
        }
    }

    private fun mapToCashBackRangeDetails(data: CashBackRangeDetails): CashBackRepresentableDetails.CashBackRangeDetails? {
        // If either bound's fragment is missing or maps to null, the early return drops the whole
        // range, so a range is never built with only one end.
        val min = data.min().fragments().cashBackFixedDetails()?.let { mapToCashBackFixedDetails(it) } ?: return null
        val max = data.max().fragments().cashBackFixedDetails()?.let { mapToCashBackFixedDetails(it) } ?: return null
        return CashBackRepresentableDetails.CashBackRangeDetails(
            min,
            max,
            data.display(),
            data.label()
        )
    }
}
