/*
 * A descriptor is either plain card text or pill text with a style.
 */
package dosh.core.model.feed

sealed class Descriptor {

    data class ContentFeedItemCardString(
        val text: String
    ) : Descriptor()

    data class FeedItemPill(
        val text: String,
        val style: PillStyle
    ) : Descriptor()
}
