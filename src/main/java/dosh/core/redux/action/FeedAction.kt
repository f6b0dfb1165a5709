/*
 * Defines the reducer actions for content feeds, each of which mutates the app state when reduced.
 * By default, reduce(state) finds the FeedEntry for the action's feed navigation key and passes it
 * to reduce(feedEntry). If no entry is found, the action does nothing. Subclasses that must create
 * or drop entries, or touch state outside one entry, override reduce(state) and often still call
 * super. Fetch actions mark paging progress on pagedData, success actions drop expired items
 * before handing pages over, and error actions store actionError until ActionErrorHandled clears
 * it.
 */
package dosh.core.redux.action

import android.os.Parcelable

import dosh.core.Location
import dosh.core.SectionContentItem
import dosh.core.deeplink.DeepLinkAction
import dosh.core.exceptions.ActivateSlideToRevealException
import dosh.core.extensions.timeToEnd
import dosh.core.model.Pagination
import dosh.core.model.SearchLocation
import dosh.core.model.Section
import dosh.core.model.feed.Analytic
import dosh.core.model.feed.Bonus
import dosh.core.model.feed.Content
import dosh.core.model.feed.ContentFeed
import dosh.core.model.feed.ContentFeedScreen
import dosh.core.model.feed.ContentFeedScreenResponse
import dosh.core.model.feed.FeedContext
import dosh.core.redux.DoshAction
import dosh.core.redux.appstate.FavoriteState
import dosh.core.redux.appstate.FeedEntry
import dosh.core.redux.appstate.PaginatedData
import dosh.core.redux.appstate.PoweredByAppState
import dosh.core.utils.noOp

import kotlinx.android.parcel.Parcelize

sealed class FeedAction : DoshAction() {
    /**
     * Key that selects the target FeedEntry through getFeedEntryByAction; it is also the key
     * written to and removed from feedAppState.entries.
     */
    abstract val feedNavigationAction: DeepLinkAction.FeedNavigation

    override fun reduce(state: PoweredByAppState) {
        // A missing entry ends the reduction here, so an action aimed at a closed or never-opened
        // feed is silently ignored unless its subclass overrides this method.
        val feedEntry = state.feedAppState.getFeedEntryByAction(feedNavigationAction) ?: return

        reduce(feedEntry)
    }

    /**
     * Per-entry mutation; it runs only after the lookup above has found an entry, or when a
     * subclass override calls it.
     */
    protected abstract fun reduce(feedEntry: FeedEntry)

    data class Refresh(override val feedNavigationAction: DeepLinkAction.FeedNavigation) : FeedAction() {

        override fun reduce(state: PoweredByAppState) {
            // Unlike the base lookup, Refresh creates and registers a new entry when none exists,
            // so refreshing a feed that was never opened still starts a fetch; the second argument
            // is the sub-feed name for OfferSubFeed and null for other feeds.
            val feedEntry = state.feedAppState.getFeedEntryByAction(feedNavigationAction)
                ?: FeedEntry(feedNavigationAction, (feedNavigationAction as? DeepLinkAction.FeedNavigation.OfferSubFeed)?.name).also {
                    state.feedAppState.entries[feedNavigationAction] = it
                }

            reduce(feedEntry)
        }

        override fun reduce(feedEntry: FeedEntry) {
            // Reset must come before the fetch attempt, so the new first page is not treated as a
            // continuation of the pages being discarded.
            feedEntry.pagedData.reset()
            feedEntry.pagedData.onNextPageFetchingAttempt()
        }
    }

    object RefreshAll : FeedAction() {
        /**
         * Only names the main feed for the entry lookup; the per-entry step below changes nothing.
         */
        override val feedNavigationAction: DeepLinkAction.FeedNavigation.ContentFeed = DeepLinkAction.FeedNavigation.MAIN_FEED

        override fun reduce(feedEntry: FeedEntry) {}
    }

    data class LoadMore(override val feedNavigationAction: DeepLinkAction.FeedNavigation) : FeedAction() {
        override fun reduce(feedEntry: FeedEntry) {
            // No reset here, so the page fetched next is added after the pages already held.
            feedEntry.pagedData.onNextPageFetchingAttempt()
        }
    }

