/*
 * Builds the core ContentFeedItemBonusAlert from a bonus metadata alert, or returns null when
 * there is no alert.
 */
package com.solsaren.network.apollo.mappers.feed

import com.solsaren.network.apollo.mappers.ActionButtonMapper
import com.solsaren.network.apollo.mappers.FormattedTextMapper
import dosh.core.deeplink.DeepLinkManager
import dosh.core.model.feed.ContentFeedItemBonusAlert
import dosh.schema.model.authed.fragment.ContentFeedItemBonusMetadataDetails

object ContentFeedItemBonusAlertMapper {

    fun fromNullable(deepLinkManager: DeepLinkManager, data: ContentFeedItemBonusMetadataDetails.Alert?): ContentFeedItemBonusAlert? =
        data?.let {
            ContentFeedItemBonusAlert(
                title = data.title(),
                body = FormattedTextMapper.fromNullableContentFeedItemBonusMetadataDetailsBody(data.body()),
                actionButton = ActionButtonMapper.fromNullable(deepLinkManager, data.actionButton()?.fragments()?.urlActionButtonDetails())
            )
        }

}
