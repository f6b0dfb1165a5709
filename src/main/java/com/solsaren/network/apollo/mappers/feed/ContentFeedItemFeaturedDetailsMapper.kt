/*
 * Turns a featured-details fragment from the authed schema into the core model's featured details,
 * choosing by the fragment's concrete subtype. The public entry point sends a callout to one
 * private builder and a cash-back to the other. Each builder reads the fragment's fields and hands
 * nested fragments to other mappers. The deep-link manager is passed only where an action button
 * is built.
 */
package com.solsaren.network.apollo.mappers.feed

import com.solsaren.network.apollo.mappers.ActionButtonMapper
import com.solsaren.network.apollo.mappers.CashBackRepresentableDetailsMapper
import com.solsaren.network.apollo.mappers.OfferItemActivationDetailsMapper
import com.solsaren.network.apollo.parsers.DoshFieldParser

import dosh.core.deeplink.DeepLinkManager
import dosh.core.model.feed.ContentFeedItemFeaturedDetails
import dosh.schema.model.authed.fragment.ContentFeedItemFeaturedDetails as FragmentContentFeedItemFeaturedDetails

object ContentFeedItemFeaturedDetailsMapper {
    fun from(deepLinkManager: DeepLinkManager, data: FragmentContentFeedItemFeaturedDetails?): ContentFeedItemFeaturedDetails? {
        // Null matches neither is check, so null input and any other subtype both fall to else and
        // give null.
        return when (data) {
            is FragmentContentFeedItemFeaturedDetails.AsContentFeedItemFeaturedCallout -> {
                fromAsContentFeedItemFeaturedCallout(deepLinkManager, data)
            }
            is FragmentContentFeedItemFeaturedDetails.AsContentFeedItemFeaturedCashBack -> {
                fromAsContentFeedItemFeaturedCashBack(data)
            }
            else -> null
        }
    }

    /**
     * The callout's button is read without null checks and mapped through the deep-link manager,
     * while the subtitle is copied as is.
     */
    private fun fromAsContentFeedItemFeaturedCallout(deepLinkManager: DeepLinkManager, data: FragmentContentFeedItemFeaturedDetails.AsContentFeedItemFeaturedCallout): ContentFeedItemFeaturedDetails.Callout {
        return ContentFeedItemFeaturedDetails.Callout(
            button = ActionButtonMapper.from(deepLinkManager, data.button().fragments().urlActionButtonDetails()),
            subtitle = data.subtitle()
        )
    }

    /**
     * Activation details and expiration may be absent and then stay null. A present expiration is
     * parsed into a date-time by a new DoshFieldParser.
     */
    private fun fromAsContentFeedItemFeaturedCashBack(data: FragmentContentFeedItemFeaturedDetails.AsContentFeedItemFeaturedCashBack): ContentFeedItemFeaturedDetails.CashBack {
        return ContentFeedItemFeaturedDetails.CashBack(
            cashBack = CashBackRepresentableDetailsMapper.from(data.cashBack().fragments().cashBackRepresentableDetails()),
            cashBackPreface = data.cashBackPreface(),
            activationDetails = OfferItemActivationDetailsMapper.fromNullableOfferItemActivationDetails(data.activationDetails()?.fragments()?.offerItemActivationDetails()),
            expiration = data.expiration()?.let { DoshFieldParser().toDateTime(it) }
        )
    }

}
