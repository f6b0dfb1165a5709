/*
 * Turns the Redux store's state for one feed into lists of UI wrapper items and publishes them
 * through LiveData. Store callbacks reach newState, which pushes an AppStateInput into a
 * BehaviorSubject. That subject is combined with the view bounds sent to updateFeedViewBounds, and
 * the result is mapped on the computation scheduler into FeedItemWrapper lists, inline header data
 * and a loading mode, then published on the main scheduler. User interactions are dispatched back
 * to the store as actions tagged with the feed navigation action stored by onStart, so onStart
 * must run before any of them has an effect. onCleared closes the feed and ends both
 * subscriptions.
 */
package com.solsaren.poweredby.ui.feed

import android.app.Application
import androidx.annotation.ColorRes
import androidx.annotation.Dimension
import androidx.annotation.DrawableRes
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.brandmap.BrandClusterItem
import com.solsaren.poweredby.ui.common.brandmap.BrandMapUtils
import com.solsaren.poweredby.ui.common.brandmap.BrandStoreItem
import com.solsaren.poweredby.ui.common.extensions.getDp
import com.solsaren.poweredby.ui.feed.viewholders.featured.FeaturedItemWrapper
import com.solsaren.poweredby.ui.feed.viewholders.welcomeoffer.WelcomeOfferUiModel
import com.solsaren.poweredby.ui.utils.SingleLiveEvent
import com.solsaren.ui.utils.ErrorHelper
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.clustering.Cluster
import dosh.cae.analytics.FeedAnalyticsService
import dosh.cae.analytics.OffersAnalyticsService
import dosh.core.Location
import dosh.core.SectionContentItem
import dosh.core.SectionContentItem.ContentFeedItemFeatured.DisplaySize
import dosh.core.arch.redux.translator.BoostTranslator
import dosh.core.arch.redux.translator.FeatureTranslator
import dosh.core.arch.redux.translator.FeedTranslator
import dosh.core.arch.redux.translator.RootStateTranslator
import dosh.core.arch.utils.IGlobalPreferences
import dosh.core.arch.utils.LocationUtils
import dosh.core.deeplink.DeepLinkAction
import dosh.core.deeplink.DeepLinkManager
import dosh.core.exceptions.FeedLoadException
import dosh.core.exceptions.NotAuthorizedException
import dosh.core.extensions.update
import dosh.core.model.CardType
import dosh.core.model.Image
import dosh.core.model.OfferItemActivationDetails
import dosh.core.model.OfferMoreInfo
import dosh.core.model.Section
import dosh.core.model.feed.Analytic
import dosh.core.model.feed.ContentFeedItemBonusState
import dosh.core.model.feed.FeedContext
import dosh.core.model.feed.FloatingActionCard
import dosh.core.model.feed.InlineHeaderItem
import dosh.core.model.feed.InlineHeaderScrollEffect
import dosh.core.redux.DoshAction
import dosh.core.redux.action.BoostAction
import dosh.core.redux.action.FeedAction
import dosh.core.redux.action.UrlAnalyticsAction
import dosh.core.redux.appstate.BaseAppState
import dosh.core.utils.noOp
import org.rekotlin.StoreSubscriber
import org.rekotlin.StoreType
import rx.Observable
import rx.Scheduler
import rx.Subscription
import rx.subjects.BehaviorSubject

/**
 * Subscribes to the store for its whole lifetime, from init until onCleared. feedViewModelUtil may
 * be null; it is only told when a sub-feed opens.
 */