    data class RefreshForSegment(val segmentId: String, override val feedNavigationAction: DeepLinkAction.FeedNavigation) : FeedAction() {
        override fun reduce(feedEntry: FeedEntry) {
            // Only the segment changes; search fields and filters in the context are kept.
            feedEntry.feedContext = feedEntry.feedContext.copy(segmentId = segmentId)
        }
    }

    data class Search(val term: String, val location: Location?, val locationNormalized: SearchLocation?, override val feedNavigationAction: DeepLinkAction.FeedNavigation) : FeedAction() {
        override fun reduce(feedEntry: FeedEntry) {
            // The floating action card is dropped whenever a search starts.
            feedEntry.floatingActionCard = null
            feedEntry.searchAppState.apply {
                searchTerm = term
                // The this@Search label is needed because, inside apply, the bare name resolves to
                // the receiver's own property and the line would assign that property to itself.
                this.locationNormalized = this@Search.locationNormalized
                searchLocation = location
            }

            // Clears the first three context fields, keeping segment and filters
            feedEntry.feedContext = feedEntry.feedContext.copy(null, null, null)
        }
    }

    data class ClearSearch(override val feedNavigationAction: DeepLinkAction.FeedNavigation) : FeedAction() {
        override fun reduce(feedEntry: FeedEntry) {
            feedEntry.floatingActionCard = null
            feedEntry.searchAppState.apply {
                // The term becomes an empty string rather than null, while both location fields
                // become null.
                searchTerm = ""
                locationNormalized = null
                searchLocation = null
            }

            // Clears the first three context fields, keeping segment and filters
            feedEntry.feedContext = feedEntry.feedContext.copy(null, null, null)
        }
    }

    data class ApplyFilters(val showByOptions: List<FeedContext.ShowByOption>?, override val feedNavigationAction: DeepLinkAction.FeedNavigation) : FeedAction() {
        override fun reduce(feedEntry: FeedEntry) {
            // Replaces all filter groups at once; a null list clears every filter.
            feedEntry.feedContext = feedEntry.feedContext.copy(showByOptions = showByOptions)
        }
    }

    data class RemoveFilter(val optionId: String, override val feedNavigationAction: DeepLinkAction.FeedNavigation) : FeedAction() {
        override fun reduce(feedEntry: FeedEntry) {
            // Rebuilds the filter groups without optionId and drops groups left with no options,
            // e.g. removing x from [a:[x,y], b:[x]] gives [a:[y]]; removing y afterwards gives no
            // groups, which is stored as null rather than an empty list.
            val newShowByOptions = mutableListOf<FeedContext.ShowByOption>()
            feedEntry.feedContext.showByOptions?.forEach { showByOption ->
                val newOptions = showByOption.options.filter { it != optionId }
                if (newOptions.isNotEmpty()) {
                    newShowByOptions.add(
                        FeedContext.ShowByOption(
                            id = showByOption.id,
                            options = newOptions
                        )
                    )
                }
            }

            feedEntry.feedContext =
                feedEntry.feedContext.copy(showByOptions = if (newShowByOptions.isEmpty()) null else newShowByOptions)
        }
    }

    data class LoadMoreContentSection(val section: Section, val pagination: Pagination, override val feedNavigationAction: DeepLinkAction.FeedNavigation) : FeedAction() {
        override fun reduce(feedEntry: FeedEntry) {
            // Only raises the loading flag; LoadMoreSectionContentSuccess lowers it again. The
            // section and pagination fields are not read here.
            feedEntry.pagedData.loading = true
        }
    }

    @Parcelize
    data class RemoveOfferAction(val sectionId: String?, val itemId: String?, override val feedNavigationAction: DeepLinkAction.FeedNavigation) : FeedAction(), Parcelable {
        override fun reduce(feedEntry: FeedEntry) {
            // Remove the item, and the whole section once it has no items left.
            val section: Section = feedEntry.pagedData.items.firstOrNull { it.id == sectionId } ?: return
            val items = section.content?.items ?: return
            val item = items.firstOrNull { it.id == itemId }
            // When no item matches itemId, nothing is removed, but the section below is still
            // dropped if its item list was already empty.
            item?.let { items.remove(it) }
            if (items.isEmpty()) {
                feedEntry.pagedData.items.remove(section)
            }
        }
    }

