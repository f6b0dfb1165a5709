/*
 * Converts a section's content fragment into a Content model holding its pagination and its mapped
 * items.
 */
package com.solsaren.network.apollo.mappers.feed

import com.solsaren.network.apollo.mappers.PaginationMapper

import dosh.core.deeplink.DeepLinkManager
import dosh.core.model.feed.Content
import dosh.schema.model.authed.fragment.ContentFeedSectionContentDetails

object ContentMapper {
    fun from(
        deepLinkManager: DeepLinkManager,
        data: ContentFeedSectionContentDetails,
    ): Content {
        return Content(
            pagination= PaginationMapper.from(data.pagination()),
            items = data.items()?.mapNotNull {
                SectionContentItemMapper.from(deepLinkManager, it)
            }?.toMutableList(),
        )
    }
}
