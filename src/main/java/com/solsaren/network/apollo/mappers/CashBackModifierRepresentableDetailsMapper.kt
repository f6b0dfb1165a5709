/*
 * Converts generated GraphQL cashback fragments into core cashback models, with a focus on
 * amplified (boosted) cashback. The two card overloads hand their fixed cashback fragment to
 * CashBackRepresentableDetailsMapper. The modifier overload picks an amplified variant from the
 * fragment's concrete subtype, then maps its inner cashback through the fixed-without-modifier
 * overload. CashBackRepresentableDetailsMapper calls back into the modifier overload, and the
 * inner cashback here is built with modifier = null, so a modifier never nests inside another.
 */
package com.solsaren.network.apollo.mappers

import com.solsaren.network.apollo.parsers.DoshFieldParser
import com.solsaren.network.apollo.parsers.FieldParser

import dosh.core.model.CashBackAmplifiedDetails
import dosh.core.model.CashBackModifierRepresentableDetails
import dosh.core.model.CashBackRepresentableDetails
import dosh.schema.model.authed.fragment.CashBackFixedWithoutModifierDetails
import dosh.schema.model.authed.fragment.CashBackModifierDetails
import dosh.schema.model.authed.fragment.ContentFeedItemSlideToRevealDetails
import dosh.schema.model.authed.fragment.ContentFeedItemTimeBasedOfferCardDetails

object CashBackModifierRepresentableDetailsMapper {

    /**
     * This is a public var on a singleton, so assigning it changes how start and end times are
     * parsed for every later caller.
     */
    var parser: FieldParser = DoshFieldParser()

    /**
     * Only the fixed cashback fragment is read. If it is neither money nor percentage, the wrapper
     * is built around null instead of failing.
     */
    fun from(data: ContentFeedItemTimeBasedOfferCardDetails.CashBack): CashBackModifierRepresentableDetails {
        val fragments = data.fragments()
        return CashBackModifierRepresentableDetails(
            CashBackRepresentableDetailsMapper.fromCashBackFixedDetails(fragments.cashBackFixedDetails())
        )
    }

    /**
     * This has the same mapping as the time-based offer card overload, but for the slide-to-reveal
     * card type.
     */
    fun from(data: ContentFeedItemSlideToRevealDetails.CashBack): CashBackModifierRepresentableDetails {
        val fragments = data.fragments()
        return CashBackModifierRepresentableDetails(
            CashBackRepresentableDetailsMapper.fromCashBackFixedDetails(fragments.cashBackFixedDetails())
        )
    }

    /**
     * Null input, or any subtype not listed, yields null. A time-range modifier gets both start
     * and end parsed. A countdown keeps only end. A plain amplified modifier carries just the
     * inner cashback, which may itself be null.
     */
    fun from(data: CashBackModifierDetails?): CashBackAmplifiedDetails? {
        return when (data) {
            is CashBackModifierDetails.AsCashBackAmplifiedTimeRange -> CashBackAmplifiedDetails.CashBackAmplifiedTimeRange(
                from(data.cashBack().fragments().cashBackFixedWithoutModifierDetails()),
                parser.toDateTime(data.start()),
                parser.toDateTime(data.end())
            )
            is CashBackModifierDetails.AsCashBackAmplifiedCountdown -> CashBackAmplifiedDetails.CashBackAmplifiedCountDown(
                from(data.cashBack().fragments().cashBackFixedWithoutModifierDetails()),
                parser.toDateTime(data.end())
            )
            is CashBackModifierDetails.AsCashBackAmplified -> CashBackAmplifiedDetails.CashBackAmplified(
                from(data.cashBack().fragments().cashBackFixedWithoutModifierDetails())
            )
            else -> null
        }
    }

    /**
     * The modifier is fixed to null in both branches. Any other subtype returns null.
     */
    fun from(data: CashBackFixedWithoutModifierDetails): CashBackRepresentableDetails.CashBackFixedDetails? {
        return when (data) {
            is CashBackFixedWithoutModifierDetails.AsCashBackPercentage -> CashBackRepresentableDetails.CashBackFixedDetails.CashBackPercentageDetails(
                basisPoints = data.basisPoints(),
                display = data.display(),
                label = data.label(),
                modifier = null
            )

            is CashBackFixedWithoutModifierDetails.AsCashBackMoney -> CashBackRepresentableDetails.CashBackFixedDetails.CashBackMoneyDetails(
                amount = MoneyDetailsMapper.from(data.amount().fragments().moneyDetails()),
                display = data.display(),
                label = data.label(),
                modifier = null
            )

            else -> null
        }
    }
}