    @Parcelize
    data class RemoveSectionAction(val sectionId: String?, override val feedNavigationAction: DeepLinkAction.FeedNavigation) : FeedAction(), Parcelable {
        override fun reduce(feedEntry: FeedEntry) {
            // Builds a new list without every section whose id matches, whereas RedeemBonus
            // removes only the first match, in place.
            feedEntry.pagedData.items = feedEntry.pagedData.items.filter { it.id != sectionId }.toMutableList()
        }
    }

    @Parcelize
    data class ActivateOfferAction(val sectionId: String?, val itemId: String?, override val feedNavigationAction: DeepLinkAction.FeedNavigation) : FeedAction(), Parcelable {
        override fun reduce(feedEntry: FeedEntry) {
            val section: Section = feedEntry.pagedData.items.firstOrNull { it.id == sectionId } ?: return
            val items = section.content?.items ?: return
            val item = items.firstOrNull { it.id == itemId }
            // The item stays in the list; only calculateModifierState is called on it, and a
            // missing section, item list or item makes this a no-op.
            item?.calculateModifierState()
        }
    }

    /**
     * Acts only when items[0] is a bonus item holding a ContentFeedItemBonusAwardStart and
     * items[1] is a bonus item; any other shape or a null list leaves the items untouched. Both
     * bonuses are cloned before change. With update true, both take the post-activation metadata
     * carried by the first bonus. With update false, each is rolled back.
     */
    protected fun handleBonusActivation(items: MutableList<SectionContentItem>?, update: Boolean) {
        items?.let {
            var metadata = (items.getOrNull(0) as? SectionContentItem.ContentFeedItemBonus)?.bonus as? Bonus.ContentFeedItemBonusAwardStart
            var nextBonus = (items.getOrNull(1) as? SectionContentItem.ContentFeedItemBonus)?.bonus
            if (metadata != null && nextBonus != null) {
                metadata = metadata.clone()
                nextBonus = nextBonus.clone()
                if (update) {
                    metadata.update(metadata.metadataAfterActivation)
                    nextBonus.update(metadata.nextBonusMetadataAfterActivation)
                } else {
                    metadata.rollback()
                    nextBonus.rollback()
                }
                // New wrapper items with the old ids replace the list slots, so each slot ends up
                // holding a fresh item object.
                items[0] = SectionContentItem.ContentFeedItemBonus(id = items[0].id, bonus = metadata)
                items[1] = SectionContentItem.ContentFeedItemBonus(id = items[1].id, bonus = nextBonus)
            }
        }
    }

    data class RedeemBonus(val sectionId: String, val bonusId: String, override val feedNavigationAction: DeepLinkAction.FeedNavigation) : FeedAction() {
        override fun reduce(feedEntry: FeedEntry) {
            // Removes only the first section with a matching id and stops; bonusId is not used
            // here.
            val it = feedEntry.pagedData.items.listIterator()
            while (it.hasNext()) {
                if (it.next().id == sectionId) {
                    it.remove()
                    break
                }
            }
        }
    }

    data class LoadContentFeedSuccess(val response: ContentFeedScreenResponse, override val feedNavigationAction: DeepLinkAction.FeedNavigation) : FeedAction() {
        override fun reduce(state: PoweredByAppState) {
            // The entry-level update runs first and only if the entry exists. offersLocked,
            // sessionID and the favorite below are written regardless.
            super.reduce(state)
            state.feedAppState.offersLocked = response.offersLocked
            state.sessionID = response.contentFeedScreen?.session

            (response.contentFeedScreen?.header as? ContentFeedScreen.Header.Logo)?.favoritedBrand?.let { favoritedBrand ->
                favoritedBrand.brandId?.let { brandId ->
                    favoritedBrand.brandName?.let { brandName ->
                        favoritedBrand.favorited?.let { favorited ->
                            state.favoritesMap[brandId] = FavoriteState(
                                    brandName,
                                    favorited,
                                    false,
                            )
                        }
                    }
                }
            }
        }