@Suppress("TooManyFunctions")
class FeedViewModel(
    application: Application,
    private val computationScheduler: Scheduler,
    private val mainScheduler: Scheduler,
    private val store: StoreType<BaseAppState>,
    private val locationUtils: LocationUtils,
    private val feedViewModelUtil: FeedViewModelUtil?,
    private val feedTranslator: FeedTranslator,
    private val featureTranslator: FeatureTranslator,
    private val rootStateTranslator: RootStateTranslator,
    private val offersAnalyticsService: OffersAnalyticsService,
    private val feedAnalyticsService: FeedAnalyticsService,
    private val deepLinkManager: DeepLinkManager,
    private val globalPreferences: IGlobalPreferences,
    private val boostTranslator: BoostTranslator
) : AndroidViewModel(application),
    StoreSubscriber<BaseAppState> {

    /**
     * The feed this instance serves. It stays null until onStart, and while null,
     * withFeedNavigationAction skips every dispatch and every state mapping.
     */
    private var offerFeedAction: DeepLinkAction.FeedNavigation? = null

    /**
     * Kept only so onCleared can cancel the Rx chain built in observerSectionsSubject.
     */
    private var sectionsSubjectSubscription: Subscription? = null

    /**
     * When false, newState publishes null to actionCardLiveData instead of the entry's floating
     * action card.
     */
    private var showActionCard = true

    val feedLiveData = MutableLiveData<List<FeedItemWrapper>>()
    /**
     * Set to true whenever a published feed list is null or empty, so the view can jump back to
     * the top.
     */
    val resetScrollPositionLiveData = SingleLiveEvent<Boolean>()
    /**
     * Written on every newState for this feed, even with no error. In that case it holds a
     * FeedLoadException whose message and cause are both null.
     */
    val feedErrorLiveData = MutableLiveData<FeedLoadException>()

    val inlineHeaderLiveData = MutableLiveData<InlineHeaderData>()

    val inlineLoadingLiveData = MutableLiveData<LoadingMode>()
    val errorLiveData = MutableLiveData<Throwable>()
    /**
     * Starts as null. It holds the feed entry's emptyState only when loading has finished, no
     * wrappers exist and there is no error; otherwise it is reset to null.
     */
    val emptyFeedStatusLiveData = MutableLiveData<EmptyState>(null)
    val actionCardLiveData = MutableLiveData<FloatingActionCard>()
    /**
     * Holds the result of checkBoostEducationModal, recomputed after each published feed result.
     */
    val showBoostModalLiveData = SingleLiveEvent<Boolean>()

    /**
     * A BehaviorSubject keeps the latest input, so a new bounds value is combined with the last
     * state snapshot without waiting for another store change.
     */
    private val appStateInputSubject: BehaviorSubject<AppStateInput> = BehaviorSubject.create()
    /**
     * combineLatest emits nothing until this subject has received at least one value, so the feed
     * stays blank until the view reports its bounds.
     */
    private val feedViewBoundsSubject: BehaviorSubject<FeedViewBounds> = BehaviorSubject.create()
    internal var scrollingPositionMap: MutableMap<String, Any?> = mutableMapOf()

    /**
     * Both subscriptions start here. Any newState delivered before onStart sets offerFeedAction
     * does nothing, because withFeedNavigationAction returns early.
     */
    init {
        store.subscribe(this)
        observerSectionsSubject()
    }

    /**
     * Inline header content plus its styling. The three style fields are resolved together from
     * one scroll effect in mapInlineHeaderData.
     */
    data class InlineHeaderData(
        val items: List<FeedItemWrapper>,
        val hasScrollEffect: Boolean,
        @ColorRes val backgroundColorRes: Int,
        @Dimension val shadowHeight: Int,
        @DrawableRes val shadowBackgroundRes: Int
    )

    /**
     * Result of the background mapping step, handed to the main-thread subscriber. A null
     * feedWrappers means the feed is loading and has nothing to show yet.
     */
    private data class WrappersFormerOut(
        val inlineHeaderData: InlineHeaderData,
        val feedWrappers: List<FeedItemWrapper>?,
        val loadingMode: LoadingMode,
        val feedError: Throwable?
    )

    /**
     * Snapshot of the fields of one feed entry that the mapping needs. Being a data class, its
     * equality decides whether distinctUntilChanged lets a new emission through.
     */
    private data class AppStateInput(
        val sections: List<Section>?,
        val inlineHeaderItems: List<InlineHeaderItem>?,
        val userLocation: Location?,
        val loading: Boolean,
        val authenticated: Boolean,
        val isLocked: Boolean,
        val feedError: Throwable?,
        val feedContext: FeedContext
    )

    /**
     * Binds this instance to a feed and decides whether the caller should trigger a load.
     * shouldRefresh is only invoked, never stored.
     */
    @Suppress("LongMethod")
    fun onStart(
        offerFeedAction: DeepLinkAction.FeedNavigation,
        showActionCard: Boolean = true,
        shouldRefresh: (() -> Unit)? = null
    ) {
        if (isMainFeed()) {
            feedAnalyticsService.trackMainFeedScreen()
        }

        /**
         * Every later dispatch and every state lookup uses this action to find this feed's entry
         * in the store.
         */
        this@FeedViewModel.offerFeedAction = offerFeedAction
        this@FeedViewModel.showActionCard = showActionCard
        /**
         * Only sub-feeds notify feedViewModelUtil; the main feed and other navigation kinds skip
         * it.
         */
        if (offerFeedAction is DeepLinkAction.FeedNavigation.OfferSubFeed) {
            feedViewModelUtil?.detailFeedOpened()
        }
        /**
         * The main feed refreshes whenever the translator asks for it. Any other case refreshes
         * only when the stored entry has no items. If the entry does have items, the current store
         * state is replayed through newState so the view is filled at once. For example, reopening
         * a sub-feed that already holds items republishes them without calling shouldRefresh.
         */
        if (offerFeedAction == DeepLinkAction.FeedNavigation.MAIN_FEED &&
            feedTranslator.shouldRefreshOnFeedShow(store.state)
        ) {
            // Send refresh to call when we come to the main feed
            shouldRefresh?.invoke()
        } else {
            // Only send the refresh to call if there are no items in the feed
            if (hasItems()) {
                // Called directly because the store only calls newState on changes, and nothing
                // may have changed since the view was last shown.
                newState(store.state)
            } else {
                shouldRefresh?.invoke()
            }
        }
    }

    /**
     * Dispatches a refresh for this feed only. The new data arrives later through newState.
     */
    fun reset() {
        withFeedNavigationAction {
            store.dispatch(FeedAction.Refresh(it))
        }
    }

    /**
     * Paging is handled by the store. The Loading footer appended in the mapping step shows while
     * the next page is being fetched.
     */
    fun loadNextPage() {
        withFeedNavigationAction {
            store.dispatch(FeedAction.LoadMore(it))
        }
    }

    /**
     * The state argument is not used; the feed entry is looked up in store.state. If the entry for
     * this feed is missing, nothing is published.
     */
    override fun newState(state: BaseAppState) {
        withFeedNavigationAction {
            feedTranslator.getFeedEntryByAction(store.state, it)?.run {
                // Runs before the snapshot is pushed, so the error LiveData is updated even if the
                // mapping result is later filtered by distinctUntilChanged.
                handleError(pagedData.error)
                // While the entry carries an error, sections are passed as null. The mapping then
                // produces no wrappers, and because feedError is non-null, no empty state is shown
                // either. isLocked falls back to true when the lock status is unknown.
                appStateInputSubject.onNext(
                    AppStateInput(
                        sections = pagedData.items.takeUnless { pagedData.error != null },
                        inlineHeaderItems = inlineHeader?.headerItems,
                        userLocation = feedTranslator.getUsersLastKnowLocation(store.state),
                        loading = pagedData.loading,
                        authenticated = feedTranslator.getAuthenticationStatus(store.state),
                        isLocked = feedTranslator.getOffersLocked(store.state) ?: true,
                        feedError = pagedData.error,
                        feedContext = feedContext
                    )
                )
                // actionError is published separately from the paging error. onErrorHandled tells
                // the store it has been shown.
                update(errorLiveData, actionError)
                // This is the only place the floating card is published; showActionCard is read at
                // each state change.
                if (showActionCard) {
                    update(actionCardLiveData, floatingActionCard)
                } else {
                    update(actionCardLiveData, null)
                }
            }
        }
    }

    /**
     * Compares against the action stored by onStart, and is false while none is stored.
     */
    private fun isMainFeed(): Boolean {
        return offerFeedAction == DeepLinkAction.FeedNavigation.MAIN_FEED
    }

    fun onHeaderActionClicked(analytics: List<Analytic>?) {
        withFeedNavigationAction {
            store.dispatch(FeedAction.TrackContentFeedSectionHeaderActionTapped(it, analytics))
        }
    }

    fun onFeedItemClicked(analytics: List<Analytic>?) {
        withFeedNavigationAction {
            store.dispatch(FeedAction.TrackContentFeedItemTapped(it, analytics))
        }
    }

    /**
     * Dispatches the action unchanged and, unlike most methods here, does not need onStart to have
     * run.
     */
    fun onActionEmitted(action: DoshAction) {
        store.dispatch(action)
    }

    /**
     * The offer id, time left and analytics are forwarded together with this feed's action, so the
     * store can tell which feed the reveal came from.
     */
    fun onFeedItemRevealed(offerId: String, timeLeftToRedeem: Long, analytic: List<Analytic>?) {
        withFeedNavigationAction {
            store.dispatch(FeedAction.ActivateOfferRevealed(offerId, timeLeftToRedeem, analytic, it))
        }
    }

    fun onUnlockClicked() {
        withFeedNavigationAction {
            store.dispatch(FeedAction.TrackContentFeedUnlockTapped(it))
        }
    }

    /**
     * Tells the store the current actionError has been shown, so it can clear it for this feed.
     */
    fun onErrorHandled() {
        withFeedNavigationAction {
            store.dispatch(FeedAction.ActionErrorHandled(it))
        }
    }

    /**
     * Drives the second combineLatest input. Each new bounds value remaps the last state snapshot,
     * since map and activation card layout depend on it.
     */
    fun updateFeedViewBounds(feedViewBounds: FeedViewBounds) {
        feedViewBoundsSubject.onNext(feedViewBounds)
    }

    /**
     * Only parses the URL. Acting on the result is left to the caller.
     */
    fun convertURLToDeepLinkAction(url: String): DeepLinkAction = deepLinkManager.parse(url)

    /**
     * Removal happens in the store; the shorter list comes back through newState.
     */
    fun removeSection(sectionId: String) {
        withFeedNavigationAction { store.dispatch(FeedAction.RemoveSectionAction(sectionId, it)) }
    }

    fun removeItemInSection(sectionId: String, itemId: String?) {
        withFeedNavigationAction { store.dispatch(FeedAction.RemoveOfferAction(sectionId, itemId, it)) }
    }

    /**
     * Close is dispatched while this instance is still subscribed, then the store subscription and
     * the Rx chain are ended. After this point, no further results reach the LiveData fields.
     */
    override fun onCleared() {
        super.onCleared()

        withFeedNavigationAction {
            store.dispatch(FeedAction.Close(it))
        }
        store.unsubscribe(this)
        sectionsSubjectSubscription?.unsubscribe()
    }

    /**
     * The unchecked cast lets a null newValue pass through to the update extension for any type T.
     */
    private fun <T> update(liveData: MutableLiveData<T>, newValue: T?) = liveData.update(newValue as T)

    /**
     * Returns null without calling func when onStart has not stored an action yet; otherwise it
     * returns func's result.
     */
    private fun <T> withFeedNavigationAction(func: (DeepLinkAction.FeedNavigation) -> T): T? {
        val navigationAction = offerFeedAction ?: return null
        return func(navigationAction)
    }

    /**
     * Example: loading finished, the wrapper list is empty and there is no error, so the entry's
     * emptyState is shown. If the same list is empty but loading is still on, null is published
     * instead.
     */
    private fun updateEmptyFeedStatus(wrappersFormerOut: WrappersFormerOut) = withFeedNavigationAction { action ->
        if (wrappersFormerOut.loadingMode == LoadingMode.NOT_LOADING &&
            wrappersFormerOut.feedWrappers.isNullOrEmpty() &&
            wrappersFormerOut.feedError == null
        ) {
            feedTranslator.getFeedEntryByAction(store.state, action)?.let { feed ->
                update(emptyFeedStatusLiveData, feed.emptyState)
            }
        } else {
            update(emptyFeedStatusLiveData, null)
        }
    }

    /**
     * False when no action is stored, when the entry is missing, or when its items are null or
     * empty.
     */
    private fun hasItems(): Boolean {
        var hasItems = false
        withFeedNavigationAction {
            hasItems = !feedTranslator.getFeedEntryByAction(store.state, it)?.pagedData?.items.isNullOrEmpty()
        }
        return hasItems
    }

    /**
     * Builds the single Rx chain behind all feed output. The combiner copies the sections deeply
     * before pairing them with the bounds, so that mutations during mapping, such as
     * addAccountSummary writing name fields, don't touch the store's objects. Subjects emit on the
     * thread that calls onNext, so the combiner runs there, and only map runs on the computation
     * scheduler. onBackpressureLatest drops results that the main thread has not consumed in time.
     * By Rx rules an error ends the stream, so the error handler runs at most once.
     */
    private fun observerSectionsSubject() {
        @Suppress("MagicNumber")
        sectionsSubjectSubscription =
            Observable
                .combineLatest(
                    appStateInputSubject,
                    feedViewBoundsSubject
                ) { appStateInput, feedViewBounds -> appStateInput.copy(
                        sections = sectionsDeepCopy(appStateInput.sections)
                    ) to feedViewBounds
                }
                .distinctUntilChanged()
                .observeOn(computationScheduler)
                .map { (appStateInput, feedViewBounds) ->
                    val instantOffersIconFeatureAllowed = featureTranslator.getFeatureAppState(store.state)
                        ?.instantOffersIcon?.enabled ?: false
                    // Search is treated as enabled only for authenticated users who also have the
                    // feature switched on.
                    val isSearchEnabled = appStateInput.authenticated &&
                        featureTranslator.isSearchFeatureEnabled(store.state)
                    // Each section is mapped with its position in the sections list, which
                    // sectionRequiresMargin uses. The per-section lists are flattened into one
                    // mutable list so the banner and loading footer can be added.
                    val feedItemWrappers =
                        appStateInput.sections?.mapIndexed { sectionIndex, section ->
                            mapSectionToItemWrappers(
                                section,
                                appStateInput.userLocation,
                                feedViewBounds,
                                instantOffersIconFeatureAllowed,
                                appStateInput.isLocked,
                                appStateInput.authenticated,
                                isSearchEnabled,
                                sectionIndex
                            )
                        }?.flatten()?.toMutableList()

                    // The header is mapped on every emission, independent of whether any sections
                    // exist.
                    val inlineHeaderData = mapInlineHeaderData(appStateInput)

                    // The alert banner goes only at the top of a non-empty list; an empty or
                    // loading feed never shows it.
                    if (!feedItemWrappers.isNullOrEmpty()) {
                        addAlertBanner()?.let { banner ->
                            feedItemWrappers?.add(0, banner)
                        }
                    }

                    // Example: no wrappers, loading on, main feed and authenticated gives
                    // LOADING_DOTS_MESSAGE with a null list. The same case on a sub-feed or while
                    // signed out gives LOADING_DOTS. Not loading gives NOT_LOADING and passes the
                    // empty or null list through.
                    var loadingMode = LoadingMode.NOT_LOADING
                    val feedWrappers = if (feedItemWrappers.isNullOrEmpty()) {
                        loadingMode = when {
                            !appStateInput.loading -> LoadingMode.NOT_LOADING
                            !isMainFeed() -> LoadingMode.LOADING_DOTS
                            !appStateInput.authenticated -> LoadingMode.LOADING_DOTS
                            else -> LoadingMode.LOADING_DOTS_MESSAGE
                        }
                        // While loading with nothing mapped, null is published so the empty state
                        // stays hidden.
                        if (appStateInput.loading) null else feedItemWrappers
                    } else {
                        // With items present the mode stays NOT_LOADING, and loading shows as a
                        // Loading footer row instead.
                        if (appStateInput.loading) {
                            feedItemWrappers.add(FeedItemWrapper.Loading)
                        }
                        feedItemWrappers
                    }

                    // feedError is carried along so updateEmptyFeedStatus can leave the empty
                    // state hidden when the feed failed.
                    return@map WrappersFormerOut(inlineHeaderData, feedWrappers, loadingMode, appStateInput.feedError)
                }
                .onBackpressureLatest()
                .subscribeOn(computationScheduler)
                .observeOn(mainScheduler)
                .subscribe(
                    { result ->
                        updateEmptyFeedStatus(result)
                        // Published after the empty status, so observers of the empty state see
                        // the matching value by the time the list arrives.
                        update(feedLiveData, result.feedWrappers)

                        update(inlineHeaderLiveData, result.inlineHeaderData)
                        update(inlineLoadingLiveData, result.loadingMode)
                        // Covers both the loading case (null) and the empty case.
                        if (result.feedWrappers.isNullOrEmpty()) {
                            resetScrollPositionLiveData.value = true
                        }
                        // Rechecked on every result, so the modal flag turns false again while a
                        // feed is loading.
                        checkBoostEducationModal(result.loadingMode)
                    }, { error ->
                        handleError(error)
                    }
                )
    }

    /**
     * False while the store has no authentication status yet, as distinct from knowing the user is
     * signed out.
     */
    fun hasAuthenticationBeenDetermined(): Boolean {
        return feedTranslator.getNullableAuthenticationStatus(store.state) != null
    }

    /**
     * Only bonuses in the UNLOCKED state can be started. A null bonus or metadata means the click
     * is ignored.
     */
    fun onStartBonusClicked(sectionId: String, contentFeedItemBonus: SectionContentItem.ContentFeedItemBonus) {
        if (contentFeedItemBonus.bonus?.metadata?.state != ContentFeedItemBonusState.UNLOCKED) return
        withFeedNavigationAction {
            store.dispatch(
                FeedAction.ActivateBonus(sectionId, contentFeedItemBonus.id, it)
            )
        }
    }

    /**
     * Only COMPLETED bonuses can be redeemed; any other state, or missing metadata, ignores the
     * click.
     */
    fun onRewardBonusClicked(sectionId: String, contentFeedItemBonus: SectionContentItem.ContentFeedItemBonus) {
        if (contentFeedItemBonus.bonus?.metadata?.state != ContentFeedItemBonusState.COMPLETED) return
        withFeedNavigationAction {
            store.dispatch(
                FeedAction.RedeemBonus(sectionId, contentFeedItemBonus.id, it)
            )
        }
    }

    /**
     * Vertical sections map each content item to its own wrapper or wrappers in order.
     * Non-vertical sections pick one layout from the type of their first item. Section decorations
     * are added only if something was produced.
     */
    @Suppress("LongParameterList")
    private fun mapSectionToItemWrappers(
        section: Section,
        userLocation: Location?,
        feedViewBounds: FeedViewBounds,
        instantOffersIconFeatureAllowed: Boolean,
        locked: Boolean,
        isAuthenticated: Boolean,
        isSearchEnabled: Boolean,
        sectionIndex: Int
    ): List<FeedItemWrapper> {
        val items: MutableList<FeedItemWrapper> = mutableListOf()
        if (section.isVertical()) {
            section.content.items?.forEach { item ->
                when {
                    item is SectionContentItem.ContentFeedItemImageCardFullWidth ->
                        addFullWidthCardImage(item, items)

                    // Brand info items are routed by their displayPreference string. Values other
                    // than "CASHBACK" and "FAVORITE_STATUS" fall to the else branch and are
                    // dropped.
                    item is SectionContentItem.ContentFeedItemBrandInfo &&
                        item.displayPreference == "CASHBACK" ->
                        addBrandInfoItemsVertically(item, items, instantOffersIconFeatureAllowed, locked)

                    item is SectionContentItem.ContentFeedItemBrandInfo &&
                        item.displayPreference == "FAVORITE_STATUS" ->
                        addFavoriteItems(item, items)

                    // Cards are paired two to a row by addCardAsGrid.
                    item is SectionContentItem.ContentFeedItemCard ->
                        addCardAsGrid(item, items, instantOffersIconFeatureAllowed, locked)

                    // The section id is passed so the reveal card can be matched to its section
                    // later.
                    item is SectionContentItem.ContentFeedItemSlideToRevealCard ->
                        addRevealedItemVertically(section.id, item, items, locked)

                    item is SectionContentItem.ContentFeedItemCallout ->
                        addCallout(item, items)

                    item is SectionContentItem.ContentFeedItemHTMLText ->
                        addHTMLText(item, items)

                    item is SectionContentItem.ContentFeedItemHeroOffer ->
                        addHeroOffer(item, items)

                    item is SectionContentItem.ContentFeedItemOfferShare ->
                        addOfferShare(item, items)

                    item is SectionContentItem.ContentFeedItemVenues ->
                        addVenues(item, isAuthenticated, isSearchEnabled, instantOffersIconFeatureAllowed, items)

                    item is SectionContentItem.ContentFeedItemCardTypeInfo ->
                        addCardTypeInfo(item, items)

                    item is SectionContentItem.ContentFeedItemInlineOffer ->
                        addInlineOffer(item, items)

                    item is SectionContentItem.ContentFeedItemWelcomeOffer ->
                        addWelcomeOffer(section, item, items)

                    // Activation cards are packed into rows whose width comes from the current
                    // view bounds. A change of bounds therefore reflows these rows.
                    item is SectionContentItem.ContentFeedItemActivationCard ->
                        addActivationCardAsGrid(item, feedViewBounds.activationCardViewBounds, items, locked)

                    item is SectionContentItem.ContentFeedItemActivation ->
                        addVerticalBankOfferActivation(item, items, locked)

                    item is SectionContentItem.ContentFeedItemEducationCard ->
                        addVerticalProgramEducation(section.id, item, items)

                    item is SectionContentItem.ContentFeedItemSettingsRow ->
                        addSettingsRow(item, items)

                    item is SectionContentItem.ContentFeedItemSearch ->
                        addSearchItem(item, items)

                    item is SectionContentItem.ContentFeedItemAccountSummary ->
                        addAccountSummary(item, items)

                    item is SectionContentItem.ContentFeedItemHeroProductOfferActivation ->
                        addHeroProductOfferActivation(item, items)

                    else -> {
                        // Item types not listed above produce no wrapper in vertical sections.
                        noOp()
                    }
                }
            }
        } else {
            // For map and welcome offer sections only the first item is used. Featured and bonus
            // sections collect every item of that type. Any other first item sends the whole
            // section to addHorizontalItems.
            when (section.content.items?.firstOrNull()) {
                is SectionContentItem.ContentFeedItemMap -> addMapItem(
                    section,
                    section.content.items?.firstOrNull() as SectionContentItem.ContentFeedItemMap,
                    userLocation,
                    items,
                    feedViewBounds.mapViewBounds,
                    locked
                )
                is SectionContentItem.ContentFeedItemFeatured -> addFeaturedItem(section, items, locked)
                is SectionContentItem.ContentFeedItemBonus -> addBonusItems(section, items)
                is SectionContentItem.ContentFeedItemWelcomeOffer ->
                    addWelcomeOffer(section, section.content.items?.first() as SectionContentItem.ContentFeedItemWelcomeOffer, items)
                else -> addHorizontalItems(section, items, instantOffersIconFeatureAllowed, locked)
            }
        }
        // Order matters here: the title or margin is inserted at 0, then the video header at 0
        // before it, and the separator goes last. A section with a title, video header and
        // separator yields [VideoHeader, Title, items…, Separator]. A section that produced
        // nothing gets no decoration at all.
        if (items.size > 0) {
            addTitleIfNeeded(section, 0, items, sectionIndex)
            if (section.requiresVideoHeader) {
                items.add(0, FeedItemWrapper.VideoHeader)
            }
            if (section.includeSeparator) {
                items.add(FeedItemWrapper.Separator)
            }
        }

        return items
    }

    /**
     * A title wins over a margin; a section gets at most one of the two.
     */
    private fun addTitleIfNeeded(section: Section, index: Int, items: MutableList<FeedItemWrapper>, sectionIndex: Int) {
        when {
            section.hasTitle() ->
                items.add(
                    index,
                    FeedItemWrapper.Title(
                        section.id,
                        pill = section.pill,
                        title = section.title!!,
                        actionButton = section.actionButton,
                        description = section.description,
                        analytics = section.analytics,
                        titleIconBase64 = section.titleIconBase64,
                        titleAction = section.titleAction
                    )
                )

            // Reached only for untitled sections.
            sectionRequiresMargin(section, sectionIndex) -> items.add(index, FeedItemWrapper.SectionMargin)
        }
    }

    /**
     * Example: an untitled card section at index 2 gets a margin, but the same section at index 0
     * does not. Maps, video-header sections, and sections starting with brand info, inline offer
     * or activation items never get one. sectionIndex counts sections that produced no wrappers
     * too.
     */
    private fun sectionRequiresMargin(section: Section, sectionIndex: Int): Boolean {
        return !section.isMap &&
            !section.requiresVideoHeader &&
            section.content.items?.firstOrNull() !is SectionContentItem.ContentFeedItemBrandInfo &&
            section.content.items?.firstOrNull() !is SectionContentItem.ContentFeedItemInlineOffer &&
            section.content.items?.firstOrNull() !is SectionContentItem.ContentFeedItemActivation &&
            sectionIndex != 0
    }

    /**
     * Brand info in cashback mode is shown as a list row and carries the icon and lock flags.
     */
    private fun addBrandInfoItemsVertically(
        sectionContentItem: SectionContentItem.ContentFeedItemBrandInfo,
        items: MutableList<FeedItemWrapper>,
        instantOffersIconFeatureAllowed: Boolean,
        locked: Boolean
    ) {
        items.add(
            FeedItemWrapper.BrandInfo(
                item = sectionContentItem,
                instantOffersIconFeatureAllowed = instantOffersIconFeatureAllowed,
                locked = locked,
                sectionLayout = SectionLayout.LIST
            )
        )
    }

    /**
     * Favorite rows take only the item and the list layout; icon and lock flags don't apply here.
     */
    private fun addFavoriteItems(
        sectionContentItem: SectionContentItem.ContentFeedItemBrandInfo,
        items: MutableList<FeedItemWrapper>
    ) {
        items.add(
            FeedItemWrapper.FavoritedItem(
                item = sectionContentItem,
                sectionLayout = SectionLayout.LIST
            )
        )
    }

    private fun addFullWidthCardImage(
        sectionContentItem: SectionContentItem.ContentFeedItemImageCardFullWidth,
        items: MutableList<FeedItemWrapper>
    ) {
        items.add(
            FeedItemWrapper.FullWidthCard(
                item = sectionContentItem
            )
        )
    }

    /**
     * Pairs a card only with a CardRow directly before it that still has a free right slot.
     * Example: cards A, B, C give CardRow(A, B) and CardRow(C, null). A card after any other
     * wrapper starts a new row. The existing wrapper is changed in place.
     */
    private fun addCardAsGrid(
        sectionContentItem: SectionContentItem.ContentFeedItemCard,
        items: MutableList<FeedItemWrapper>,
        instantOffersIconFeatureAllowed: Boolean,
        locked: Boolean
    ) {
        val lastItem = items.lastOrNull() as? FeedItemWrapper.CardRow

        if (lastItem != null && lastItem.right == null) {
            lastItem.right = sectionContentItem
        } else {
            items.add(
                FeedItemWrapper.CardRow(
                    left = sectionContentItem,
                    right = null,
                    instantOffersIconFeatureAllowed = instantOffersIconFeatureAllowed,
                    locked = locked
                )
            )
        }
    }

    /**
     * Example: with maxColumns 3, five consecutive cards give rows [1, 2, 3] and [4, 5]. With
     * maxColumns 1 or less, every card gets its own row. The column spacing is taken from the
     * bounds when the row is created.
     */
    private fun addActivationCardAsGrid(
        sectionContentItem: SectionContentItem.ContentFeedItemActivationCard,
        activationCardViewBounds: FeedViewBounds.ActivationCardViewBounds,
        items: MutableList<FeedItemWrapper>,
        locked: Boolean
    ) {
        val lastItem = items.lastOrNull() as? FeedItemWrapper.ActivationCardRow

        if (lastItem != null && lastItem.items.size < activationCardViewBounds.maxColumns) {
            lastItem.items.add(sectionContentItem)
        } else {
            items.add(
                FeedItemWrapper.ActivationCardRow(
                    activationCardViewBounds.columnSpacing,
                    mutableListOf(sectionContentItem),
                    locked
                )
            )
        }
    }

    /**
     * Adds a full map item only when location permission is granted and location settings are
     * enabled. Otherwise it adds a placeholder with no clusters or venues, zoom 0.0 and center (0,
     * 0), flagged as not permitted.
     */
    private fun addMapItem(
        section: Section,
        firstSectionContentItem: SectionContentItem.ContentFeedItemMap,
        userLocation: Location?,
        items: MutableList<FeedItemWrapper>,
        mapViewBounds: FeedViewBounds.MapViewBounds,
        locked: Boolean
    ) {
        if (locationUtils.locationPermissionGranted() && locationUtils.locationSettingsAreEnabled()) {
            // Without venues nothing is added, so the section also gets no title. This check also
            // keeps the bounds builder below from being asked to build from no points.
            if (firstSectionContentItem.venues.isEmpty()) {
                return
            }
            // Each venue becomes a map marker titled with its cashback display text, or an empty
            // string when there is no cashback.
            val brandStores = firstSectionContentItem.venues.map { venue ->
                BrandStoreItem(
                    title = venue.offer.cashBack?.display ?: "",
                    subtitle = "",
                    location =
                    LatLng(
                        venue.location.lat,
                        venue.location.lon
                    ),
                    background = venue.brand.logo,
                    venue = venue
                )
            }

            // The bounds enclose every venue; their center becomes the initial map center.
            val latLngBoundsBuilder = LatLngBounds.Builder()
            brandStores.forEach {
                latLngBoundsBuilder.include(it.location)
            }

            val latLngBounds = latLngBoundsBuilder.build()

            // The zoom is derived from the bounds, the map view's size and its padding factor, so
            // that the venues fit the view.
            val zoomLevelForBounds = BrandMapUtils.getZoomLevelForBounds(
                latLngBounds,
                mapViewBounds.width,
                mapViewBounds.height,
                mapViewBounds.paddingFactor
            )

            // Venues are clustered at the same zoom level the map will open with; the user's
            // location is passed only if known.
            val brandClusters = BrandMapUtils.generateClusters(
                items = brandStores,
                userLocation = userLocation?.let { LatLng(it.lat, it.lon) },
                zoomLevelForBounds
            )

            items.add(
                FeedItemWrapper.MapItem(
                    id = firstSectionContentItem.id,
                    title = section.title,
                    actionButton = section.actionButton,
                    clusterItems = brandClusters,
                    isLocationPermitted = true,
                    venues = firstSectionContentItem.venues,
                    analytics = firstSectionContentItem.analytics,
                    zoomLevel = zoomLevelForBounds,
                    center = latLngBounds.center,
                    locked = locked
                )
            )
        } else {
            items.add(
                FeedItemWrapper.MapItem(
                    id = firstSectionContentItem.id,
                    title = section.title,
                    actionButton = section.actionButton,
                    clusterItems = emptySet(),
                    isLocationPermitted = false,
                    venues = emptyList(),
                    analytics = firstSectionContentItem.analytics,
                    zoomLevel = 0.0,
                    center = LatLng(0.0, 0.0),
                    locked = locked
                )
            )
        }
    }

    /**
     * The display size of the first featured item picks the layout for the whole carousel. A null
     * or unknown size adds nothing.
     */
    private fun addFeaturedItem(section: Section, items: MutableList<FeedItemWrapper>, locked: Boolean) {
        val featured = section.content.items
            ?.filterIsInstance<SectionContentItem.ContentFeedItemFeatured>()
            ?.map { FeaturedItemWrapper.Item(it, locked) }

        when (featured?.firstOrNull()?.item?.displaySize) {
            DisplaySize.DEFAULT ->
                items.add(FeedItemWrapper.FeaturedItem(section.id, section.shouldAutoScroll, featured))

            DisplaySize.SHORT -> items.add(FeedItemWrapper.FeaturedItemShort(section.id, section.shouldAutoScroll, featured))

            else -> Unit
        }
    }

    /**
     * Nothing is added when no navigation action is stored; the card carries the action for later
     * dispatches.
     */
    private fun addRevealedItemVertically(
        sectionId: String,
        sectionContentItem: SectionContentItem.ContentFeedItemSlideToRevealCard,
        items: MutableList<FeedItemWrapper>,
        locked: Boolean
    ) = withFeedNavigationAction { feedNavigation ->
        items.add(FeedItemWrapper.RevealCard(sectionId, sectionContentItem, locked, feedNavigation))
    }

    /**
     * Inline header shadow heights used in mapInlineHeaderData, one per scroll effect, converted
     * with getDp.
     */
    companion object {
        const val INLINE_HEADER_HEIGHT_NONE = 0
        @Dimension
        val INLINE_HEADER_HEIGHT_SHADOW = getDp(12)
        @Dimension
        val INLINE_HEADER_HEIGHT_FADE = getDp(20)
    }

    /**
     * Builds one horizontal row out of all supported items in the section; unsupported types are
     * dropped. If none remain, no row is added and the section gets no decorations.
     */
    private fun addHorizontalItems(
        section: Section,
        items: MutableList<FeedItemWrapper>,
        instantOffersIconFeatureAllowed: Boolean,
        locked: Boolean
    ) {
        section.content.items
            ?.mapNotNull { sectionContentItem ->
                when (sectionContentItem) {
                    is SectionContentItem.ContentFeedItemCard -> {
                        FeedItemWrapper.SectionItem.Card(
                            item = sectionContentItem,
                            instantOffersIconFeatureAllowed = instantOffersIconFeatureAllowed,
                            locked = locked,
                            sectionLayout = SectionLayout.HORIZONTAL
                        )
                    }
                    is SectionContentItem.ContentFeedItemIconTitle -> {
                        FeedItemWrapper.SectionItem.IconTitle(
                            item = sectionContentItem,
                            locked = locked
                        )
                    }
                    is SectionContentItem.ContentFeedItemSmallLogo -> {
                        FeedItemWrapper.SectionItem.SmallLogo(
                            item = sectionContentItem,
                            locked = locked
                        )
                    }
                    is SectionContentItem.ContentFeedItemIconLarge -> {
                        FeedItemWrapper.SectionItem.LargeIcon(
                            item = sectionContentItem,
                            locked = locked
                        )
                    }
                    is SectionContentItem.ContentFeedItemImageCard -> {
                        FeedItemWrapper.SectionItem.ImageCard(sectionContentItem, locked)
                    }
                    is SectionContentItem.ContentFeedItemTimeBasedOfferCard -> {
                        FeedItemWrapper.SectionItem.TimeBasedCard(
                            section.id,
                            sectionContentItem,
                            instantOffersIconFeatureAllowed,
                            locked
                        )
                    }
                    is SectionContentItem.ContentFeedItemActivation -> {
                        // Shown as activated if the item says so or if the boost state marks its
                        // activationId true. For example, an item delivered as not activated but
                        // activated locally through onBoost shows as activated on the next
                        // mapping.
                        val activated =
                            sectionContentItem.offerItemActivationDetails.activated
                                .or(
                                    boostTranslator.getBoostAppState(store.state)
                                        ?.activatedOffers
                                        ?.get(
                                            sectionContentItem.offerItemActivationDetails.activationId
                                        ) == true
                                )

                        FeedItemWrapper.SectionItem.Activation(
                            item = sectionContentItem,
                            locked = locked,
                            activated = activated
                        )
                    }

                    is SectionContentItem.ContentFeedItemProductOfferActivation -> {
                        // Uses the same activated rule as plain activations; product offers carry
                        // no lock flag.
                        val activated =
                            sectionContentItem.offerItemActivationDetails.activated
                                .or(
                                    boostTranslator.getBoostAppState(store.state)
                                        ?.activatedOffers
                                        ?.get(
                                            sectionContentItem.offerItemActivationDetails.activationId
                                        ) == true
                                )

                        FeedItemWrapper.SectionItem.ProductOfferActivation(
                            item = sectionContentItem,
                            activated = activated
                        )
                    }
                    else -> {
                        null
                    }
                }
            }
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                items.add(
                    FeedItemWrapper.HorizontalSectionContent(
                        section.id, it, locked
                    )
                )
            }
    }

    /**
     * All bonus items of the section go into one wrapper. A null item list adds nothing.
     */
    private fun addBonusItems(section: Section, items: MutableList<FeedItemWrapper>) {
        val bonusItem = section.content.items
            ?.filterIsInstance<SectionContentItem.ContentFeedItemBonus>() ?: return

        items.add(
            FeedItemWrapper.BonusItem(
                sectionId = section.id,
                items = bonusItem
            )
        )
    }

    /**
     * Only timed sections supply an expiration; for others it is null.
     */
    private fun addWelcomeOffer(
        section: Section,
        sectionContentItem: SectionContentItem.ContentFeedItemWelcomeOffer,
        items: MutableList<FeedItemWrapper>
    ) {
        items.add(
            FeedItemWrapper.WelcomeOffer(
                WelcomeOfferUiModel(
                    id = section.id,
                    expiration = (section as? Section.Timed)?.expiration,
                    offers = sectionContentItem.offers,
                    buttonText = sectionContentItem.button,
                    buttonAction = sectionContentItem.buttonAction,
                    selectedOffer = sectionContentItem.selectedOffer,
                    subText = sectionContentItem.subText
                )
            )
        )
    }

    /**
     * Vertical activations become bank offer rows. Unlike the horizontal path, no boost state is
     * consulted here.
     */
    private fun addVerticalBankOfferActivation(
        sectionContentItem: SectionContentItem.ContentFeedItemActivation,
        items: MutableList<FeedItemWrapper>,
        locked: Boolean
    ) {
        items.add(
            FeedItemWrapper.BankOffer(
                item = sectionContentItem,
                locked = locked
            )
        )
    }

    /**
     * The section id travels with the card so later actions can refer to it.
     */
    private fun addVerticalProgramEducation(
        sectionId: String,
        sectionContentItem: SectionContentItem.ContentFeedItemEducationCard,
        items: MutableList<FeedItemWrapper>
    ) {
        items.add(
            FeedItemWrapper.EducationCard(
                sectionId = sectionId,
                item = sectionContentItem
            )
        )
    }

    /**
     * Settings rows, full-width cards, HTML text, offer shares and inline offers wrap their item
     * unchanged.
     */
    private fun addSettingsRow(sectionContentItem: SectionContentItem.ContentFeedItemSettingsRow, items: MutableList<FeedItemWrapper>) {
        items.add(FeedItemWrapper.SettingRow(sectionContentItem))
    }

    /**
     * The search bar text is resolved from the current store state at mapping time.
     */
    private fun addSearchItem(sectionContentItem: SectionContentItem.ContentFeedItemSearch, items: MutableList<FeedItemWrapper>) {
        items.add(
            FeedItemWrapper.HeaderItem.SearchBarItem(
                headerItem = InlineHeaderItem.SearchBar(sectionContentItem),
                searchText = getSearchCriteria()
            )
        )
    }

    /**
     * Builds the text for the search bar. A term and a location give the results header. A term
     * alone, with a known address, gives the results header with a city and state hint as its
     * location. A lone term or a lone location is returned as is, and nothing at all gives null.
     * The address is read only if permissions can be requested, are granted and settings are
     * enabled.
     */
    private fun getSearchCriteria(): String? {
        val usersLastKnownAddress = if (locationUtils.canRequestLocationPermissions() &&
            locationUtils.locationPermissionGranted() && locationUtils.locationSettingsAreEnabled()
        ) {
            feedTranslator.getUsersLastKnownAddress(store.state)
        } else {
            null
        }

        return withFeedNavigationAction { action ->
            feedTranslator.getFeedEntryByAction(store.state, action)?.run {
                val searchLocation = getSearchLocationToDisplay()
                val searchTerm = getSearchTermToDisplay()
                when {
                    !searchTerm.isNullOrEmpty() && !searchLocation.isNullOrEmpty() ->
                        getApplication<Application>().getString(
                            R.string.dosh_offers_results_header,
                            searchTerm,
                            searchLocation
                        )
                    !searchTerm.isNullOrEmpty() && usersLastKnownAddress != null ->
                        getApplication<Application>().getString(
                            R.string.dosh_search_user_location_field_hint,
                            usersLastKnownAddress.city,
                            usersLastKnownAddress.state
                        ).let { getApplication<Application>().getString(R.string.dosh_offers_results_header, searchTerm, it) }
                    !searchTerm.isNullOrEmpty() ->
                        searchTerm
                    !searchLocation.isNullOrEmpty() ->
                        searchLocation
                    else -> null
                }
            }
        }
    }

    /**
     * Writes the summary's name and image into the item itself, which is safe only because the
     * mapping works on deep copies. A missing summary clears both fields to null.
     */
    private fun addAccountSummary(sectionContentItem: SectionContentItem.ContentFeedItemAccountSummary, items: MutableList<FeedItemWrapper>) {
        val summary = feedTranslator.getAccountSummaryAppState(store.state)

        sectionContentItem.apply {
            this.name = summary?.name
            this.profileImageUrl = summary?.profileImageUrl
        }

        items.add(FeedItemWrapper.AccountSummaryCard(sectionContentItem))
    }

    private fun addHeroProductOfferActivation(sectionContentItem: SectionContentItem.ContentFeedItemHeroProductOfferActivation, items: MutableList<FeedItemWrapper>) {
        items.add(FeedItemWrapper.HeroProductOfferActivation(sectionContentItem))
    }

    private fun addHTMLText(sectionContentItem: SectionContentItem.ContentFeedItemHTMLText, items: MutableList<FeedItemWrapper>) {
        items.add(FeedItemWrapper.HTMLText(sectionContentItem))
    }

    private fun addOfferShare(sectionContentItem: SectionContentItem.ContentFeedItemOfferShare, items: MutableList<FeedItemWrapper>) {
        items.add(FeedItemWrapper.OfferShare(sectionContentItem))
    }

    /**
     * The flags are passed through so the venues view can decide what to show.
     */
    private fun addVenues(
        sectionContentItem: SectionContentItem.ContentFeedItemVenues,
        isAuthenticated: Boolean,
        isSearchEnabled: Boolean,
        instantOffersIconEnabled: Boolean,
        items: MutableList<FeedItemWrapper>
    ) = items.add(FeedItemWrapper.Venues(sectionContentItem, isAuthenticated, isSearchEnabled, instantOffersIconEnabled))

    /**
     * Example: supported types A, B, C give "A, B & C"; two types give "A & B"; one type gives
     * "A", because the index-0 branch is matched first. Unsupported icons are the possible types
     * whose name is not among the supported names.
     */
    private fun addCardTypeInfo(sectionContentItem: SectionContentItem.ContentFeedItemCardTypeInfo, items: MutableList<FeedItemWrapper>) {
        val supportedCardBuilder = StringBuilder()
        sectionContentItem.supportedCardTypes.forEachIndexed { index, cardType ->
            when (index) {
                0 -> supportedCardBuilder.append(cardType.name)
                sectionContentItem.supportedCardTypes.size - 1 -> supportedCardBuilder.append(" & ${cardType.name}")
                else -> supportedCardBuilder.append(", ${cardType.name}")
            }
        }

        val supportedCardIcons = mutableListOf<Image>()
        val supportedCardAsAMap = mutableMapOf<String, Boolean>()
        sectionContentItem.supportedCardTypes.forEach { supportedCard ->
            supportedCardIcons.add(supportedCard.icon)
            supportedCardAsAMap[supportedCard.name] = true
        }

        val unSupportedCardIcons = mutableListOf<Image>()
        sectionContentItem.allPossibleCardTypes.forEach { possibleCard: CardType ->
            if (!supportedCardAsAMap.containsKey(possibleCard.name)) {
                unSupportedCardIcons.add(possibleCard.icon)
            }
        }

        items.add(
            FeedItemWrapper.CardTypeInfo(
                id = sectionContentItem.id,
                analytics = sectionContentItem.analytics,
                title = sectionContentItem.title,
                supportedCardText = supportedCardBuilder.toString(),
                supportedCardsImages = supportedCardIcons,
                unsupportedCardsImages = unSupportedCardIcons,
                actionButton = sectionContentItem.actionButton
            )
        )
    }

    private fun addInlineOffer(sectionContentItem: SectionContentItem.ContentFeedItemInlineOffer, items: MutableList<FeedItemWrapper>) =
        items.add(FeedItemWrapper.InlineOffer(sectionContentItem))

    /**
     * Only the main feed gets the banner. It collects one message for disabled certificate pinning
     * and one for a sandbox token, and returns null when neither applies.
     */
    private fun addAlertBanner(): FeedItemWrapper? {
        if (!isMainFeed()) return null

        val alertMessages = mutableListOf<String>()
        val state = store.state
        if (!feedTranslator.isCertificatePinningEnabled(state)) {
            alertMessages.add(getApplication<Application>().getString(R.string.dosh_alert_message_pinning_disabled))
        }
        if (rootStateTranslator.isUserUsingSandboxToken(state)) {
            alertMessages.add(getApplication<Application>().getString(R.string.dosh_alert_message_sanbox_token))
        }

        return if (alertMessages.isNotEmpty()) FeedItemWrapper.AlertCard(alertMessages) else null
    }

    private fun addCallout(
        sectionContentItem: SectionContentItem.ContentFeedItemCallout,
        items: MutableList<FeedItemWrapper>
    ) {
        items.add(FeedItemWrapper.Callout(sectionContentItem))
    }

    /**
     * An offer is activated if its own flag or the boost state says so. A missing offer or missing
     * activation details count as not activated.
     */
    private fun addHeroOffer(sectionContentItem: SectionContentItem.ContentFeedItemHeroOffer, items: MutableList<FeedItemWrapper>) {
        val activated =
            (sectionContentItem.offer?.activationDetails?.let { activationDetails ->
                activationDetails.activated
                    .or(
                        boostTranslator.getBoostAppState(store.state)
                            ?.activatedOffers
                            ?.get(activationDetails.activationId) == true
                    )
            } ?: false)
        items.add(FeedItemWrapper.HeroOffer(sectionContentItem, rootStateTranslator.showPoweredByDoshMessage(store.state), activated))
    }

    /**
     * Not-authorized errors keep their cause but get no message. Other errors get a message from
     * ErrorHelper. A null error yields an exception with neither message nor cause.
     */
    private fun handleError(e: Throwable?) {
        val feedLoadException = if (e is NotAuthorizedException) {
            FeedLoadException(null, e)
        } else {
            FeedLoadException(e?.let { ErrorHelper.getErrorMessage(getApplication(), it) }, e)
        }

        update(feedErrorLiveData, feedLoadException)
    }

    /**
     * Each of the three section kinds is copied along with a fresh list of deep-copied items. A
     * section whose items are null comes out with an empty list.
     */
    @Suppress("ComplexMethod")
    private fun sectionsDeepCopy(sections: List<Section>?): List<Section>? {
        if (sections == null) return null
        return sections.map {
            val itemList = mutableListOf<SectionContentItem>()
            when (it) {
                is Section.Standard ->
                    it.let {
                        it.content.items?.let { contentItems ->
                            itemList.addAll(contentItems)
                        }
                        it.copy(
                            content = it.content.copy(
                                items = sectionItemsDeepCopy(itemList)
                            )
                        )
                    }
                is Section.Timed ->
                    it.let {
                        it.content.items?.let { contentItems ->
                            itemList.addAll(contentItems)
                        }
                        it.copy(
                            content = it.content.copy(
                                items = sectionItemsDeepCopy(itemList)
                            )
                        )
                    }
                is Section.Default ->
                    it.let {
                        it.content.items?.let { contentItems ->
                            itemList.addAll(contentItems)
                        }
                        it.copy(
                            content = it.content.copy(
                                items = sectionItemsDeepCopy(itemList)
                            )
                        )
                    }
            }
        }
    }

    /**
     * Relies on deepCopy of each item, so changes made while mapping stay off the originals.
     */
    private fun sectionItemsDeepCopy(items: List<SectionContentItem>): MutableList<SectionContentItem> {
        return items.mapTo(mutableListOf()) {
            it.deepCopy()
        }
    }

    /**
     * A margin goes before every header item, and one more after the last. Example: search bar and
     * segment bar give [Margin, Search, Margin, Segment, Margin]. Unknown header types still get
     * their leading margin.
     */
    private fun mapInlineHeaderData(appStateInput: AppStateInput): InlineHeaderData {
        val items = mutableListOf<FeedItemWrapper.HeaderItem>()
        appStateInput.inlineHeaderItems?.forEachIndexed { index, headerItem ->
            items.add(FeedItemWrapper.HeaderItem.InlineHeaderMargin.create())
            when (headerItem) {
                is InlineHeaderItem.SearchBar ->
                    items.add(
                        FeedItemWrapper.HeaderItem.SearchBarItem(headerItem, getSearchCriteria())
                    )

                is InlineHeaderItem.SegmentBar ->
                    items.add(
                        FeedItemWrapper.HeaderItem.SegmentBarItem(
                            headerItem,
                            appStateInput.feedContext.segmentId
                        )
                    )

                is InlineHeaderItem.FilterBar ->
                    items.add(
                        FeedItemWrapper.HeaderItem.FilterBarItem(headerItem)
                    )

                else -> noOp()
            }
            // Compares against the last index of the input list, so the trailing margin is added
            // even when the last item was of an unknown type.
            if (index == appStateInput.inlineHeaderItems?.size?.minus(1)) {
                items.add(FeedItemWrapper.HeaderItem.InlineHeaderMargin.create())
            }
        }
        // The chosen effect sets background, shadow height and shadow drawable together, so they
        // always match.
        val inlineHeaderScrollEffect = getScrollEffect(items)

        @ColorRes
        val backgroundColorRes: Int
        @Dimension
        val shadowHeight: Int
        @DrawableRes
        val shadowBackgroundRes: Int
        when (inlineHeaderScrollEffect) {
            InlineHeaderScrollEffect.NONE -> {
                shadowHeight = INLINE_HEADER_HEIGHT_NONE
                backgroundColorRes = R.color.dosh_core_transparent
                shadowBackgroundRes = 0
            }
            InlineHeaderScrollEffect.SHADOW -> {
                shadowHeight = INLINE_HEADER_HEIGHT_SHADOW
                backgroundColorRes = R.color.dosh_core_white
                shadowBackgroundRes = R.drawable.dosh_header_shadow
            }
            InlineHeaderScrollEffect.FADE -> {
                shadowHeight = INLINE_HEADER_HEIGHT_FADE
                backgroundColorRes = R.color.dosh_core_white
                shadowBackgroundRes = R.drawable.dosh_header_fade
            }
        }
        return InlineHeaderData(
            items.toList(),
            hasScrollEffect = inlineHeaderScrollEffect != InlineHeaderScrollEffect.NONE,
            backgroundColorRes = backgroundColorRes,
            shadowHeight = shadowHeight,
            shadowBackgroundRes = shadowBackgroundRes
        )
    }

    /**
     * The last entry with an effect other than NONE decides; NONE is used when there is no such
     * entry.
     */
    private fun getScrollEffect(items: List<FeedItemWrapper.HeaderItem>): InlineHeaderScrollEffect {
        return items
            .lastOrNull {
                it.headerItem.scrollEffect != InlineHeaderScrollEffect.NONE
            }
            ?.headerItem
            ?.scrollEffect
            ?: InlineHeaderScrollEffect.NONE
    }

    fun clearSearch() {
        withFeedNavigationAction {
            store.dispatch(FeedAction.ClearSearch(it))
        }
    }

    /**
     * Re-requests the feed for the chosen segment. The selected segment comes back through
     * feedContext and marks the segment bar.
     */
    fun onSegmentControlClicked(segmentId: String) {
        withFeedNavigationAction {
            store.dispatch(FeedAction.RefreshForSegment(segmentId, it))
        }
    }

    /**
     * Only records analytics; nothing is dispatched to the store.
     */
    fun onFilterBarButtonClicked() {
        withFeedNavigationAction {
            feedAnalyticsService.trackContentFeedShowByTapped(
                feedId = it.feedId
            )
        }
    }

    /**
     * Tracks the removal before dispatching it, while both use the same feed id.
     */
    fun onFilterBarRemoveButtonClicked(selectorId: String, optionId: String) {
        withFeedNavigationAction {
            feedAnalyticsService.trackContentFeedFilterRemove(
                feedId = it.feedId,
                selectorId = selectorId,
                optionId = optionId,
            )
            store.dispatch(FeedAction.RemoveFilter(optionId, it))
        }
    }

    /**
     * Wraps the deep link with this feed's action so the store knows which feed triggered it.
     */
    fun onDeepLinkActionTriggered(deepLink: DeepLinkAction) {
        withFeedNavigationAction {
            store.dispatch(FeedAction.DeepLinkActionTrigger(it, deepLink))
        }
    }

    /**
     * Runs on the computation scheduler. Only single-item clusters that hold a store item are
     * reported, one event each. Missing cashback is reported as 0.0f with an empty type. Errors
     * are swallowed by the empty handler.
     */
    fun sendMapOfferViewedAnalytics(clusters: Set<Cluster<out BrandClusterItem>>) {
        Observable.just(clusters)
            .subscribeOn(computationScheduler)
            .subscribe(
                {
                    clusters.forEach { brandCluster ->
                        if (brandCluster.items.size == 1) {
                            brandCluster.items.forEach { clusterItem ->
                                if (clusterItem is BrandClusterItem.Store) {
                                    val venue = clusterItem.item.venue
                                    offersAnalyticsService.onMapOfferViewed(
                                        venue.brand.name,
                                        venue.offer.cashBack?.analyticAmount ?: 0.0f,
                                        venue.offer.id,
                                        venue.offer.cashBack?.analyticType ?: ""
                                    )
                                }
                            }
                        }
                    }
                },
                { }
            )
    }

    /**
     * The activation's analytic event, if any, is tracked before the activation is dispatched.
     */
    fun onBoost(offerItemActivationDetails: OfferItemActivationDetails) {
        trackofferItemActivationDetails(offerItemActivationDetails)
        store.dispatch(BoostAction.Activation(offerItemActivationDetails))
    }

    /**
     * Same order as onBoost: analytics first, then the product-offer activation.
     */
    fun activateProductOffer(offerItemActivationDetails: OfferItemActivationDetails) {
        trackofferItemActivationDetails(offerItemActivationDetails)
        store.dispatch(BoostAction.ProductOfferActivation(offerItemActivationDetails))
    }

    /**
     * Does nothing when the details carry no analytic event.
     */
    private fun trackofferItemActivationDetails(offerItemActivationDetails: OfferItemActivationDetails) {
        offerItemActivationDetails.analyticEvent?.let {
            store.dispatch(UrlAnalyticsAction.Track(it))
        }
    }

    /**
     * Only records the analytic event; a null moreInfo or event does nothing.
     */
    fun onDisplayOfferMoreInfo(moreInfo: OfferMoreInfo?) {
        moreInfo?.analyticEvent?.let {
            store.dispatch(UrlAnalyticsAction.Track(it))
        }
    }

    /**
     * The modal flag is true only when boost is enabled, the preference says it has not been seen,
     * loading has finished and the user is authenticated. Otherwise false is published each time.
     */
    private fun checkBoostEducationModal(loadingMode: LoadingMode) {
        val isBoostEnabled = featureTranslator.isBoostFeatureEnabled(store.state)
        val hasSeenBoostEducationModal = globalPreferences.get(
            "user_has_seen_boost_education",
            false
        )
        // A null authentication status counts as not authenticated.
        val isAuthenticated = rootStateTranslator.isAuthenticated(store.state) == true

        val shouldShow = isBoostEnabled && !hasSeenBoostEducationModal &&
            (loadingMode == LoadingMode.NOT_LOADING) && isAuthenticated
        update(showBoostModalLiveData, shouldShow)
    }
}
