/*
 * Maps an overlay pill fragment to the core model pill, copying the title and mapping the optional
 * icon's image fragment through ImageMapper.
 */
package com.solsaren.network.apollo.mappers.feed

import com.solsaren.network.apollo.mappers.ImageMapper

import dosh.core.model.feed.ContentFeedItemOverlayPill
import dosh.schema.model.authed.fragment.ContentFeedItemOverlayPillDetails

object ContentFeedItemOverlayPillMapper {
    fun fromNullableContentFeedItemOverlayPillDetails(data: ContentFeedItemOverlayPillDetails?): ContentFeedItemOverlayPill? {
        // Null input gives null; otherwise it delegates to the non-null variant below.
        return data?.let { fromContentFeedItemOverlayPillDetails(data) }
    }

    fun fromContentFeedItemOverlayPillDetails(data: ContentFeedItemOverlayPillDetails): ContentFeedItemOverlayPill {
        return ContentFeedItemOverlayPill(
            title = data.title(),
            icon = ImageMapper.fromNullable(data.icon()?.fragments()?.imageDetails())
        )
    }
}
