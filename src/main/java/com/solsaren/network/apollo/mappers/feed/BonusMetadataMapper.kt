/*
 * Builds the core BonusMetadata from a metadata fragment, copying title and subtitle and handing
 * state and the optional alert to their own mappers.
 */
package com.solsaren.network.apollo.mappers.feed

import dosh.core.deeplink.DeepLinkManager
import dosh.core.model.feed.BonusMetadata
import dosh.schema.model.authed.fragment.ContentFeedItemBonusMetadataDetails

object BonusMetadataMapper {

    fun from(deepLinkManager: DeepLinkManager, data: ContentFeedItemBonusMetadataDetails): BonusMetadata =
            BonusMetadata(
                    state = ContentFeedItemBonusStateMapper.from(data.state()),
                    title = data.title(),
                    subtitle = data.subtitle(),
                    alert = ContentFeedItemBonusAlertMapper.fromNullable(deepLinkManager, data.alert())
            )
}
