/*
 * Maps a hero-offer rule fragment into the feed OfferRule. The fragment's activatable flag goes
 * into the model's activable field. The icon is decoded through Base64ImageMapper and is read
 * without null checks.
 */
package com.solsaren.network.apollo.mappers.offer

import com.solsaren.network.apollo.mappers.Base64ImageMapper

import dosh.core.model.feed.OfferRule
import dosh.schema.model.authed.fragment.ContentFeedItemHeroOfferDetails

object OfferRuleMapper {
    fun fromOfferRule(data: ContentFeedItemHeroOfferDetails.OfferRule): OfferRule {
        return OfferRule(
            activable = data.activatable(),
            description = data.description(),
            icon = Base64ImageMapper.fromBase64ImageDetails(data.icon().fragments().base64ImageDetails()),
            title = data.title()
        )
    }
}
