/*
 * Turns a content feed section's layout union into a core Layout, keeping only the basic layout
 * and carrying over its direction.
 */
package com.solsaren.network.apollo.mappers.feed

import dosh.core.model.feed.Layout
import dosh.schema.model.authed.fragment.ContentFeedSectionDetails
import dosh.schema.model.authed.fragment.ContentFeedSectionLayoutBasicDetails

internal object LayoutMapper {
    /**
     * Any layout type other than Basic gives null.
     */
    fun from(data: ContentFeedSectionDetails.Layout): Layout? = when (data) {
        is ContentFeedSectionDetails.AsContentFeedSectionLayoutBasic -> fromContentFeedSectionLayoutBasicDetails(
            data.fragments().contentFeedSectionLayoutBasicDetails()
        )
        else -> null
    }

    /**
     * Returns null when the fragment is absent; otherwise the direction is converted by
     * ContentFeedSectionLayoutDirectionMapper and wrapped in the basic layout.
     */
    fun fromContentFeedSectionLayoutBasicDetails(data: ContentFeedSectionLayoutBasicDetails?): Layout.ContentFeedSectionLayoutBasicDetails? =
        data?.let {
            Layout.ContentFeedSectionLayoutBasicDetails(ContentFeedSectionLayoutDirectionMapper.from(it.direction()))
        }
}
