package dosh.core.redux.appstate

import com.solsaren.poweredby.ui.feed.EmptyState
import dosh.core.Location
import dosh.core.deeplink.DeepLinkAction
import dosh.core.model.Section
import dosh.core.model.feed.ContentFeedInlineHeader
import dosh.core.model.feed.ContentFeedScreen
import dosh.core.model.feed.FeedContext
import dosh.core.model.feed.FloatingActionCard

/**
 * [pagedData] The content feed items and pagination info
 * [feedContext] The search terms and coordinates used to generate the feed items.
 */
data class FeedEntry(
    val action: DeepLinkAction.FeedNavigation,
    val title: String? = null,
    val pagedData: PaginatedData<Section> = PaginatedData(),
    var inlineHeader: ContentFeedInlineHeader? = null,
    var emptyState: EmptyState? = null,
    var actionError: Throwable? = null,
    var floatingActionCard: FloatingActionCard? = null,
    var contentFeedHeader: ContentFeedScreen.Header? = null,

    var feedContext: FeedContext = FeedContext(),

    val searchAppState: SearchAppState = SearchAppState()
) {

    // The search state takes precedence over the given custom location, which takes precedence over the stored context.
    fun getCurrentFeedContext(customLocation: Location?): FeedContext {
        val location = when {
            searchAppState.searchLocation != null -> searchAppState.searchLocation
            customLocation != null -> customLocation
            else -> this.feedContext.searchCoordinate
        }
        // Copy keeps every other stored field; the search term and location name override the
        // stored ones only when non-null, so an unset search falls back to stored values.
        return this.feedContext.copy(
            searchText = searchAppState.searchTerm ?: this.feedContext.searchText,
            searchCoordinate = location,
            searchLocationName = searchAppState.locationSearchTerm
                ?: this.feedContext.searchLocationName
        )
    }

    /**
     * The search term to get displayed in the search screen that relates to the current context
     */
    fun getSearchTermToDisplay(): String? {
        // Order is the reverse of getCurrentFeedContext: the stored context text wins here, and
        // the search term shows only when the context has none.
        return this.feedContext.searchText ?: searchAppState.searchTerm
    }

    /**
     * The search location text that will be displayed in the search location field of the search screen.
     */
    fun getSearchLocationToDisplay(): String? {
        // Falls back to the normalized location's name, or null when both are missing.
        return this.feedContext.searchLocationName
            ?: searchAppState.locationNormalized?.name
    }
}
