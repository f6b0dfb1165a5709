/*
 * Models a content-feed section as a sealed hierarchy of three data classes that share one set of
 * abstract properties, with Timed adding an expiration time. The base class derives display flags
 * from those properties: isMap checks the first content item, hasTitle hides titles on map
 * sections, and requiresVideoHeader combines a fixed id with isVertical. The base class keeps no
 * state of its own, so each derived flag is recomputed from the current property values on every
 * read.
 */
package dosh.core.model

import dosh.core.SectionContentItem
import dosh.core.model.feed.Analytic
import dosh.core.model.feed.Content
import dosh.core.model.feed.ContentFeedSectionLayoutDirection
import dosh.core.model.feed.ContentFeedSectionPill
import dosh.core.model.feed.Layout
import org.joda.time.DateTime

/**
 * Because the class is sealed, a when over Section is exhaustive with branches for only Standard,
 * Timed and Default.
 */
sealed class Section {

    abstract val id: String
    abstract val title: String?
    abstract val description: String?
    abstract val actionButton: ActionButton?
    abstract val canFallbackToInterface: Boolean
    abstract val layout: Layout?
    abstract val fallbackLayout: Layout.ContentFeedSectionLayoutBasicDetails?
    abstract val content: Content
    abstract val analytics: List<Analytic>?
    abstract val shouldAutoScroll: Boolean
    abstract val includeSeparator: Boolean
    abstract val pill: ContentFeedSectionPill?
    abstract val showsExpiredItems: Boolean
    abstract val titleIconBase64: Base64Image?
    abstract val titleAction: UrlAction?

    fun hasTitle(): Boolean = !title.isNullOrEmpty() && !isMap

    /**
     * isMap is false when content.items is null or empty, since firstOrNull then yields null. Only
     * the first item is checked, so a map item in second place does not count.
     */
    val isMap: Boolean
        get() = content.items?.firstOrNull() is SectionContentItem.ContentFeedItemMap

    /**
     * Example: id "newWaysToEarn" with a vertical basic-details layout gives true. The same id
     * with a horizontal layout, or any other id, gives false.
     */
    val requiresVideoHeader: Boolean
        get() = id == "newWaysToEarn" && isVertical()

    // The fallback layout is only consulted when the layout is not a basic-details layout.
    fun isVertical(): Boolean {
        val basicLayout = layout as? Layout.ContentFeedSectionLayoutBasicDetails
        if (basicLayout != null) return basicLayout.direction == ContentFeedSectionLayoutDirection.VERTICAL
        // When fallbackLayout is null, the ?. call yields null, which never equals VERTICAL, so
        // the result is false.
        return fallbackLayout?.direction == ContentFeedSectionLayoutDirection.VERTICAL
    }

    data class Standard(
        override val id: String,
        override val title: String?,
        override val description: String?,
        override val actionButton: ActionButton?,
        override val canFallbackToInterface: Boolean,
        override val layout: Layout?,
        override val fallbackLayout: Layout.ContentFeedSectionLayoutBasicDetails?,
        override val content: Content,
        override val analytics: List<Analytic>?,
        override val shouldAutoScroll: Boolean,
        override val includeSeparator: Boolean,
        override val pill: ContentFeedSectionPill?,
        override val showsExpiredItems: Boolean,
        override val titleIconBase64: Base64Image?,
        override val titleAction: UrlAction?
    ) : Section()

    /**
     * showsExpiredItems follows the defaulted pill, so a caller that omits pill must pass the
     * later arguments by name.
     */
    data class Timed(
        override val id: String,
        override val title: String?,
        override val description: String?,
        override val actionButton: ActionButton?,
        override val canFallbackToInterface: Boolean,
        override val layout: Layout?,
        override val fallbackLayout: Layout.ContentFeedSectionLayoutBasicDetails?,
        override val content: Content,
        override val analytics: List<Analytic>?,
        override val shouldAutoScroll: Boolean,
        override val includeSeparator: Boolean,
        val expiration: DateTime,
        override val pill: ContentFeedSectionPill? = null,
        override val showsExpiredItems: Boolean,
        override val titleIconBase64: Base64Image? = null,
        override val titleAction: UrlAction? = null
    ) : Section()

    /**
     * Data class equality also compares class, so a Default and a Standard with identical fields
     * are never equal.
     */
    data class Default(
        override val id: String,
        override val title: String?,
        override val description: String?,
        override val actionButton: ActionButton?,
        override val canFallbackToInterface: Boolean,
        override val layout: Layout?,
        override val fallbackLayout: Layout.ContentFeedSectionLayoutBasicDetails?,
        override val content: Content,
        override val analytics: List<Analytic>?,
        override val shouldAutoScroll: Boolean,
        override val includeSeparator: Boolean,
        override val pill: ContentFeedSectionPill? = null,
        override val showsExpiredItems: Boolean,
        override val titleIconBase64: Base64Image? = null,
        override val titleAction: UrlAction? = null
    ) : Section()
}
