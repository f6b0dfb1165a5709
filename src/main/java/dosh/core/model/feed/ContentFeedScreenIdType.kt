/*
 * Whether a feed screen's id is a content-feed id or a brand id.
 */
package dosh.core.model.feed

enum class ContentFeedScreenIdType {
    CONTENT_FEED_ID, BRAND_ID, UNKNOWN
}
