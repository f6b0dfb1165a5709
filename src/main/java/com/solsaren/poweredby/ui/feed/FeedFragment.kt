/*
 * Hosts one content feed: FeedViewModel and several activity-scoped view models supply data, this
 * fragment applies it to the views, and it routes the adapter's FeedListener callbacks back to
 * those view models or to navigation. onCreate starts the feed and favorites view models;
 * onViewCreated then registers LiveData observers on the view lifecycle before SetupViewsLambda
 * and RetryButtonSetup wire up the views. Most user actions end in handleDeepLinkAction, which
 * notifies the view model and then navigates through Voyage. The adapter, impression managers and
 * inline header objects are internal mutable fields shared with the helper observer classes, and
 * lifecycle callbacks are forwarded to them when they are non-null.
 */
package com.solsaren.poweredby.ui.feed

import android.animation.Animator
import android.animation.AnimatorSet
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.solsaren.poweredby.R
import com.solsaren.poweredby.core.nav.Destination
import com.solsaren.poweredby.core.nav.Voyage
import com.solsaren.poweredby.ui.common.brandmap.BrandClusterItem
import com.solsaren.poweredby.ui.common.extensions.getDp
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.common.extensions.withViews
import com.solsaren.poweredby.ui.common.modals.ErrorAlertData
import com.solsaren.poweredby.ui.favorites.FavoritesViewModel
import com.solsaren.poweredby.ui.feed.inline.InlineHeaderFeedAdapter
import com.solsaren.poweredby.ui.feed.inline.InlineHeaderShadowScrollListener
import com.solsaren.poweredby.ui.feed.navigation.FeedNavigationEvent
import com.solsaren.poweredby.ui.feed.navigation.FeedNavigationViewModel
import com.solsaren.poweredby.ui.feed.search.SearchAnimatorHelper
import com.solsaren.poweredby.ui.feed.share.OfferSharingViewModel
import com.solsaren.poweredby.ui.feed.viewholders.bonus.BonusViewModel
import com.solsaren.poweredby.ui.tracking.ImpressionTrackerManager
import com.solsaren.poweredby.ui.tracking.ImpressionTrackerManagerFactory
import com.solsaren.poweredby.ui.utils.PendingTaskManager
import com.solsaren.ui.utils.ErrorHelper
import com.google.maps.android.clustering.Cluster
import dosh.cae.analytics.FeedAnalyticsService
import dosh.cae.event.ImpressionMetadata
import dosh.core.SectionContentItem
import dosh.core.deeplink.DeepLinkAction
import dosh.core.model.OfferItemActivationDetails
import dosh.core.model.UrlAction
import dosh.core.model.feed.Analytic
import dosh.core.model.feed.Bonus
import dosh.core.model.feed.ContentFeedFilterBar
import dosh.core.performance.PerformanceInspector
import dosh.core.redux.DoshAction
import dosh.core.redux.action.FavoriteAction
import dosh.core.utils.noOp
import kotlinx.android.synthetic.main.dosh_feed_layout.*

