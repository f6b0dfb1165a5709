/*
 * Hosts a child FeedFragment under a collapsing app bar whose header view is chosen from the
 * header model emitted by ContentFeedViewModel. Each header emission may tear down the current
 * ContentFeedHeaderWrapper and build a new one, then binds it, rewires window insets and
 * recomputes the feed's minimum content height. A second observer shows or hides a floating action
 * card and pads the feed's bottom to fit it. Status bar colour and the app bar's collapse offset
 * are saved and restored across pause, resume and enter animations.
 */
package com.solsaren.poweredby.ui.feed.contentfeed

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.solsaren.poweredby.R
import com.solsaren.poweredby.core.nav.Destination
import com.solsaren.poweredby.core.nav.Voyage
import com.solsaren.poweredby.ui.common.ActionCardView
import com.solsaren.poweredby.ui.common.RoundCornerConstraintLayout
import com.solsaren.poweredby.ui.common.extensions.getDp
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.favorites.FavoritesViewModel
import com.solsaren.poweredby.ui.feed.FeedFragment
import com.solsaren.poweredby.ui.feed.contentfeed.view.ContentFeedHeaderBanner
import com.solsaren.poweredby.ui.feed.contentfeed.view.ContentFeedHeaderBasic
import com.solsaren.poweredby.ui.feed.contentfeed.view.ContentFeedHeaderLogo
import com.solsaren.poweredby.ui.feed.contentfeed.view.ContentFeedHeaderWrapper
import com.solsaren.poweredby.ui.feed.contentfeed.view.ContentHeaderTitleView
import com.solsaren.poweredby.ui.utils.WindowInsetsHelper
import com.solsaren.poweredby.utils.SystemUiHelper
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import dosh.core.DoshAnimation
import dosh.core.deeplink.DeepLinkAction
import dosh.core.model.feed.ContentFeedScreen.Header
import dosh.core.model.feed.FloatingActionCard
import dosh.core.redux.action.FavoriteAction
import kotlin.math.max

/**
 * Both view models come from the injected factory, so the fragment must be created through a
 * FragmentFactory that passes one in. Subclasses can swap the logo header layout, its back icon
 * and the default round-corner setting through the open properties.
 */