        override fun reduce(feedEntry: FeedEntry) {
            // Set before the null checks, so a response without a screen clears the header.
            feedEntry.contentFeedHeader = response.contentFeedScreen?.header
            response.contentFeedScreen?.let { contentFeedScreen ->
                contentFeedScreen.feed?.let { feed ->
                    feed.sections?.let {
                        // The empty state is updated only when the feed has a sections list.
                        feedEntry.emptyState = feed.emptyState

                        val sectionsFiltered = it.toMutableList()

                        // Drops items whose amplified cash-back interval has exactly zero time
                        // left. An item without an interval gets -1 and is kept. The removal acts
                        // on each section's own item list, not on a copy.
                        val iterator = sectionsFiltered.iterator()
                        while (iterator.hasNext()) {
                            val section = iterator.next()
                            val iteratorItems = section.content?.items?.iterator()
                            while (iteratorItems?.hasNext() == true) {
                                val nextItem = iteratorItems.next()
                                val timeLeft = nextItem.cashBackAmplifiedDetails?.interval?.timeToEnd() ?: -1L
                                if (timeLeft == 0L) {
                                    iteratorItems.remove()
                                }
                            }

                            // A section emptied this way, or empty on arrival, is dropped; a
                            // section with null content or items gives false here and stays.
                            if (section.content?.items?.isEmpty() == true) {
                                iterator.remove()
                            }
                        }

                        feedEntry.pagedData.onPageResponse(
                            pageItems = sectionsFiltered,
                            pagination = feed.pagination
                        )
                    }

                    // The inline header, floating card and context are updated only when the
                    // screen has a feed; otherwise their previous values remain.
                    feedEntry.inlineHeader = contentFeedScreen.inlineHeader

                    val floatingActionCard = contentFeedScreen.floatingActionCard
                    // The card is kept unless one of its buttons has a NotHandled deep link; a
                    // missing button or action gives null, which passes the check.
                    feedEntry.floatingActionCard = if (floatingActionCard != null &&
                            floatingActionCard.primaryActionButton?.action?.deepLinkAction !is DeepLinkAction.NotHandled &&
                            floatingActionCard.secondaryActionButton?.action?.deepLinkAction !is DeepLinkAction.NotHandled) {
                        floatingActionCard
                    } else {
                        null
                    }

                    // The context is replaced wholesale, so segment and filter choices now come
                    // from the response.
                    feedEntry.feedContext = contentFeedScreen.context
                }
            }
        }
    }

    data class LoadMoreSectionsSuccess(val response: ContentFeed, override val feedNavigationAction: DeepLinkAction.FeedNavigation, var reset: Boolean = false) : FeedAction() {

        override fun reduce(feedEntry: FeedEntry) {
            // The empty state is taken only while the entry holds no sections, so later pages do
            // not overwrite it.
            if (feedEntry.pagedData.items.isEmpty()) {
                feedEntry.emptyState = response.emptyState
            }

            response.sections?.let {
                // Same expiry filter as in LoadContentFeedSuccess: items with exactly zero time
                // left are removed, and sections left empty are dropped.
                val sectionsFiltered = it.toMutableList()

                val iterator = sectionsFiltered.iterator()
                while (iterator.hasNext()) {
                    val section = iterator.next()
                    val iteratorItems = section.content?.items?.iterator()
                    while (iteratorItems?.hasNext() == true) {
                        val nextItem = iteratorItems.next()
                        val timeLeft = nextItem.cashBackAmplifiedDetails?.interval?.timeToEnd() ?: -1L
                        if (timeLeft == 0L) {
                            iteratorItems.remove()
                        }
                    }

                    if (section.content?.items?.isEmpty() == true) {
                        iterator.remove()
                    }
                }
                // Reset happens only when the response has sections, so a null sections list
                // leaves old pages in place even with reset set.
                if (reset) {
                    feedEntry.pagedData.reset()
                }
                feedEntry.pagedData.onPageResponse(sectionsFiltered, response.pagination)
            }
        }
    }

