/*
 * A sealed layout type whose one variant carries a section direction.
 */
package dosh.core.model.feed

sealed class Layout {
    data class ContentFeedSectionLayoutBasicDetails(
        val direction: ContentFeedSectionLayoutDirection
    ) : Layout()
}