open class ContentFeedFragment(private val viewModelFactory: ViewModelProvider.Factory) :
    Fragment(R.layout.dosh_content_feed_layout) {

    companion object {
        /**
         * The same tag is used to add the child feed once and to find it again later through
         * feedFragment.
         */
        private const val FEED_TAG = "contentFeed"
    }

    private val viewModel: ContentFeedViewModel by viewModels { viewModelFactory }
    internal val favoritesViewModel: FavoritesViewModel by viewModels { viewModelFactory }
    /**
     * Evaluated on first access in onCreate; it throws IllegalStateException when there are no
     * arguments or when the deep link is not a ContentFeed action.
     */
    private val deepLink by lazy {
        arguments?.let { ContentFeedFragmentArgs.fromBundle(it).deepLink as? DeepLinkAction.FeedNavigation.ContentFeed }
            ?: error("ContentFeedFragment requires a feed action")
    }

    /**
     * Written only when a Logo header is built: true when that header has no hero. Used for the
     * status bar icons after a header swap and after the slide-in animation.
     */
    internal var defaultDarkIcons = false
    /**
     * Null until the first header emission, and again after a header type change or after the view
     * is destroyed; a null value makes the next emission build a fresh wrapper.
     */
    internal var headerWrapper: ContentFeedHeaderWrapper<out Header>? = null

    protected open val logoHeaderLayoutRes: Int = R.layout.dosh_content_feed_header_logo_diagonal
    protected open val logoHeaderBackButtonRes: Int = R.drawable.dosh_arrow_back
    protected open val defaultRounderCorners: Boolean = true

    internal val insetsHelper: WindowInsetsHelper by lazy { WindowInsetsHelper() }
    /**
     * Lazy caches its first result, so a first access while the fragment is detached leaves this
     * null for the fragment's lifetime.
     */
    internal val systemUiHelper: SystemUiHelper? by lazy {
        activity?.window?.let { SystemUiHelper(it) }
    }

    /**
     * Last vertical offset reported by the app bar: 0 when fully expanded, growing more negative
     * as it collapses. onResume uses it to put the app bar back where it was.
     */
    private var appBarLayoutOffset = 0
    private val offsetChangedListener = AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
        appBarLayoutOffset = verticalOffset
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both view models receive the same deep link before any view exists, so their LiveData
        // can already hold values when the observers attach.
        favoritesViewModel.onStart(deepLink)
        viewModel.onCreate(deepLink)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView()
            .findViewById<AppBarLayout>(R.id.appBarLayout)
            .addOnOffsetChangedListener(offsetChangedListener)
        // After recreation the child manager restores the feed under this tag, so adding again
        // would stack a second FeedFragment. commitNow makes feedFragment resolvable straight
        // away.
        if (childFragmentManager.findFragmentByTag(FEED_TAG) == null) {
            val feedInitArgs = FeedFragment.buildArguments(
                deepLink,
                bottomPadding = getDp(20)
            )
            childFragmentManager.beginTransaction().add(
                R.id.feedFragmentContainer,
                FeedFragment::class.java,
                feedInitArgs,
                FEED_TAG
            ).commitNow()
        }

        // Observers attach after the child is committed, so padding and height updates can reach
        // feedFragment on the first emission.
        observeViewModel(view)
    }

    override fun onResume() {
        super.onResume()
        systemUiHelper?.restoreCurrentStatusBar(animated = true)
        // A fresh Behavior replaces the current one, seeded with the saved offset. With a saved
        // offset of -300 the app bar reopens collapsed by 300 px instead of snapping back to fully
        // expanded.
        requireView().findViewById<AppBarLayout>(R.id.appBarLayout).apply {
            val params = layoutParams as? CoordinatorLayout.LayoutParams
            params?.behavior = object : AppBarLayout.Behavior() {
            }.apply {
                setTopAndBottomOffset(appBarLayoutOffset)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with restoreCurrentStatusBar in onResume, so the colours this screen sets stay on
        // it while it is resumed.
        systemUiHelper?.restoreOriginalStatusBar(animated = true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The wrapper holds views from the destroyed hierarchy; clearing it makes the next view
        // build a new one.
        headerWrapper = null
    }

    private fun observeViewModel(view: View) {
        viewModel.headerLiveData.observe(viewLifecycleOwner, { model: ContentFeedHeaderData ->
            val activity = activity ?: return@observe

            // True only when an existing wrapper was torn down here. That case alone resets the
            // status bar below, because the old header may have changed it.
            var wrapperCleared = false
            if (model.headerTypeChanged) {
                requireView().findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbarLayout)
                    .removeAllViews()
                requireView().findViewById<FrameLayout>(R.id.topView).removeAllViews()
                wrapperCleared = headerWrapper != null
                headerWrapper?.clear(
                    requireView().findViewById(R.id.appBarLayout),
                    requireView().findViewById(R.id.collapsingToolbarLayout),
                    requireView().findViewById(R.id.topView)
                )
                headerWrapper = null
            }
            var headerChanged = false
            // Reached on the first emission, after a type change, or after the view was recreated;
            // otherwise the current wrapper is only rebound with the new model.
            if (headerWrapper == null) {
                headerWrapper = when (model.header) {
                    is Header.Basic -> {
                        val wrapper = ContentFeedHeaderBasic(defaultRounderCorners)
                        wrapper.create(
                            activity,
                            requireView().findViewById(R.id.collapsingToolbarLayout),
                            requireView().findViewById(R.id.topView)
                        )
                        wrapper
                    }
                    is Header.Banner -> {
                        val wrapper = ContentFeedHeaderBanner()
                        wrapper.create(
                            activity,
                            requireView().findViewById(R.id.collapsingToolbarLayout),
                            requireView().findViewById(R.id.topView)
                        )
                        wrapper
                    }
                    is Header.Logo -> {
                        // A logo without a hero sits on a light area, so dark icons are chosen;
                        // with a hero the wrapper is told to use its hero layout.
                        defaultDarkIcons = model.header.hero == null
                        val wrapper = ContentFeedHeaderLogo(
                            logoHeaderLayoutRes,
                            logoHeaderBackButtonRes,
                            model.header.hero != null
                        )
                        wrapper.create(
                            activity,
                            requireView().findViewById(R.id.collapsingToolbarLayout),
                            requireView().findViewById(R.id.topView),
                            systemUiHelper
                        )
                        // Heart taps on the logo header are reported as favorites-sourced; the
                        // wrapper observes favorite state for the life of this view.
                        wrapper.onFavoriteClicked = { brandId, brandName ->
                            favoritesViewModel.onHeartSelected(
                                FavoriteAction.BrandFavoritedSource.BRAND_FAVORITES,
                                brandId,
                                brandName
                            )
                        }
                        wrapper.setupFavoritesObservers(favoritesViewModel, viewLifecycleOwner)
                        wrapper
                    }
                    is Header.TitleView -> {
                        // Link taps in the title header are routed as deep-link destinations
                        // through the shared Voyage instance, which may be null.
                        val wrapper = ContentHeaderTitleView(model.programName) { urlAction ->
                            Voyage.instance?.setSailTo(Destination.DeepLink(urlAction))
                        }
                        wrapper.create(
                            activity,
                            requireView().findViewById(R.id.collapsingToolbarLayout),
                            requireView().findViewById(R.id.topView)
                        )
                        wrapper
                    }
                }
                headerChanged = true
            }
            if (wrapperCleared) {
                // Transparent colour with the icon shade from the last Logo header, or false if
                // none has been built.
                systemUiHelper?.setStatusBarColor(
                    Color.TRANSPARENT,
                    defaultDarkIcons
                )
            }
            // Runs on every emission, so content updates that keep the header type reuse the same
            // wrapper.
            headerWrapper?.bind(
                model.header,
                activity,
                requireView().findViewById(R.id.appBarLayout),
                requireView().findViewById(R.id.collapsingToolbarLayout),
                requireView().findViewById(R.id.topView),
            )
            // Without a wrapper the round corners are turned off.
            requireView().findViewById<RoundCornerConstraintLayout>(R.id.roundCornerConstraintLayout)
                .setShowRoundCorners(headerWrapper?.showRoundCorners() ?: false)
            // Insets are rewired only for a new wrapper. The listener forwards the helper's last
            // insets to whichever wrapper is current when they arrive.
            if (headerChanged) {
                insetsHelper.apply {
                    topViewForInsets = headerWrapper?.viewForTopInsets()
                    listener = object : WindowInsetsHelper.InsetsSetListener {
                        override fun onInsetsSet(v: View) {
                            insetsHelper.lastInsets?.let {
                                headerWrapper?.onInsetsSet(it)
                            }
                        }
                    }

                    handleInsets(view, includeBottomInsets = false)
                }
            }
            // Runs for every header emission, since binding can change the reserved header height.
            adjustFeedFragmentContentHeight()
        })

        viewModel.actionCardLiveData.observe(viewLifecycleOwner, { actionCard: FloatingActionCard? ->
            val actionCardView =
                requireView().findViewById<ActionCardView>(R.id.contentFeedActionCardView)
            // The card is shown only when the model is non-null and the layout contains the card
            // view; otherwise it is hidden.
            if (actionCard != null && actionCardView != null) {
                actionCardView.setTitleText(actionCard.title)
                actionCardView.setTitleIcon(actionCard.titleIconBase64)
                actionCardView.setBodyText(actionCard.body)
                actionCardView.setPrimaryActionButton(actionCard.primaryActionButton) {
                    Voyage.instance?.setSailTo(Destination.DeepLink(it))
                }
                actionCardView.setSecondaryActionButton(actionCard.secondaryActionButton) {
                    Voyage.instance?.setSailTo(Destination.DeepLink(it))
                }
                actionCardView.visible()

                // Update the feed padding once the card has been laid out
                fun updatePaddings() {
                    // The feed's bottom padding becomes the card's measured height plus a fixed
                    // extra; a 180 px card gives 180 + PADDING_BOTTOM_EXTRA.
                    feedFragment?.updateFeedBottomPadding(actionCardView.measuredHeight + FeedFragment.PADDING_BOTTOM_EXTRA)
                }
                // measuredHeight is current only after a finished layout with none pending;
                // otherwise the update waits for the next layout pass.
                if (ViewCompat.isLaidOut(actionCardView) && !actionCardView.isLayoutRequested) {
                    updatePaddings()
                } else {
                    actionCardView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View, left: Int, top: Int, right: Int, bottom: Int,
                            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                        ) {
                            // Removing itself first makes this a one-shot, so later relayouts of
                            // the card do not recompute the padding.
                            actionCardView.removeOnLayoutChangeListener(this)
                            updatePaddings()
                        }
                    })
                }
            } else {
                // A null card or missing view hides the card; the feed padding set earlier is left
                // as it was.
                actionCardView?.gone()
            }
        })
    }

    /**
     * Defers to the next pre-draw of the window's content view so that height and reserved header
     * height come from a finished layout. Does nothing until insets have been recorded by the
     * helper.
     */
    internal fun adjustFeedFragmentContentHeight() {
        activity?.window?.findViewById<View>(android.R.id.content)?.apply {
            viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // One-shot: removed before the work so that repeated draws do not recompute.
                    viewTreeObserver.removeOnPreDrawListener(this)
                    headerWrapper?.let { wrapper ->
                        val reservedHeight = wrapper.getReservedHeight()
                        insetsHelper.lastInsets?.let {
                            val id = WindowInsetsCompat.toWindowInsetsCompat(it)
                            val minimumContentHeight = getDp(300)
                            val bottomInset = id.systemWindowInsetBottom
                            // Example: a 2000 px content view, a 120 px bottom inset and 600 px
                            // reserved give 1280. In a short window, 900 - 120 - 600 = 180 is
                            // raised to getDp(300) by max.
                            val bottomUnboundedContentHeight =
                                height - bottomInset - reservedHeight
                            val compromisedHeight = max(
                                minimumContentHeight,
                                bottomUnboundedContentHeight
                            )
                            feedFragment?.preferredErrorEmptyLoadingHeight = compromisedHeight
                        }
                    }
                    // Returning true lets this frame draw.
                    return true
                }
            })
        }
    }

    /**
     * Null before the child is added or if the tagged fragment is not a FeedFragment.
     */
    internal val feedFragment get() = childFragmentManager.findFragmentByTag(FEED_TAG) as? FeedFragment

    /**
     * Fragment's default returns null. A non-zero nextAnim is then loaded directly so a listener
     * can be attached to it.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        var animation: Animation? = super.onCreateAnimation(transit, enter, nextAnim)

        if (animation == null && nextAnim != 0) {
            // Fall back to loading the animation resource directly
            animation = AnimationUtils.loadAnimation(activity, nextAnim)
        }
        // only change status bar color from diagonal layout when pushing onto a new fragment.
        if (!enter) {
            // Exit animations are returned unchanged.
            return animation
        }
        // Only a Logo header entering with the slide-in-right animation sets the status bar. It
        // does this when the animation ends; with no animation to listen to, it sets the
        // transparent colour at once.
        if (headerWrapper is ContentFeedHeaderLogo && nextAnim == DoshAnimation.SLIDE_IN_RIGHT_OUT_LEFT.enter) {
            animation?.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation) {
                    systemUiHelper?.setStatusBarColor(
                        Color.TRANSPARENT,
                        darkIcons = defaultDarkIcons,
                        animated = true
                    )
                }

                override fun onAnimationRepeat(animation: Animation) {
                }

                override fun onAnimationStart(animation: Animation) {
                }

            })
                ?: systemUiHelper?.setStatusBarColor(
                    Color.TRANSPARENT
                )
        }
        return animation
    }

}
