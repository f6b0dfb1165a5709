/*
 * Turns an optional more-info fragment into the core OfferMoreInfo model, and returns null when no
 * fragment is given.
 */
package com.solsaren.network.apollo.mappers

import dosh.core.model.OfferMoreInfo
import dosh.schema.model.authed.fragment.OfferMoreInfoDetails

object OfferMoreInfoMapper {

    fun fromNullableOfferMoreInfoDetails(data: OfferMoreInfoDetails?): OfferMoreInfo? {
        return data?.let {
            // A null event or fragment anywhere in this chain hands null to the analytics mapper
            // instead of throwing.
            val analytics = UrlActionAnalyticsMapper.fromNullableAnalyticEventDetails(
                it.analyticEvent()?.fragments()?.analyticEventDetails()
            )
            OfferMoreInfo(
                title = data.title(),
                html = data.html(),
                analyticEvent = analytics
            )
        }
    }
}