class FeedFragment(
    private val viewModelFactory: ViewModelProvider.Factory,
    private val feedAnalyticsService: FeedAnalyticsService,
    internal val impressionTrackerManagerFactory: ImpressionTrackerManagerFactory,
    internal val performanceInspector: PerformanceInspector
) : Fragment(R.layout.dosh_feed_layout), FeedListener {

    // Scoped to this fragment and keyed by the feed action's rawAction string, so the key comes
    // from the arguments; first use is in onCreate.
    internal val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(feedAction.rawAction, FeedViewModel::class.java)
    }

    // Shared with the hosting activity; it carries search display and close events that drive the
    // animations below.
    private val feedNavigationViewModel by activityViewModels<FeedNavigationViewModel>()

    // Arguments must come from buildArguments before this is first read, or the lazy getter throws
    // IllegalStateException.
    private val feedAction by lazy { arguments?.getParcelable<DeepLinkAction.FeedNavigation>(OFFER_FEED_ACTION) ?: throw IllegalStateException("FeedFragment requires a feed action") }
    private val bonusViewModel by activityViewModels<BonusViewModel>()
    private val favoritesViewModel by activityViewModels<FavoritesViewModel> { viewModelFactory }
    private val offerSharingViewModel by activityViewModels<OfferSharingViewModel> { viewModelFactory }
    // Bundle.getInt yields 0 for a missing key, and the elvis also gives 0 when there are no
    // arguments.
    private val staticPaddingTop by lazy { arguments?.getInt(ARG_PADDING_TOP) ?: 0 }
    internal val staticBottomPadding by lazy { arguments?.getInt(BOTTOM_PADDING) ?: 0 }
    // Read by other classes in this module; buildArguments always writes this key, defaulting to
    // true.
    internal val pullToRefresh by lazy { arguments?.getBoolean(PULL_TO_REFRESH) ?: true }
    private val showActionCard by lazy { arguments?.getBoolean(SHOW_ACTION_CARD) ?: true }

    // Holds running animators so onDestroyView can cancel them before the views go away.
    private val pendingTaskManager = PendingTaskManager()

    // Reset from staticPaddingTop on every onViewCreated and reused as the top padding in
    // updateFeedBottomPadding.
    internal var topPadding = 0
    // Null until view setup creates it, so every use here goes through a safe call.
    internal var feedAdapter: FeedAdapter? = null
    internal var feedImpressionManager: ImpressionTrackerManager? = null

    //--- Inline Header
    internal var inlineHeaderImpressionManager: ImpressionTrackerManager? = null
    // Set outside this class; cleaned up in onDestroyView and faded out when a segment control is
    // clicked.
    internal var inlineHeaderShadowScrollListener: InlineHeaderShadowScrollListener? = null
    internal var inlineHeaderAdapter : InlineHeaderFeedAdapter? = null

    // Each emitted pair is a section id and the bonus item whose action button was tapped.
    private val bonusObserver: Observer<Pair<String, SectionContentItem.ContentFeedItemBonus>> =
        Observer { (sectionId, item) ->
            if (item.bonus is Bonus.ContentFeedItemBonusAwardStart) {
                // Only award-start bonuses notify the view model; every other bonus type skips
                // straight to analytics.
                viewModel.onStartBonusClicked(sectionId, item)
            }
            // Tracking runs for every emission, whatever the bonus type.
            feedAnalyticsService.trackBonusActionButtonTapped(item)

            // If any link in this chain is null, handleDeepLink receives null and does nothing.
            val action = item.bonus?.metadata?.alert?.actionButton?.action
            handleDeepLink(action)
        }

    // Null values are ignored; a non-null error is shown as a modal and then reported through
    // onErrorHandled.
    private val errorObserver = Observer<Throwable?> { if (it != null) { showErrorOnModal(it); viewModel.onErrorHandled() } }
    // A search display fades the feed content out (exit = true); closing search fades it back in.
    private val feedEventObserver = Observer<FeedNavigationEvent> {
        when (it) {
            FeedNavigationEvent.SEARCH_DISPLAYED -> { feedAdapter?.animateSearchFlow(true); animateFeedContent(true) }
            FeedNavigationEvent.SEARCH_CLOSED -> { feedAdapter?.animateSearchFlow(false); animateFeedContent(false) }
            else -> noOp()
        }
    }
    // The empty state shares the error views of errorEmptyLoadingLayout; the floating action card
    // is shown by the hosting ContentFeedFragment.
    private val emptyFeedStatusObserver: Observer<EmptyState?> = Observer { emptyState ->
        emptyState ?: return@Observer
        // A null state returns early, so these views are changed only when there is an empty state
        // to show.
        withViews {
            findViewById<View>(R.id.errorLayout).visible()
            findViewById<TextView>(R.id.errorTitle).text = emptyState.title
            findViewById<TextView>(R.id.errorMessage).text = emptyState.description
        }
    }
    // Registered in setupObservers, but every value it receives is ignored.
    private val bonusEducationModalObserver: Observer<Boolean> = Observer { noOp() }

    // Setting this before the view exists only stores the value; once the view exists, the layout
    // height is also updated at once.
    var preferredErrorEmptyLoadingHeight: Int = 0
        set(value) {
            field = value
            view?.findViewById<View>(R.id.errorEmptyLoadingLayout)?.layoutParams?.height = value
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The refresh callback runs only after the view model reports that authentication has been
        // determined.
        viewModel.onStart(feedAction, showActionCard) { if (viewModel.hasAuthenticationBeenDetermined()) { refresh() } }
        favoritesViewModel.onStart(feedAction)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Padding is taken from the arguments again on each new view, so a recreated view starts
        // from the original top padding.
        topPadding = staticPaddingTop

        // Observers are registered before the view setup lambdas run; viewLifecycleOwner ties them
        // to this view instance.
        setupObservers()
        withViews(SetupViewsLambda(this))
        withViews(RetryButtonSetup(this))
    }

    override fun onFeedItemActionClicked(action: UrlAction?, analytics: List<Analytic>?) {
        viewModel.onFeedItemClicked(analytics)
        // The view model is notified first; a null action is only tracked and nothing is
        // navigated.
        handleDeepLink(action)
    }

    override fun onActionEmitted(action: DoshAction, analytics: List<Analytic>?) = viewModel.onActionEmitted(action)

    override fun onFeedItemRevealed(offerId: String,
                                    timeLeftToRedeem: Long,
                                    analytic: List<Analytic>?) = viewModel.onFeedItemRevealed(
        offerId,
        timeLeftToRedeem,
        analytic
    )

    // Does nothing until a feed impression manager has been assigned.
    override fun onVisibleContentChanged(impressions: List<ImpressionMetadata>) { feedImpressionManager?.onVisibleContentChanged(impressions) }
    override fun onHeaderActionClicked(action: UrlAction, analytics: List<Analytic>?) {
        // Unlike onFeedItemActionClicked, this action is non-null, so navigation always follows.
        viewModel.onHeaderActionClicked(analytics)
        handleDeepLink(action)
    }
    override fun onDeepLinkAction(action: UrlAction?) =  handleDeepLink(action)
    // The favorite source is always reported as FAVORITES_LIST, whichever screen hosts the feed.
    override fun onFavoriteSelected(brandId: String, brandName: String) = favoritesViewModel.onHeartSelected(
        FavoriteAction.BrandFavoritedSource.FAVORITES_LIST,
        brandId,
        brandName
    )
    override fun onBoost(offerItemActivationDetails: OfferItemActivationDetails) = viewModel.onBoost(
        offerItemActivationDetails
    )
    override fun activateProductOffer(offerItemActivationDetails: OfferItemActivationDetails) = viewModel.activateProductOffer(
        offerItemActivationDetails
    )
    override fun onShareClicked(offerShareItem: SectionContentItem.ContentFeedItemOfferShare) = offerSharingViewModel.onShareClickedFromFeed(offerShareItem)
    // Goes through the normal deep-link path, so the view model also sees the permission request.
    override fun requestLocationPermission() = handleDeepLink(UrlAction(DeepLinkAction.LocationPermission, null))
    override fun showBonus(sectionId: String, item: SectionContentItem.ContentFeedItemBonus) {
        // Items whose bonus has no alert are ignored completely: no analytics, no view model call,
        // no modal.
        item.bonus?.metadata?.alert ?: return
        feedAnalyticsService.trackBonusItemTapped(item)
        // Only reward bonuses notify the view model, but every item that gets past the alert check
        // opens the modal.
        if (item.bonus is Bonus.ContentFeedItemBonusAwardReward) {
            viewModel.onRewardBonusClicked(sectionId, item)
        }

        // If Voyage.instance is null, no modal is opened.
        Voyage.instance?.setSailTo(Destination.BonusModal(sectionId, item))
    }

    override fun onWelcomeOfferURLClicked(url: String) {
        // The converted action is navigated to in every case; analytics are added only when it is
        // a WelcomeOffer.
        val deeplinkAction = viewModel.convertURLToDeepLinkAction(url)
        if (deeplinkAction is DeepLinkAction.WelcomeOffer) {
            feedAnalyticsService.trackChangeWelcomeOfferTapped()
        }
        handleDeepLink(UrlAction(deeplinkAction, null))
    }

    // Called when a section expires; the section is removed through the view model.
    override fun onFeedSectionExpired(sectionId: String) = viewModel.removeSection(sectionId)

    override fun onMapMarkersReady(clusters: Set<Cluster<out BrandClusterItem>>) = viewModel.sendMapOfferViewedAnalytics(clusters)

    // The more-info data goes to the view model for tracking, and the whole item is passed to the
    // restrictions destination.
    override fun displayOfferMoreInfo(item: SectionContentItem.ContentFeedItemInlineOffer) {
        viewModel.onDisplayOfferMoreInfo(item.moreInfo)
        Voyage.instance?.setSailTo(Destination.OfferRestrictions(item))
    }

    override fun removeProgramEducationItemLocally(sectionId: String, itemId: String?) {
        viewModel.removeItemInSection(sectionId, itemId)
    }

    override fun onClearSearch() {
        viewModel.clearSearch()
    }

    override fun onSegmentControlClicked(segmentId: String) {
        viewModel.onSegmentControlClicked(segmentId)
        // Fades out the inline header shadow, if one exists, as the segment changes.
        inlineHeaderShadowScrollListener?.fadeOut()
    }

    override fun onFilterBarButtonClicked(filters: List<ContentFeedFilterBar.Selector>) {
        viewModel.onFilterBarButtonClicked()
        // This feed's action goes with the filters so that the filter screen knows which feed it
        // belongs to.
        Voyage.instance?.setSailTo(Destination.FeedFilter(filters, feedAction))
    }

    override fun onFilterBarRemoveButtonClicked(selectorId: String, optionId: String) {
        viewModel.onFilterBarRemoveButtonClicked(selectorId, optionId)
    }

    override fun onStart() {
        super.onStart()
        // Forwarded only when the adapter exists; it may not exist before the view is set up.
        feedAdapter?.onStart()
    }

    override fun onStop() {
        super.onStop()
        feedAdapter?.onStop()
        // The adapter's scroll positions are copied into the view model, which outlives the view,
        // so they can be restored later.
        feedAdapter?.scrollingPositionMap?.let { viewModel.scrollingPositionMap = it }
    }

    override fun onDestroyView() {
        // The listener and pending animators are cleaned up before super.onDestroyView, while the
        // views still exist.
        inlineHeaderShadowScrollListener?.onViewDestroyed()
        pendingTaskManager.cancelPendingTasks()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Impression tracking follows the resume and pause state of both the feed and the inline
        // header.
        feedImpressionManager?.onResume()
        inlineHeaderImpressionManager?.onResume()
    }

    override fun onPause() {
        super.onPause()
        feedImpressionManager?.onPause()
        inlineHeaderImpressionManager?.onPause()
    }

    // Resets the view model, empties the adapter, resets the endless scroll state and stops the
    // refresh spinner; the view steps run only through withViews.
    internal fun refresh() {
        viewModel.reset()
        feedAdapter?.clear()
        withViews {
            endlessRecyclerView.reset()
            swipeRefreshLayout.isRefreshing = false
        }
    }

    // Delegates paging to the view model.
    internal fun loadNextPage() = viewModel.loadNextPage()

    // Every observer is bound to viewLifecycleOwner, so it is removed when the view is destroyed.
    private fun setupObservers() {
        viewModel.inlineLoadingLiveData.observe(viewLifecycleOwner, LoadingObserver(this))
        viewModel.errorLiveData.observe(viewLifecycleOwner, errorObserver)
        viewModel.feedErrorLiveData.observe(viewLifecycleOwner, FeedErrorObserver(this))
        viewModel.resetScrollPositionLiveData.observe(viewLifecycleOwner, ResetScrollPositionObserver(this))
        viewModel.feedLiveData.observe(viewLifecycleOwner, FeedItemsObserver(this))
        viewModel.inlineHeaderLiveData.observe(viewLifecycleOwner, InlineHeaderObserver(this))
        viewModel.errorLiveData.observe(viewLifecycleOwner, errorObserver)
        viewModel.emptyFeedStatusLiveData.observe(viewLifecycleOwner, emptyFeedStatusObserver)
        viewModel.showBoostModalLiveData.observe(viewLifecycleOwner, bonusEducationModalObserver)
        bonusViewModel.bonusLiveData.observe(viewLifecycleOwner, bonusObserver)
        feedNavigationViewModel.eventLiveData.observe(viewLifecycleOwner, feedEventObserver)
    }

    // Keeps the left and right padding, takes the top from topPadding, and adds the static bottom
    // padding to the one passed in; for example, 50 with a static padding of 20 gives 70.
    fun updateFeedBottomPadding(bottomPadding: Int) {
        withViews {
            endlessRecyclerView.setPadding(endlessRecyclerView.paddingLeft, topPadding, endlessRecyclerView.paddingRight, bottomPadding + staticBottomPadding)
        }
    }

    // Null actions are dropped here, so callers can pass values that may be missing.
    private fun handleDeepLink(action: UrlAction?) {
        action?.let { handleDeepLinkAction(it) }
    }

    private fun handleDeepLinkAction(action: UrlAction) {
        // The view model always sees the action before any changes are made to it or navigation
        // starts.
        viewModel.onDeepLinkActionTriggered(action.deepLinkAction)
        // Search, map and search-edit actions are changed in place to carry this feed's navigation
        // action before navigating.
        when(action.deepLinkAction) {
            is DeepLinkAction.OffersSearch -> (action.deepLinkAction as DeepLinkAction.OffersSearch).feedNavigation = feedAction
            is DeepLinkAction.OffersMap -> (action.deepLinkAction as DeepLinkAction.OffersMap).feedNavigation = feedAction
            is DeepLinkAction.SearchEdit -> (action.deepLinkAction as DeepLinkAction.SearchEdit).feedNavigation = feedAction
            else -> noOp()
        }
        // No navigation happens when Voyage.instance is null.
        Voyage.instance?.setSailTo(Destination.DeepLink(action))
    }

    private fun showErrorOnModal(error: Throwable) {
        // The message comes from ErrorHelper when a context is attached and is an empty string
        // otherwise; the button label uses the OK string.
        val errorAlertData = ErrorAlertData(
                true,
                null,
                context?.let { ErrorHelper.getErrorMessage(it, error) } ?: "",
                R.drawable.dosh_alert_octagon,
                null,
                getString(R.string.dosh_ok),
                null)
        Voyage.instance?.setSailTo(Destination.ErrorModal(errorAlertData))
    }

    // exit = true fades the content out, false fades it in; the set is registered with
    // pendingTaskManager so onDestroyView can cancel it.
    private fun animateFeedContent(exit: Boolean) {
        withViews {
            pendingTaskManager.addPendingAnimator(AnimatorSet().apply {
                playTogether(listOf(contentAnimator(exit)))

                // Set before start() so the single alpha animator runs for 300 ms.
                duration = 300L
                start()
            })
        }
    }

    private fun contentAnimator(exit: Boolean): Animator {
        // The animation targets the root view of the feed layout.
        return SearchAnimatorHelper.createAlphaAnimator(feedRootView, exit)
    }

    companion object {
        /**
         * Bundle keys shared by buildArguments and the lazy argument readers above.
         */
        private const val ARG_PADDING_TOP = "padding-top"
        private const val BOTTOM_PADDING = "bottom-padding"
        private const val OFFER_FEED_ACTION = "offer-feed-action"
        private const val PULL_TO_REFRESH = "pull-to-refresh"

        private const val SHOW_ACTION_CARD = "show-action-card"
        /**
         * 30 passed through getDp, computed once when the class is initialized.
         */
        val PADDING_BOTTOM_EXTRA = 30.getDp()

        private const val TOP_OF_FEED = 0

        /**
         * Builds the Bundle this fragment reads: the feed action, which is required, plus padding
         * and flag values with defaults of 0, 0, true and true.
         */
        fun buildArguments(
                feedNavigationAction: DeepLinkAction.FeedNavigation,
                paddingTop: Int = TOP_OF_FEED,
                bottomPadding: Int = 0,
                allowPullToRefresh: Boolean = true,
                showActionCard: Boolean = true
        ): Bundle = Bundle().apply {
            putParcelable(OFFER_FEED_ACTION, feedNavigationAction)
            putInt(ARG_PADDING_TOP, paddingTop)
            putInt(BOTTOM_PADDING, bottomPadding)
            putBoolean(PULL_TO_REFRESH, allowPullToRefresh)
            putBoolean(SHOW_ACTION_CARD, showActionCard)
        }
    }
}
