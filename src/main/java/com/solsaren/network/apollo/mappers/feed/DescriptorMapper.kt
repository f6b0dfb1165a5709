/*
 * Converts feed card descriptors from the GraphQL schema into core Descriptor models, choosing the
 * result by the runtime variant of the schema union; pill variants go through fromNullable and
 * PillStyleMapper, and string variants keep only their text.
 */
package com.solsaren.network.apollo.mappers.feed

import dosh.core.model.feed.Descriptor
import dosh.schema.model.authed.fragment.ContentFeedItemCardDetails
import dosh.schema.model.authed.fragment.FeedItemPillDetails

internal object DescriptorMapper {
    /**
     * Only the pill and string variants are recognised; any other variant yields null rather than
     * throwing.
     */
    fun from(data: ContentFeedItemCardDetails.Descriptor): Descriptor? = when (data) {
        is ContentFeedItemCardDetails.AsFeedItemPill -> fromNullable(data.fragments().feedItemPillDetails())
        is ContentFeedItemCardDetails.AsContentFeedItemCardStringDescriptor -> fromFeedItemCardStringDescriptor(data)
        else -> null
    }

    private fun fromFeedItemCardStringDescriptor(
        data: ContentFeedItemCardDetails.AsContentFeedItemCardStringDescriptor
    ) = Descriptor.ContentFeedItemCardString(text = data.text())

    fun fromNullable(data: FeedItemPillDetails?): Descriptor.FeedItemPill? =
        data?.let { Descriptor.FeedItemPill(text = it.text(), style = PillStyleMapper.from(it.style())) }
}
