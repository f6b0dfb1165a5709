/*
 * Maps GraphQL welcome-offer fragments one to one into core WelcomeOfferDetails models, keeping
 * list order; an empty input gives an empty list. The logo and cash-back sub-fragments are read
 * directly and so are treated as required. Analytics and URL action are optional and are reached
 * through safe calls.
 */
package com.solsaren.network.apollo.mappers.feed

import com.solsaren.network.apollo.mappers.CashBackRepresentableDetailsMapper
import com.solsaren.network.apollo.mappers.ImageMapper
import com.solsaren.network.apollo.mappers.UrlActionMapper
import dosh.core.deeplink.DeepLinkManager
import dosh.core.model.feed.WelcomeOfferDetails
import dosh.schema.model.authed.fragment.ContentFeedItemWelcomeOfferDetails

object WelcomeOfferDetailsMapper {

    /**
     * Cash back is taken only from the percentage fragment, so each offer must carry that shape.
     */
    fun mapToWelcomeOfferDetails(
        deepLinkManager: DeepLinkManager,
        list: List<ContentFeedItemWelcomeOfferDetails.Offer>,
    ): List<WelcomeOfferDetails> = list.map { offer ->
        WelcomeOfferDetails(
            id = offer.id(),
            title = offer.title(),
            image = ImageMapper.from(offer.logo().fragments().imageDetails()),
            cashBack = CashBackRepresentableDetailsMapper.fromCashBackPercentageDetails(offer.cashBack().fragments().cashBackPercentageDetails()),
            analytics = offer.analytics()?.map { AnalyticMapper.from(it.fragments().analyticPropertyDetails()) },
            action =  UrlActionMapper.fromNullableUrlActionDetails(deepLinkManager, offer.urlAction()?.fragments()?.urlActionDetails())
        )
    }
}
