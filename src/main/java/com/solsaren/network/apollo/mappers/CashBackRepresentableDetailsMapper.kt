/*
 * Maps generated cashback fragments into the core CashBackRepresentableDetails, which pairs a
 * fixed part with a range part. Fixed details dispatch on the money or percentage subtype, and
 * each attaches its modifier through CashBackModifierRepresentableDetailsMapper. Range bounds go
 * through CashBackMapper instead. Core and schema classes share simple names, so fully qualified
 * names keep them apart.
 */
package com.solsaren.network.apollo.mappers

import dosh.schema.model.authed.fragment.CashBackMoneyDetails
import dosh.schema.model.authed.fragment.CashBackPercentageDetails
import dosh.schema.model.authed.fragment.CashBackRangeDetails

object CashBackRepresentableDetailsMapper {

    /**
     * The fixed and range parts are mapped independently, and either can end up null.
     */
    fun from(data: dosh.schema.model.authed.fragment.CashBackRepresentableDetails): dosh.core.model.CashBackRepresentableDetails {
        val fragments = data.fragments()
        return dosh.core.model.CashBackRepresentableDetails(
            cashBackFixedDetails = fromCashBackFixedDetails(fragments.cashBackFixedDetails()),
            cashBackRangeDetails = fromCashBackRangeDetails(fragments.cashBackRangeDetails())
        )
    }

    /**
     * Returns null for null input, and otherwise gives the same result as from.
     */
    fun fromNullableCashBackRepresentableDetails(data: dosh.schema.model.authed.fragment.CashBackRepresentableDetails?): dosh.core.model.CashBackRepresentableDetails? {
        return data?.let { from(data) }
    }

    /**
     * A money fragment goes through the nullable money mapper. A percentage fragment is built
     * inline, the same way as fromCashBackPercentageDetails. Null or any other subtype gives null.
     */
    fun fromCashBackFixedDetails(data: dosh.schema.model.authed.fragment.CashBackFixedDetails?): dosh.core.model.CashBackRepresentableDetails.CashBackFixedDetails? =
        when (data) {
            is dosh.schema.model.authed.fragment.CashBackFixedDetails.AsCashBackMoney -> fromNullableCashBackFixedMoneyDetails(
                data.fragments().cashBackMoneyDetails()
            )

            is dosh.schema.model.authed.fragment.CashBackFixedDetails.AsCashBackPercentage -> data.fragments()
                .cashBackPercentageDetails()?.let {
                    // A missing modifier fragment gives a null modifier through the modifier
                    // mapper's null branch.
                    dosh.core.model.CashBackRepresentableDetails.CashBackFixedDetails.CashBackPercentageDetails(
                        basisPoints = it.basisPoints(),
                        display = it.display(),
                        modifier = CashBackModifierRepresentableDetailsMapper.from(it.modifier()?.fragments()?.cashBackModifierDetails()),
                        label = it.label()
                    )
                }

            else -> null
        }

    /**
     * Returns null for null input, and otherwise delegates to fromCashBackFixedMoneyDetails.
     */
    fun fromNullableCashBackFixedMoneyDetails(data: CashBackMoneyDetails?): dosh.core.model.CashBackRepresentableDetails.CashBackFixedDetails.CashBackMoneyDetails? {
        return data?.let { fromCashBackFixedMoneyDetails(data) }
    }

    /**
     * The amount is read unconditionally through MoneyDetailsMapper. The modifier is optional, and
     * when it is absent the modifier mapper returns null.
     */
    fun fromCashBackFixedMoneyDetails(data: CashBackMoneyDetails): dosh.core.model.CashBackRepresentableDetails.CashBackFixedDetails.CashBackMoneyDetails {
        return dosh.core.model.CashBackRepresentableDetails.CashBackFixedDetails.CashBackMoneyDetails(
            amount = MoneyDetailsMapper.from(data.amount().fragments().moneyDetails()),
            display = data.display(),
            modifier = CashBackModifierRepresentableDetailsMapper.from(data.modifier()?.fragments()?.cashBackModifierDetails()),
            label = data.label()
        )
    }

    /**
     * Returns null for null input. Otherwise it builds the same percentage model as the inline
     * branch of fromCashBackFixedDetails.
     */
    fun fromCashBackPercentageDetails(data: CashBackPercentageDetails?): dosh.core.model.CashBackRepresentableDetails.CashBackFixedDetails.CashBackPercentageDetails? {
        return data?.let {
            dosh.core.model.CashBackRepresentableDetails.CashBackFixedDetails.CashBackPercentageDetails(
                basisPoints = it.basisPoints(),
                display = it.display(),
                modifier = CashBackModifierRepresentableDetailsMapper.from(it.modifier()?.fragments()?.cashBackModifierDetails()),
                label = it.label()
            )
        }
    }

    /**
     * A null range is returned as null, so the bounds are only read when the range exists.
     */
    private fun fromCashBackRangeDetails(data: CashBackRangeDetails?): dosh.core.model.CashBackRepresentableDetails.CashBackRangeDetails? {
        if (data == null) {
            return null
        }

        // If CashBackMapper yields null for either bound, the !! below throws a
        // NullPointerException instead of returning null.
        val min = CashBackMapper.mapToCashBackFixedDetails(data.min().fragments().cashBackFixedDetails())
        val max = CashBackMapper.mapToCashBackFixedDetails(data.max().fragments().cashBackFixedDetails())

        return dosh.core.model.CashBackRepresentableDetails.CashBackRangeDetails(
            min = min!!,
            max = max!!,
            display = data.display(),
            label = data.label()
        )
    }
}
