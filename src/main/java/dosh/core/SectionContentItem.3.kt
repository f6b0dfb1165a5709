package dosh.core

import dosh.core.model.IconActionButton
import dosh.core.model.Image
import dosh.core.model.PerformsDeepCopy
import dosh.core.model.UrlAction
import dosh.core.model.feed.Analytic
import dosh.core.model.feed.ContentFeedItemFeaturedDetails
import dosh.core.model.feed.ContentFeedItemOverlayPill
import dosh.core.model.feed.FeedItemFeaturedBackground
import dosh.core.model.feed.Venue

/**
 * Each subclass overrides id and passes that same value to this constructor.
 */
sealed class SectionContentItem constructor(
    open val id: String
) : PerformsDeepCopy<SectionContentItem> {

    // Items that do not bring an action of their own have none.
    open val action: UrlAction? = null

    data class ContentFeedItemFeatured(
        override val id: String,
        val analytics: List<Analytic>?,
        val title: String?,
        val subtitle: String?,
        override val action: UrlAction?,
        val icon: Image?,
        val background: FeedItemFeaturedBackground?,
        val details: ContentFeedItemFeaturedDetails?,
        val displaySize: DisplaySize,
        val iconActionButton: IconActionButton?,
        val pill: ContentFeedItemOverlayPill?
    ) : SectionContentItem(id) {
        enum class DisplaySize {
            DEFAULT,
            SHORT
        }

        // Only the details are copied deeply; all other properties are shared.
        override fun deepCopy(): ContentFeedItemFeatured = copy(
            details = details?.deepCopy()
        )
    }

    /**
     * Unlike the featured item, title and icon are required here; only analytics and action may be
     * null.
     */
    data class ContentFeedItemIconTitle(
        override val id: String,
        val analytics: List<Analytic>?,
        val title: String,
        override val action: UrlAction?,
        val icon: Image
    ) : SectionContentItem(id)

    /**
     * Map items do not override action, so the action inherited from SectionContentItem is always
     * null for them.
     */
    data class ContentFeedItemMap(
        override val id: String,
        val analytics: List<Analytic>?,
        val venues: List<Venue>
    ) : SectionContentItem(id)

    /**
     * Like the map item, an HTML text item keeps the null action.
     */
    data class ContentFeedItemHTMLText(
        override val id: String,
        val analytics: List<Analytic>?,
        val htmlText: String
    ) : SectionContentItem(id)
}