    data class LoadMoreSectionContentSuccess(val content: Content, val section: Section, override val feedNavigationAction: DeepLinkAction.FeedNavigation) : FeedAction() {
        override fun reduce(feedEntry: FeedEntry) {
            // Find the right section and load more content
            feedEntry.pagedData.items.find {
                it.id == section.id
            }?.content?.let { sectionContent ->
                content.items?.let { sectionContent.items?.addAll(it) }
                sectionContent.pagination = content.pagination
            }

            // Cleared even when the section was not found, ending the state raised by
            // LoadMoreContentSection.
            feedEntry.pagedData.loading = false
        }
    }

    data class Close(override val feedNavigationAction: DeepLinkAction.FeedNavigation) : FeedAction() {

        override fun reduce(feedEntry: FeedEntry) {}

        /**
         * Overrides the base without calling super, so the entry is removed without any per-entry
         * step; a missing key changes nothing.
         */
        override fun reduce(state: PoweredByAppState) {
            state.feedAppState.entries.remove(feedNavigationAction)
        }
    }

    data class LoadMoreError(val error: Throwable, override val feedNavigationAction: DeepLinkAction.FeedNavigation) : FeedAction() {
        override fun reduce(feedEntry: FeedEntry) {
            // How the error is stored and whether loading stops is left to PaginatedData.onError.
            feedEntry.pagedData.onError(error)
        }
    }

    data class TrackContentFeedItemTapped(override val feedNavigationAction: DeepLinkAction.FeedNavigation, val analytics: List<Analytic>?) : FeedAction() {
        /**
         * The tracking actions carry analytics data and change no feed state here.
         */
        override fun reduce(feedEntry: FeedEntry) {}
    }

    data class TrackContentFeedSectionHeaderActionTapped(override val feedNavigationAction: DeepLinkAction.FeedNavigation, val analytics: List<Analytic>?) : FeedAction() {
        override fun reduce(feedEntry: FeedEntry) {}
    }

    data class TrackContentFeedUnlockTapped(override val feedNavigationAction: DeepLinkAction.FeedNavigation) : FeedAction() {
        override fun reduce(feedEntry: FeedEntry) {}
    }

    data class TrackLoadMoreVenuesTapped(val offerName: String, val offerId: String, override val feedNavigationAction: DeepLinkAction.FeedNavigation) : FeedAction() {
        override fun reduce(feedEntry: FeedEntry) {
            // Intended No Op
            noOp()
        }
    }

    data class ActivateBonus(val sectionId: String, val bonusId: String, override val feedNavigationAction: DeepLinkAction.FeedNavigation) : FeedAction() {
        override fun reduce(feedEntry: FeedEntry) {
            // A missing section or item list passes null, which handleBonusActivation ignores.
            val items = feedEntry.pagedData.items.firstOrNull { it.id == sectionId }?.content?.items

            handleBonusActivation(items = items, update = true)
        }
    }

    data class ActivateBonusError(val sectionId: String, val error: Throwable, override val feedNavigationAction: DeepLinkAction.FeedNavigation) : FeedAction() {
        override fun reduce(feedEntry: FeedEntry) {
            val items = feedEntry.pagedData.items.firstOrNull { it.id == sectionId }?.content?.items

            // Rolls the two bonuses back and keeps the error until ActionErrorHandled clears it.
            handleBonusActivation(items = items, update = false)

            feedEntry.actionError = error
        }
    }

    data class ActivateOfferRevealed(val offerId: String, val timeLeftToRedeem: Long, val analytic: List<Analytic>?, override val feedNavigationAction: DeepLinkAction.FeedNavigation) : FeedAction() {
        override fun reduce(feedEntry: FeedEntry) {}

        override fun reduce(state: PoweredByAppState) {
            // Matching slide-to-reveal cards are flagged before the per-entry step, which does
            // nothing for this action; timeLeftToRedeem and analytic are not read here.
            state.feedAppState.performActionOnFeedAppStateSectionItems { item ->
                if (item is SectionContentItem.ContentFeedItemSlideToRevealCard && item.id == offerId) {
                    item.isRevealed = true
                }
            }

            super.reduce(state)
        }
    }

