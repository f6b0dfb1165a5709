/*
 * Converts an inline header fragment into the core ContentFeedInlineHeader by walking its sticky
 * items in order and turning each known kind into an InlineHeaderItem. Search bars go through
 * SectionContentItemMapper with the DeepLinkManager, and filter bars go through
 * ContentFeedFilterBarMapper. Segment bars are built here.
 */
package com.solsaren.network.apollo.mappers.feed

import dosh.core.deeplink.DeepLinkManager
import dosh.core.model.feed.ContentFeedInlineHeader
import dosh.core.model.feed.InlineHeaderItem
import dosh.core.model.feed.Segment
import dosh.schema.model.authed.fragment.ContentFeedInlineHeaderDetails

object ContentFeedInlineHeaderMapper {

    /**
     * A null fragment yields null, and a fragment with no sticky list yields a header with an
     * empty item list.
     */
    fun fromNullableInlineHeaderDetails(deepLinkManager: DeepLinkManager, details: ContentFeedInlineHeaderDetails?): ContentFeedInlineHeader? =
        details?.let {
            ContentFeedInlineHeader(
                headerItems = mapSticky(deepLinkManager, details.sticky())
            )
        }

    private fun mapSticky(deepLinkManager: DeepLinkManager, stickyItems: List<ContentFeedInlineHeaderDetails.Sticky>?): List<InlineHeaderItem> {
        val items = mutableListOf<InlineHeaderItem>()

        stickyItems?.forEach {
            // Subtypes not listed here are skipped, and a search bar whose mapper returns null is
            // left out, so the result can be shorter than the input.
            when(it) {
                is ContentFeedInlineHeaderDetails.AsContentFeedItemSearchBar ->
                    SectionContentItemMapper.fromContentFeedItemSearchBar(
                        deepLinkManager = deepLinkManager,
                        details = it.fragments().contentFeedItemSearchBarDetails()
                    )?.let { searchBar -> items.add(InlineHeaderItem.SearchBar(searchBar)) }
                is ContentFeedInlineHeaderDetails.AsContentFeedInlineHeaderSegmentBar ->
                    items.add(
                        InlineHeaderItem.SegmentBar(
                            segments = it.segments().map { segment -> Segment(segment.id(), segment.title()) }
                        )
                    )
                is ContentFeedInlineHeaderDetails.AsContentFeedInlineHeaderFilterBar ->
                    items.add(InlineHeaderItem.FilterBar(ContentFeedFilterBarMapper.fromContentFeedInlineHeaderDetails(it)))
            }
        }

        return items.toList()
    }

}
