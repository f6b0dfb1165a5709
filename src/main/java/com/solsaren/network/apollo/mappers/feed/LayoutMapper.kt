package com.solsaren.network.apollo.mappers.feed

import dosh.core.model.feed.Layout
import dosh.schema.model.authed.fragment.ContentFeedSectionDetails
import dosh.schema.model.authed.fragment.ContentFeedSectionLayoutBasicDetails

internal object LayoutMapper {
    /**
     * The three generated Basic variants hold the same fragment, so they map the same way. Any
     * other layout type gives null.
     */
    fun from(data: ContentFeedSectionDetails.Layout): Layout? = when (data) {
        is ContentFeedSectionDetails.AsContentFeedSectionLayoutBasic -> fromContentFeedSectionLayoutBasicDetails(
            data.fragments().contentFeedSectionLayoutBasicDetails()
        )
        is ContentFeedSectionDetails.AsContentFeedSectionLayoutBasic1 -> fromContentFeedSectionLayoutBasicDetails(
            data.fragments().contentFeedSectionLayoutBasicDetails()
        )
        is ContentFeedSectionDetails.AsContentFeedSectionLayoutBasic2 -> fromContentFeedSectionLayoutBasicDetails(
            data.fragments().contentFeedSectionLayoutBasicDetails()
        )
        else -> null
    }

    /**
     * Null details give null. Only the direction is carried over.
     */
    fun fromContentFeedSectionLayoutBasicDetails(data: ContentFeedSectionLayoutBasicDetails?): Layout.ContentFeedSectionLayoutBasicDetails? =
        data?.let {
            Layout.ContentFeedSectionLayoutBasicDetails(ContentFeedSectionLayoutDirectionMapper.from(it.direction()))
        }
}
