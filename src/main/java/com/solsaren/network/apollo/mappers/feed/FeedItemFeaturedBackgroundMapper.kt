/*
 * Maps a featured item's background, which the schema delivers as either an image or a video, into
 * the matching core FeedItemFeaturedBackground subtype; unknown variants give null.
 */
package com.solsaren.network.apollo.mappers.feed

import com.solsaren.network.apollo.mappers.ImageMapper
import dosh.core.model.feed.FeedItemFeaturedBackground
import dosh.schema.model.authed.fragment.ContentFeedItemFeaturedBackground
import dosh.schema.model.authed.fragment.ImageDetails

internal object FeedItemFeaturedBackgroundMapper {

    fun from(data: ContentFeedItemFeaturedBackground): FeedItemFeaturedBackground? = when (data) {
        is ContentFeedItemFeaturedBackground.AsImage -> fromImageDetails(data.fragments().imageDetails())
        is ContentFeedItemFeaturedBackground.AsFeaturedContentVideo -> fromAsFeaturedContentVideo(data)
        else -> null
    }

    private fun fromAsFeaturedContentVideo(data: ContentFeedItemFeaturedBackground.AsFeaturedContentVideo?): FeedItemFeaturedBackground.AsVideo? =
        data?.let {
            // The thumbnail goes through fromNullable, so the video is still built when the
            // thumbnail has no image details; the playlist becomes the video's url.
            val image = ImageMapper.fromNullable(it.thumbnail().fragments().imageDetails())
            val url = it.playlist()
            FeedItemFeaturedBackground.AsVideo(image, url)
        }

    private fun fromImageDetails(data: ImageDetails?) =
        data?.let { FeedItemFeaturedBackground.AsImage(ImageMapper.from(it)) }
}
