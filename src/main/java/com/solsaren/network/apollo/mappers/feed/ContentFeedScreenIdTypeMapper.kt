/*
 * Converts the core model's screen id type into the schema's enum, one constant to the matching
 * one, with UNKNOWN mapped to the schema's `$UNKNOWN` value.
 */
package com.solsaren.network.apollo.mappers.feed

import dosh.schema.model.authed.type.ContentFeedScreenIdType
import dosh.core.model.feed.ContentFeedScreenIdType as ModelContentFeedScreenIdType

object ContentFeedScreenIdTypeMapper {
    fun toIdType(type: ModelContentFeedScreenIdType) : ContentFeedScreenIdType {
        return when (type) {
            ModelContentFeedScreenIdType.CONTENT_FEED_ID -> ContentFeedScreenIdType.CONTENT_FEED_ID
            ModelContentFeedScreenIdType.BRAND_ID -> ContentFeedScreenIdType.BRAND_ID
            ModelContentFeedScreenIdType.UNKNOWN -> ContentFeedScreenIdType.`$UNKNOWN`
        }
    }
}
