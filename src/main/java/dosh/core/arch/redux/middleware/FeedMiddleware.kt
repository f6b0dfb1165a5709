/*
 * Redux middleware for feed actions: it passes each action down the chain, then starts network
 * requests, dispatches their success or error actions, and sets up timers. A RedeemBonus action is
 * handled before the reducer runs, and every other action is handled after next(action) returns. A
 * Refresh cancels the feed's in-flight requests, clears its countdown notifiers and scheduled
 * actions, then calls loadMore. loadMore then pages within the last section, fetches the next page
 * of sections, or fetches the first page. The success actions come back through this same
 * middleware, which registers countdowns and schedules removals or activations for the new items.
 * Requests are tracked per feed key in cancelableRequests so that a later refresh can cancel them.
 */
package dosh.core.arch.redux.middleware

import com.solsaren.network.threading.BaseThreadRepository
import com.solsaren.network.threading.CancelableRequest
import dosh.cae.analytics.FeedAnalyticsService
import dosh.cae.analytics.OffersAnalyticsService
import dosh.core.SectionContentItem
import dosh.core.arch.redux.translator.FeatureTranslator
import dosh.core.arch.redux.translator.FeedTranslator
import dosh.core.arch.redux.translator.RootStateTranslator
import dosh.core.arch.ui.utils.CountDownNotifierManager
import dosh.core.deeplink.DeepLinkAction
import dosh.core.model.CashBackAmplifiedDetails
import dosh.core.model.Section
import dosh.core.model.brand.OfferSelectionSource
import dosh.core.model.feed.ContentFeed
import dosh.core.model.feed.ContentFeedSectionLayoutDirection
import dosh.core.model.feed.Layout
import dosh.core.performance.PerformanceInspector
import dosh.core.redux.action.CardsAction
import dosh.core.redux.action.DelayAction
import dosh.core.redux.action.FeatureExperimentAction
import dosh.core.redux.action.FeedAction
import dosh.core.redux.action.LinkCardSuccess
import dosh.core.redux.action.OfferInterstitialActions
import dosh.core.redux.action.WelcomeOfferAction
import dosh.core.redux.appstate.BaseAppState
import dosh.core.redux.appstate.FeedEntry
import org.rekotlin.Action

/**
 * Middleware that handles actions related to all feed data
 */
