/*
 * Enumerates the kinds of inline header entries; each subtype fixes its scroll effect through the
 * constructor argument it passes to the base class.
 */
package dosh.core.model.feed

import dosh.core.SectionContentItem

sealed class InlineHeaderItem(
    val scrollEffect: InlineHeaderScrollEffect,
) {
    data class SearchBar(
        val search: SectionContentItem.ContentFeedItemSearch,
    ) : InlineHeaderItem(InlineHeaderScrollEffect.NONE)

    data class SegmentBar(
        val segments: List<Segment>,
    ) : InlineHeaderItem(InlineHeaderScrollEffect.SHADOW)

    data class FilterBar(
        val filterBar: ContentFeedFilterBar,
    ) : InlineHeaderItem(InlineHeaderScrollEffect.FADE)

    /**
     * Margin holds no data, so one shared object stands for it, with no scroll effect.
     */
    object Margin : InlineHeaderItem(InlineHeaderScrollEffect.NONE)
}
