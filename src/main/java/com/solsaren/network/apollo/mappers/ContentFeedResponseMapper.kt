/*
 * Turns the next-page content feed query result into a ContentFeedResponse. It returns null when
 * the response has no content feed. Otherwise it keeps the feed id and passes the sections
 * fragment, together with the deep link manager, to ContentFeedMapper.
 */
package com.solsaren.network.apollo.mappers

import com.solsaren.network.apollo.mappers.feed.ContentFeedMapper

import dosh.core.deeplink.DeepLinkManager
import dosh.core.model.feed.ContentFeedResponse
import dosh.schema.model.authed.GetContentFeedNextPageQuery

object ContentFeedResponseMapper {

    fun fromGetContentFeedNextPageQuery(
        deepLinkManager: DeepLinkManager,
        data: GetContentFeedNextPageQuery.Data
    ): ContentFeedResponse? {
        // The sectionsResponse fragment is read without a null check once a feed is present.
        return data.contentFeed()?.let { contentFeedResponse ->
            ContentFeedResponse(
                contentFeedResponse.id(),
                ContentFeedMapper.fromNullableContentFeedSectionsResponseDetails(
                    deepLinkManager,
                    contentFeedResponse.sectionsResponse().fragments().contentFeedSectionsResponseDetails()
                )
            )
        }
    }
}