open class FeedMiddleware(
    private val networkAPI: BaseThreadRepository,
    private val feedAnalyticsService: FeedAnalyticsService,
    private val countDownNotifierManager: CountDownNotifierManager,
    private val offersAnalyticsService: OffersAnalyticsService,
    private val feedTranslator: FeedTranslator,
    private val rootStateTranslator: RootStateTranslator,
    private val featureTranslator: FeatureTranslator,
    private val performanceInspector: PerformanceInspector,
) : ((Action) -> Unit, () -> BaseAppState?) -> ((Action) -> Unit) -> (Action) -> Unit {

    /**
     * In-flight requests grouped by feed navigation key, so the key type's equals and hashCode
     * decide which feeds share a list. addCancelableRequest fills it, cancelFeedRequests removes a
     * key, and cancelAllFeedRequests empties every list but keeps the keys.
     */
    private val cancelableRequests: HashMap<DeepLinkAction.FeedNavigation, MutableList<CancelableRequest>> = hashMapOf()

    /**
     * The curried form takes dispatch and a state getter, then the next middleware, and returns
     * the per-action handler. Actions dispatched from here re-enter this same handler, so a
     * Search, for example, comes back as a Refresh and reaches refresh().
     */
    override fun invoke(dispatch: (Action) -> Unit, state: () -> BaseAppState?): ((Action) -> Unit) -> (Action) -> Unit {
        return { next ->
            { action ->
                //perform actions before processing by reducer. State update might not happen right after
                //using this "state" and "dispatch" pollutes the "action" stream, so only use when necessary
                if (action is FeedAction.RedeemBonus) {
                    // This runs before next(action), so redeemBonus sees the feed's sections as
                    // they were before the reducer handles RedeemBonus.
                    val safeState = state()
                    if (safeState != null) {
                        redeemBonus(action, safeState, dispatch)
                    }
                }

                //pass the action down the chain
                next(action)

                // state() is read again after the reducer chain has run. If it is null, no
                // follow-up work happens, but the action has already been forwarded.
                val safeState = state()
                if (safeState != null) {
                    // Search, ClearSearch, RefreshForSegment, ApplyFilters and RemoveFilter only
                    // re-dispatch a Refresh for the same feed. RefreshAll, LinkCardSuccess,
                    // DeLink.Success and, through RefreshAll, ComingBackFromInterstitial all end
                    // in refreshAllFeeds. Actions not matched here go to the overridable
                    // handleOtherAction.
                    when (action) {
                        is FeedAction.LoadMore -> loadMore(action, safeState, dispatch)
                        is FeedAction.Refresh -> refresh(action, safeState, dispatch)
                        is FeedAction.Search -> dispatch(FeedAction.Refresh(action.feedNavigationAction))
                        is FeedAction.ClearSearch -> dispatch(FeedAction.Refresh(action.feedNavigationAction))
                        is FeedAction.RefreshForSegment -> dispatch(FeedAction.Refresh(action.feedNavigationAction))
                        is FeedAction.ApplyFilters -> dispatch(FeedAction.Refresh(action.feedNavigationAction))
                        is FeedAction.RemoveFilter -> dispatch(FeedAction.Refresh(action.feedNavigationAction))
                        is FeedAction.LoadMoreContentSection -> loadMoreContentForSection(action, safeState, dispatch)
                        is FeedAction.TrackContentFeedItemTapped -> feedAnalyticsService.trackContentFeedItemTapped(action.analytics)
                        is FeedAction.TrackContentFeedSectionHeaderActionTapped -> feedAnalyticsService.trackContentFeedSectionHeaderActionTapped(action.analytics)
                        is FeedAction.TrackLoadMoreVenuesTapped -> offersAnalyticsService.loadMoreTapped(action.offerId, action.offerName)

                        is FeedAction.LoadMoreSectionsSuccess -> initSection(action.response, action.feedNavigationAction, dispatch)
                        is FeedAction.ActivateBonus -> activateBonus(action, dispatch)
                        is FeedAction.ActivateOfferRevealed -> activateOfferRevealed(action, safeState, dispatch)
                        is FeedAction.RefreshAll, is LinkCardSuccess, is CardsAction.DeLink.Success -> refreshAllFeeds(safeState, dispatch)

                        is FeedAction.DeepLinkActionTrigger -> handleDeepLinkActionTrigger(action.deepLinkAction, dispatch)
                        is WelcomeOfferAction.ModalShown -> feedAnalyticsService.trackWelcomeOfferModalShown()
                        is WelcomeOfferAction.ActivateWelcomeOffer -> activateWelcomeOffer(action, safeState, dispatch)
                        is OfferInterstitialActions.ComingBackFromInterstitial -> dispatch(FeedAction.RefreshAll)
                        is FeedAction.LoadMoreSectionContentSuccess -> onLoadMoreSectionContentSuccess(action, dispatch)
                        else -> handleOtherAction(action, safeState, dispatch)
                    }
                }
            }
        }
    }

    /**
     * This refreshes the Data for a specific location
     *
     * We cancel current requests, cancel any timers, and fire the a request to reset the feed
     *
     * @param state Current State
     * @param action Action that triggered refresh
     * @param dispatch Dispatch function to send new actions
     */
    private fun refresh(action: FeedAction, state: BaseAppState, dispatch: (Action) -> Unit) {
        // cancel the pending requests for this feed
        cancelFeedRequests(action.feedNavigationAction)

        // clear all the registered CountDown Modifiers
        countDownNotifierManager.cleanNotifiersByLevel(getNotifiersLevel(action.feedNavigationAction))

        // clear all the scheduled actions
        dispatch(DelayAction.CancelByGroupId(getSchedulerActionGroupId(action.feedNavigationAction)))

        // The order matters: requests, notifiers and scheduled actions are cleared first, so
        // nothing left from the old feed runs after the new load. Which path loadMore takes
        // depends on the items left in state after the reducer handled this action.
        loadMore(action, state, dispatch)
    }

    /**
     * Init the required Controllers for each section
     *  - Count Downs
     *  - Scheduled Expirations
     *
     */
    private fun initSection(
        response: ContentFeed?,
        feedNavigationAction: DeepLinkAction.FeedNavigation,
        dispatch: (Action) -> Unit
    ) {
        // A null response or null sections list does nothing. Otherwise each section gets its
        // countdown notifiers and scheduled actions.
        response?.sections?.forEach { section ->
            initCountDowns(section, feedNavigationAction, dispatch)
        }
    }

    /**
     * Cancels the requests of every feed, then dispatches one Refresh per entry in the auth-aware
     * state. Each Refresh re-enters this middleware and reaches refresh(), which drops that feed's
     * emptied request list from the map.
     */
    fun refreshAllFeeds(state: BaseAppState, dispatch: (Action) -> Unit) {
        cancelAllFeedRequests()
        feedTranslator.getAuthAwareAppState(state)?.entries?.let { entriesMap ->
            entriesMap.forEach { feedEntry ->
                dispatch(FeedAction.Refresh(feedEntry.value.action))
            }
        }
    }

    /**
     * Try to load page + 1
     * Use the latest Cursor we have
     *
     * If no items are present, we do basically same as Refresh, to get first time data
     *
     * @param state Current State
     * @param action Action that triggered refresh
     * @param dispatch Dispatch function to send new actions
     */
    private fun loadMore(
        action: FeedAction,
        state: BaseAppState,
        dispatch: (Action) -> Unit
    ) {
        // If no entry exists for this feed, nothing is loaded.
        feedTranslator.getFeedEntryByAction(state, action.feedNavigationAction)?.also { feedEntry ->
            // Check if we can do an specific "Content Feed Section" pagination
            val lastSection = feedEntry.pagedData.items.lastOrNull()
            val lastSectionBody = lastSection?.content

            // True when the last section is laid out vertically with a basic-details layout,
            // checked on layout first and then on fallbackLayout. For example, a horizontal last
            // section gives false, and the feed-level path is used even if that section has more
            // pages.
            val didNextMonitorFromCA =
                (lastSection?.layout is Layout.ContentFeedSectionLayoutBasicDetails && (lastSection?.layout as Layout.ContentFeedSectionLayoutBasicDetails).direction == ContentFeedSectionLayoutDirection.VERTICAL) ||
                        (lastSection?.fallbackLayout is Layout.ContentFeedSectionLayoutBasicDetails && lastSection?.fallbackLayout?.direction == ContentFeedSectionLayoutDirection.VERTICAL)

            val sectionPagination = lastSectionBody?.pagination

            // A vertical last section that has more pages is paged on its own. The
            // LoadMoreContentSection action re-enters and reaches loadMoreContentForSection.
            if (didNextMonitorFromCA && sectionPagination != null && sectionPagination.hasNextPage) {
                dispatch(FeedAction.LoadMoreContentSection(lastSection, sectionPagination, action.feedNavigationAction))
            } else {
                loadFeed(state, feedEntry, dispatch)
            }
        }
    }

    /**
     * Chooses the first-page request or the next-page request, depending on whether any sections
     * are already loaded.
     */
    private fun loadFeed(
        appState: BaseAppState,
        feedEntry: FeedEntry,
        dispatch: (Action) -> Unit
    ) {
        if (feedEntry.pagedData.items.isNotEmpty()) {
            loadMoreNextPageSections(appState, feedEntry, dispatch)
        } else {
            loadContentFeed(appState, feedEntry, dispatch)
        }
    }

    private fun loadMoreContentForSection(
        action: FeedAction.LoadMoreContentSection,
        state: BaseAppState,
        dispatch: (Action) -> Unit
    ) {
        // Asks for up to 30 more items of the section, starting after the section's pagination
        // token. A missing session id is sent as an empty string. The request is registered under
        // the feed key so a refresh cancels it. Success re-enters the middleware as
        // LoadMoreSectionContentSuccess.
        feedTranslator.getFeedEntryByAction(state, action.feedNavigationAction)?.also { feedEntry ->
            addCancelableRequest(action.feedNavigationAction) {
                networkAPI.getFeedSectionContent(action.section.id, rootStateTranslator.getSessionId(state)
                    ?: "",
                    feedEntry.getCurrentFeedContext(action.feedNavigationAction.feedLocation),
                    action.pagination.token,
                    30,
                    feedTranslator.getEndPoint(state),
                    { content ->
                        dispatch(FeedAction.LoadMoreSectionContentSuccess(content, action.section, action.feedNavigationAction))
                    },
                    { error ->
                        dispatch(FeedAction.LoadMoreError(error, action.feedNavigationAction))
                    })
            }
        }
    }


    /**
     * Load the new Cursor and dispatch a Event
     */
    private fun loadMoreNextPageSections(
        appState: BaseAppState,
        feedEntry: FeedEntry,
        dispatch: (Action) -> Unit,
        reset: Boolean = false
    ) {
        // reset is only forwarded unchanged into LoadMoreSectionsSuccess.
        val pagination = feedEntry.pagedData.pagination
        // Only an explicit hasNextPage of false stops here. A null pagination still sends a
        // request, with a null token.
        if (pagination?.hasNextPage == false) {
            return
        }

        // The experiment is activated before every page request while the boost feature is
        // enabled.
        if (featureTranslator.isBoostFeatureEnabled(appState)) {
            dispatch(FeatureExperimentAction.ActivateExperiment(listOf("ca_boost_v1")))
        }

        // The endpoint and session are read from the appState given at call time, inside the
        // request function, which runs at once.
        addCancelableRequest(feedEntry.action) {
            val endPoint = feedTranslator.getEndPoint(appState)
            networkAPI.getContentFeedNextPage(
                endPoint,
                feedEntry.action.feedId,
                rootStateTranslator.getSessionId(appState),
                feedEntry.getCurrentFeedContext(feedEntry.action.feedLocation),
                pagination?.token,
                30,
                { contentFeed ->
                    if (contentFeed == null) {
                        // A null feed body from the repository is reported as a LoadMoreError, so
                        // a missing page still produces an action.
                        dispatch(FeedAction.LoadMoreError(IllegalArgumentException("No Content Feed was return for next page"), feedEntry.action))
                    } else {
                        // This success action comes back through invoke to initSection, which sets
                        // up countdowns for the new sections.
                        dispatch(FeedAction.LoadMoreSectionsSuccess(contentFeed, feedEntry.action, reset))
                    }
                },
                { error ->
                    dispatch(FeedAction.LoadMoreError(error, feedEntry.action))
                })
        }
    }

    /**
     * Request the first page of the content feed
     */
    private fun loadContentFeed(
        appState: BaseAppState,
        feedEntry: FeedEntry,
        dispatch: (Action) -> Unit
    ) {
        // If the action cannot be converted to a feed, no first-page request is made.
        feedEntry.action.convertToContentFeed(null)?.also { feed ->
            if (feedEntry.pagedData.pagination?.hasNextPage == false) {
                // Because also is inline, this return leaves loadContentFeed entirely, and the
                // experiment is not activated.
                return
            }

            if (featureTranslator.isBoostFeatureEnabled(appState)) {
                dispatch(FeatureExperimentAction.ActivateExperiment(listOf("ca_boost_v1")))
            }

            addCancelableRequest(feedEntry.action) {
                networkAPI.getContentFeedScreen(
                    feed.feedId,
                    feed.idType,
                    rootStateTranslator.getSessionId(appState),
                    feedEntry.getCurrentFeedContext(feed.location),
                    feedTranslator.getEndPoint(appState),
                    { response ->
                        if (response.contentFeedScreen != null) {
                            // Only a response that carries a contentFeedScreen counts as success.
                            dispatch(FeedAction.LoadContentFeedSuccess(response, feedEntry.action))
                        } else {
                            // A response without a screen is reported with a generic Throwable
                            // that carries no message.
                            dispatch(FeedAction.LoadMoreError(Throwable(), feedEntry.action))
                        }
                    },
                    { error ->
                        dispatch(FeedAction.LoadMoreError(error, feedEntry.action))
                    })
            }
        }
    }

    /**
     * Items loaded by section paging get scheduled actions only. Countdown notifiers are set up
     * only in initSection.
     */
    private fun onLoadMoreSectionContentSuccess(
        action: FeedAction.LoadMoreSectionContentSuccess,
        dispatch: (Action) -> Unit
    ) {
        // A null items list does nothing.
        action.content.items?.forEach { item ->
            checkScheduledActionsNeeded(action.section, item, action.feedNavigationAction, dispatch)
        }
    }

    private fun initCountDowns(
        section: Section,
        feedNavigationAction: DeepLinkAction.FeedNavigation,
        dispatch: (Action) -> Unit
    ) {
        // Locks on the shared manager, and iterates a copy of the items so the live list is not
        // walked while notifiers are registered. Each item with amplified cash back details gets
        // modifiers that dispatch through the callback. Those modifiers are registered under the
        // feed's notifier level and keyed by the item id.
        synchronized(countDownNotifierManager) {
            // copy the items and synchronize to avoid concurrent modification
            section.content.items?.toList()
                ?.forEach { sectionItem ->
                    sectionItem.cashBackAmplifiedDetails?.let {
                        val modifiers = countDownNotifierManager.initCashBackModifiers(it, section, sectionItem.id, feedNavigationAction) { action ->
                            dispatch(action)
                        }
                        countDownNotifierManager.registerNotifiers(getNotifiersLevel(feedNavigationAction), sectionItem.id, modifiers)
                    }
                    checkScheduledActionsNeeded(section, sectionItem, feedNavigationAction, dispatch)
                }
        }
    }

    /**
     * Schedules delayed actions for one item, all under the feed's group id, so refresh() can
     * cancel them with one CancelByGroupId. An activation item with an expiration, in a section
     * that hides expired items, is removed at expiration. A hero offer with a countdown modifier
     * is activated at its end. A time-range modifier schedules the same activation action twice,
     * at start and at end.
     */
    private fun checkScheduledActionsNeeded(
        section: Section,
        sectionItem: SectionContentItem,
        feedNavigationAction: DeepLinkAction.FeedNavigation,
        dispatch: (Action) -> Unit
    ) {
        (sectionItem as? SectionContentItem.ContentFeedItemActivation)?.expiration?.let { expiration ->
            if (!section.showsExpiredItems) {
                // when the item expires we need to remove it
                val removeAction = FeedAction.RemoveOfferAction(section.id, sectionItem.id, feedNavigationAction)
                // The item is not removed when section.showsExpiredItems is true.
                dispatch(DelayAction.Schedule(removeAction, expiration, getSchedulerActionGroupId(feedNavigationAction)))
            }
        }
        if (sectionItem is SectionContentItem.ContentFeedItemHeroOffer) { // trigger action to mark the offer as active when start or end
            sectionItem.offer?.cashBack?.cashBackFixedDetails?.modifier?.also { modifier ->
                if (modifier is CashBackAmplifiedDetails.CashBackAmplifiedCountDown) {
                    modifier.end?.let { end ->
                        dispatch(DelayAction.Schedule(FeedAction.ActivateOfferAction(section.id, sectionItem.id, feedNavigationAction), end, getSchedulerActionGroupId(feedNavigationAction)))
                    }
                }
                if (modifier is CashBackAmplifiedDetails.CashBackAmplifiedTimeRange) {
                    val actionToDispatch = FeedAction.ActivateOfferAction(section.id, sectionItem.id, feedNavigationAction)
                    dispatch(DelayAction.Schedule(actionToDispatch, modifier.start, getSchedulerActionGroupId(feedNavigationAction)))
                    dispatch(DelayAction.Schedule(actionToDispatch, modifier.end, getSchedulerActionGroupId(feedNavigationAction)))
                }
            }
        }
    }

    /**
     * Success only records the opt-in analytics event, and failure dispatches ActivateBonusError.
     * This request is not added to cancelableRequests, so a refresh does not cancel it.
     */
    private fun activateBonus(
        action: FeedAction.ActivateBonus,
        dispatch: (Action) -> Unit
    ) {
        networkAPI.activateFeedBonus(action.bonusId,
            {
                feedAnalyticsService.trackActEarnOptedIn(action.bonusId)
            },
            { throwable ->
                dispatch(FeedAction.ActivateBonusError(action.sectionId, throwable, action.feedNavigationAction))
            })
    }

    /**
     * Called before the reducer. It finds the redeemed section in the current list and activates
     * its bonus, so a failure can point back to that exact section.
     */
    private fun redeemBonus(action: FeedAction.RedeemBonus, appState: BaseAppState, dispatch: (Action) -> Unit) {

        // Inside apply, getFeedEntryByAction is called on the auth-aware state object.
        feedTranslator.getAuthAwareAppState(appState)?.apply {
            getFeedEntryByAction(action.feedNavigationAction)?.also { feedEntry ->
                // the last section matching the id is the one redeemed
                var itemIndex = -1
                var safeSection: Section? = null
                feedEntry.pagedData.items.forEachIndexed { index, section ->
                    if (section.id == action.sectionId) {
                        itemIndex = index
                        safeSection = section
                    }
                }
                // If no section matches, no request is made. Success is ignored, and failure
                // reports the index and section found above.
                safeSection?.also { section ->
                    networkAPI.activateFeedBonus(action.bonusId,
                        {
                            //no-op
                        },
                        { throwable ->
                            dispatch(FeedAction.RedeemBonusError(itemIndex, section, throwable, action.feedNavigationAction))
                        })
                }
            }
        }
    }

    private fun activateOfferRevealed(
        action: FeedAction.ActivateOfferRevealed,
        appState: BaseAppState,
        dispatch: (Action) -> Unit
    ) {
        // Converts milliseconds to whole seconds by division. For example, 90500 becomes 90.
        val seconds = action.timeLeftToRedeem / 1000
        feedAnalyticsService.trackDailyOfferRevealed(seconds.toInt(), action.analytic)

        // Success is ignored, and failure dispatches ActivateOfferRevealedFailed for this offer
        // and feed.
        networkAPI.activateSlideToRevealOffer(
            action.offerId,
            feedTranslator.getEndPoint(appState),
            {
            },
            { error ->
                dispatch(FeedAction.ActivateOfferRevealedFailed(action.offerId, error, action.feedNavigationAction))
            })
    }

    /**
     * Only SDKCallback and OfferInterstitials do anything. An SDK callback is tracked, and an
     * interstitial is dispatched as an offer selection from brand details.
     */
    private fun handleDeepLinkActionTrigger(deepLinkAction: DeepLinkAction, dispatch: (Action) -> Unit) {
        when (deepLinkAction) {
            is DeepLinkAction.SDKCallback -> {
                feedAnalyticsService.trackSDKCallback(deepLinkAction.name, deepLinkAction.context)
            }
            is DeepLinkAction.OfferInterstitials -> {
                dispatch(
                    OfferInterstitialActions.OfferSelected(deepLinkAction, OfferSelectionSource.BRAND_DETAILS)
                )
            }
            else -> Unit
        }
    }

    /**
     * A missing session id is sent as an empty string. The activation event is tracked on every
     * success callback, even when the returned section is null. The success action is dispatched
     * only for a non-null section.
     */
    private fun activateWelcomeOffer(
        action: WelcomeOfferAction.ActivateWelcomeOffer,
        appState: BaseAppState,
        dispatch: (Action) -> Unit
    ) {
        networkAPI.activateWelcomeOffer(
            action.offer.id,
            rootStateTranslator.getSessionId(appState) ?: "",
            { section ->
                feedAnalyticsService.trackWelcomeOfferActivated(action.offer, action.didReselect)
                section?.let { dispatch(WelcomeOfferAction.ActivateWelcomeOfferSuccess(it)) }
            },
            { throwable ->
                dispatch(WelcomeOfferAction.ActivateWelcomeOfferError(throwable))
            }
        )
    }

    // Cancel and forget all the requests of a feed
    private fun cancelFeedRequests(action: DeepLinkAction.FeedNavigation) {
        // remove both detaches the list and returns it. Each request is cancelled, then the list
        // is cleared. An unknown key does nothing.
        cancelableRequests.remove(action)?.apply {
            forEach { cancelable ->
                cancelable.cancel()
            }
            clear()
        }
    }

    private fun cancelAllFeedRequests() {
        // all is used as an iterator: the predicate always returns true, so every entry is
        // visited. Each list is cancelled and emptied, but its key stays in the map.
        cancelableRequests.all {
            it.value.forEach { cancelable ->
                cancelable.cancel()
            }
            it.value.clear()
            true
        }
    }

    // Keep all the request so we can cancel them before make new ones
    private fun addCancelableRequest(action: DeepLinkAction.FeedNavigation, cancelableRequestFunction: () -> CancelableRequest) {
        (cancelableRequests[action] ?: arrayListOf()).also { list ->
            list.add(cancelableRequestFunction())
            // The request function runs before this line, so its CancelableRequest is stored in
            // the list right away. Storing the list back is needed when it was newly created for
            // this key.
            cancelableRequests[action] = list
        }
    }

    /**
     * Hook for subclasses. It is called after the reducer chain, with a non-null state, for every
     * action the when above does not match.
     */
    open fun handleOtherAction(action: Action, safeState: BaseAppState, dispatch: (Action) -> Unit) {
        // no-op
    }

    /**
     * Both ids come from the feedId alone, so navigation actions that share a feedId share
     * notifiers and scheduled actions. Refreshing one of them clears the timers of the others.
     */
    companion object {

        /**
         * Used as the level for registering and cleaning countdown notifiers.
         */
        fun getNotifiersLevel(feedNavigationAction: DeepLinkAction.FeedNavigation) = feedNavigationAction.feedId

        /**
         * Equal to the notifiers level, so clearing notifiers and cancelling scheduled actions in
         * refresh() target the same feed.
         */
        fun getSchedulerActionGroupId(feedNavigationAction: DeepLinkAction.FeedNavigation) = getNotifiersLevel(feedNavigationAction)

    }
}
