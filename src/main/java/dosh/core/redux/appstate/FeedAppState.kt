/*
 * Keeps per-feed state keyed by navigation action, and offers lookups plus a visitor over every
 * loaded section item.
 */
package dosh.core.redux.appstate

import dosh.core.SectionContentItem
import dosh.core.deeplink.DeepLinkAction
import dosh.core.model.Section

data class FeedAppState(
    val entries: MutableMap<DeepLinkAction.FeedNavigation, FeedEntry> = mutableMapOf(),

    var isCertificatePinningEnabled: Boolean? = true,

    var offersLocked: Boolean? = null
) {
    fun getFeedEntryByAction(action: DeepLinkAction.FeedNavigation): FeedEntry? {
        return entries[action]
    }

    /**
     * Visits items entry by entry, then section by section; sections with a null item list are
     * skipped.
     */
    fun performActionOnFeedAppStateSectionItems(action: (item: SectionContentItem) -> Unit) {
        entries.values.forEach { feedEntry ->
            feedEntry.pagedData.items.forEach { section: Section ->
                section.content.items?.forEach { item ->
                    action(item)
                }
            }
        }
    }

    /**
     * Yields null when no entry's action is a ContentFeed with this id.
     */
    fun getMyFavoritesFeedEntry() = entries.values.firstOrNull {
        (it.action as? DeepLinkAction.FeedNavigation.ContentFeed)?.id == "ca_favorites_v1"
    }
}