    data class ActionErrorHandled(override val feedNavigationAction: DeepLinkAction.FeedNavigation) : FeedAction() {
        override fun reduce(feedEntry: FeedEntry) {
            feedEntry.actionError = null
        }
    }

    data class ActivateOfferRevealedFailed(val offerId: String, val error: Throwable, override val feedNavigationAction: DeepLinkAction.FeedNavigation) : FeedAction() {
        override fun reduce(feedEntry: FeedEntry) {
            // The cause is wrapped so the stored error can be told apart from other action errors.
            feedEntry.actionError = ActivateSlideToRevealException(error)
        }

        override fun reduce(state: PoweredByAppState) {
            // Undoes the revealed flag that ActivateOfferRevealed sets for the same offer id, then
            // stores the error through the per-entry step.
            state.feedAppState.performActionOnFeedAppStateSectionItems { item ->
                if (item is SectionContentItem.ContentFeedItemSlideToRevealCard && item.id == offerId) {
                    item.isRevealed = false
                }
            }

            super.reduce(state)
        }
    }

    data class RedeemBonusError(val index: Int, val section: Section, val error: Throwable, override val feedNavigationAction: DeepLinkAction.FeedNavigation) : FeedAction() {
        override fun reduce(feedEntry: FeedEntry) {
            // Reinserts the section removed by RedeemBonus; index must lie within 0 to the current
            // list size, or add throws.
            feedEntry.pagedData.items.add(index, section)

            feedEntry.actionError = error
        }
    }

    data class NavigateToChildFeed(override val feedNavigationAction: DeepLinkAction.FeedNavigation.OfferSubFeed) : FeedAction() {

        override fun reduce(feedEntry: FeedEntry) {}

        override fun reduce(state: PoweredByAppState) {
            // super only runs the empty per-entry step, then any existing entry is replaced by a
            // fresh one already marked loading. Navigating to the same sub-feed again therefore
            // discards its pages.
            super.reduce(state)
            val new = FeedEntry(feedNavigationAction, feedNavigationAction.name, pagedData = PaginatedData(loading = true))
            state.feedAppState.entries[feedNavigationAction] = new
        }
    }

    data class NavigateToContentFeed(override val feedNavigationAction: DeepLinkAction.FeedNavigation.ContentFeed) : FeedAction() {

        override fun reduce(feedEntry: FeedEntry) {}

        override fun reduce(state: PoweredByAppState) {
            super.reduce(state)
            // Titled from the navigation header. Unlike the child feed, it is created with default
            // paging data and not marked loading.
            val new = FeedEntry(feedNavigationAction, feedNavigationAction.header.title)
            state.feedAppState.entries[feedNavigationAction] = new
        }
    }

    data class DeepLinkActionTrigger(
        override val feedNavigationAction: DeepLinkAction.FeedNavigation,
        val deepLinkAction: DeepLinkAction,
    ) : FeedAction() {
        override fun reduce(feedEntry: FeedEntry) {}
    }

    data class UpdateCertificatePinningEnabled(
        override val feedNavigationAction: DeepLinkAction.FeedNavigation,
        val isEnabled: Boolean,
    ) : FeedAction() {
        override fun reduce(feedEntry: FeedEntry) {}

        override fun reduce(state: PoweredByAppState) {
            super.reduce(state)
            // The flag lives on feedAppState and is set whether or not the entry exists.
            state.feedAppState.isCertificatePinningEnabled = isEnabled
        }
    }

    @Parcelize
    data class UpdateListToReflectUnFavorite(val sectionId: String?, val itemId: String?, override val feedNavigationAction: DeepLinkAction.FeedNavigation) : FeedAction(), Parcelable {
        /**
         * These favorite actions carry section and item ids but leave the feed list unchanged
         * here.
         */
        override fun reduce(feedEntry: FeedEntry) {
            // Intended No Op.
        }
    }

    @Parcelize
    data class UpdateListToReflectFavorite(val sectionId: String?, val itemId: String?, override val feedNavigationAction: DeepLinkAction.FeedNavigation) : FeedAction(), Parcelable {
        override fun reduce(feedEntry: FeedEntry) {
            // Intended No Op.
        }
    }
}
