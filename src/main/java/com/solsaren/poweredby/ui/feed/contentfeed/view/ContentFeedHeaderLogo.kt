/*
 * Builds a collapsing feed header with a logo, an optional hero banner, a title and subtitle, and
 * a separate navigation strip holding back and favorite buttons. createView inflates that strip
 * into topView, returns the scrolling content view, and creates scrollUtil; it must run before
 * doBind, clear, onInsetsSet or any observer, because they all read the lateinit staticHeader or
 * scrollUtil. doBind fills both views and registers scrollUtil as an AppBarLayout offset listener,
 * and clear unregisters it. Favorite state arrives through LiveData observers registered in
 * setupFavoritesObservers, and taps on the heart are passed to onFavoriteClicked.
 */
package com.solsaren.poweredby.ui.feed.contentfeed.view

import android.animation.AnimatorSet
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowInsets
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.CustomCropImageView
import com.solsaren.poweredby.ui.common.DoshLogoImageView
import com.solsaren.poweredby.ui.common.NavigationBarLayout
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.setScaleMode
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.favorites.FavoritesViewModel
import com.solsaren.poweredby.ui.favorites.HeartAnimatorHelper
import com.solsaren.poweredby.ui.feed.contentfeed.util.HeaderLogoScrollUtil
import com.solsaren.poweredby.utils.SystemUiHelper
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

import dosh.core.model.feed.ContentFeedScreen
import dosh.core.utils.noOp

/**
 * layoutResId is inflated only when containsBanner is true; without a banner a fixed layout is
 * used, and the logo is positioned from the back button's measured bounds.
 */
class ContentFeedHeaderLogo(
    @LayoutRes private val layoutResId: Int,
    @DrawableRes private val backButtonResId: Int,
    private val containsBanner: Boolean
) : ContentFeedHeaderWrapper<ContentFeedScreen.Header.Logo>() {
    override fun showRoundCorners(): Boolean {
        return false
    }

    /**
     * Created in createView; doBind and clear add it to and remove it from the AppBarLayout, and
     * using it before createView throws UninitializedPropertyAccessException.
     */
    private lateinit var scrollUtil: HeaderLogoScrollUtil
    /**
     * Called with the brand id and name on each heart tap, but only for headers whose
     * favoritedBrand has both values; while null, a tap only fades the tooltip.
     */
    var onFavoriteClicked: ((String, String) -> Unit)? = null
    /**
     * Keeps the most recently started heart animation so a later false value from
     * shouldAnimateHeart can cancel it.
     */
    private var heartAnimation: AnimatorSet? = null
    private var activity: Activity? = null

    /**
     * Swaps the heart drawable between the favorited and unfavorited images on each LiveData
     * change.
     */
    private val heartHighlightedObserver = object : Observer<Boolean> {
        override fun onChanged(heartHighlighted: Boolean?) {
            if (heartHighlighted!!) {
                staticHeader.findViewById<ImageView>(R.id.favoriteButton)
                    .setImageResource(R.drawable.dosh_heart_favorited)
            } else {
                staticHeader.findViewById<ImageView>(R.id.favoriteButton)
                    .setImageResource(R.drawable.dosh_heart_favorite)
            }
        }
    }
    /**
     * A disabled heart ignores taps, so onFavoriteClicked is not reached while this is false.
     */
    private val isHeartEnabledObserver = object : Observer<Boolean> {
        override fun onChanged(isHeartEnabled: Boolean?) {
            staticHeader.findViewById<ImageView>(R.id.favoriteButton).isEnabled = isHeartEnabled!!
        }
    }
    /**
     * gone() rather than hiding in place, so the heart takes no space in the strip while not
     * displayed.
     */
    private val displayHeartObserver = object : Observer<Boolean> {
        override fun onChanged(display: Boolean?) {
            if (display!!) {
                staticHeader.findViewById<ImageView>(R.id.favoriteButton).visible()
            } else {
                staticHeader.findViewById<ImageView>(R.id.favoriteButton).gone()
            }
        }
    }
    private val displayTooltipObserver = object : Observer<Boolean> {
        override fun onChanged(display: Boolean?) {
            if (display!!) {
                staticHeader.findViewById<TextView>(R.id.tooltip).visible()
            } else {
                staticHeader.findViewById<TextView>(R.id.tooltip).gone()
            }
        }
    }
    /**
     * Each true value builds a new animator set for favoriteButton and starts it; false cancels
     * only the set stored last.
     */
    private val shouldAnimateHeartObserver = object : Observer<Boolean> {
        override fun onChanged(animate: Boolean?) {
            if (animate!!) {
                heartAnimation =
                    HeartAnimatorHelper.getHeartAnimatorSet(staticHeader.findViewById(R.id.favoriteButton))
                heartAnimation?.start()
            } else {
                heartAnimation?.cancel()
            }
        }
    }

    private lateinit var staticHeader: View

    override fun createView(
        activity: Activity,
        topView: FrameLayout,
        systemUiHelper: SystemUiHelper?
    ): View {
        this.activity = activity

        // Inflated with a null root, so the layout's root layout_* attributes are dropped and
        // addView gives it topView's default params.
        staticHeader = LayoutInflater.from(activity)
            .inflate(R.layout.dosh_content_feed_header_logo_static, null)
        topView.addView(staticHeader)

        // With containsBanner true the caller's layoutResId is used; otherwise the banner-free
        // layout, which still must contain an image with id image of type DoshLogoImageView.
        val contentView = LayoutInflater.from(activity)
            .inflate(
                if (containsBanner) layoutResId else R.layout.dosh_content_feed_header_logo_no_banner,
                null
            )

        // Without a banner, place the logo image below the back button once it has been measured
        if (!containsBanner) {
            val backButton = staticHeader.findViewById<ImageView>(R.id.backButton)
            // Waits for pre-draw because the back button has no position or size until it has been
            // laid out.
            backButton.viewTreeObserver.addOnPreDrawListener(object :
                ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // Removed first so the margin is set on the first frame only, not again on
                    // every redraw.
                    backButton.viewTreeObserver.removeOnPreDrawListener(this)
                    val w = backButton.width
                    val h = backButton.height
                    val imageView = contentView.findViewById<DoshLogoImageView>(R.id.image)
                    val params = imageView.layoutParams as ConstraintLayout.LayoutParams
                    // Puts the logo just under the back button's bottom edge: a button at top 24
                    // with height 48 gives a top margin of 72.
                    params.topMargin = backButton.top + backButton.height
                    imageView.layoutParams = params
                    return true
                }
            })
        }

        scrollUtil = HeaderLogoScrollUtil(
            contentView,
            staticHeader,
            systemUiHelper,
            !containsBanner
        )

        return contentView
    }

    override fun doBind(
        header: ContentFeedScreen.Header.Logo,
        activity: Activity,
        appBarLayout: AppBarLayout,
        collapsingToolbarLayout: CollapsingToolbarLayout,
        topView: FrameLayout
    ) {
        // The cast requires the CollapsingToolbarLayout to be a direct child of an AppBarLayout;
        // SCROLL with EXIT_UNTIL_COLLAPSED lets it scroll away only down to its collapsed minimum
        // height.
        val params =
            collapsingToolbarLayout.layoutParams as AppBarLayout.LayoutParams
        params.scrollFlags =
            AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED

        // Clicks on the transparent navigation bar are consumed silently.
        staticHeader.findViewById<NavigationBarLayout>(R.id.navBarLayout).apply {
            isSoundEffectsEnabled = false
            // Setting a click listener also makes the view clickable, so touches on the bar do not
            // reach the views beneath it.
            setOnClickListener { noOp() }
        }

        staticHeader.findViewById<ImageView>(R.id.backButton).apply {
            setImageResource(backButtonResId)
            setOnClickListener { activity.onBackPressed() }
        }

        // Runs before the observers fire, so the brand check can hide the heart and tooltip; later
        // observer values can show them again.
        bindFavorites(header)

        // A null hero leaves the banner image as it was; the load targets the banner inside view,
        // not the static strip.
        header.hero?.let {
            Glide.with(view.findViewById<CustomCropImageView>(R.id.banner))
                .load(it.url)
                .apply(
                    RequestOptions().setScaleMode(
                        it.scalingMode
                    )
                )
                .into(view.findViewById<CustomCropImageView>(R.id.banner))
        }

        view.findViewById<TextView>(R.id.title).text =
            header.title

        // A null subtitle removes the field with gone(), so no empty line is left under the title.
        view.findViewById<TextView>(R.id.subtitle).apply {
            header.subtitle?.let {
                visible()
                text = it
            } ?: run {
                gone()
            }
        }

        // The same title and logo are shown in both the scrolling content and the navigation
        // strip.
        staticHeader.findViewById<TextView>(R.id.navBarTitle).text = header.title
        header.logo?.let {
            view.findViewById<DoshLogoImageView>(R.id.image).loadLogo(
                it.url,
                it.scalingMode
            )
            staticHeader.findViewById<DoshLogoImageView>(R.id.navBarImage).loadLogo(
                it.url,
                it.scalingMode
            )
        }

        // Paired with the removal in clear; the listener stays registered until clear runs.
        appBarLayout.addOnOffsetChangedListener(scrollUtil)
    }

    override fun clear(
        appBarLayout: AppBarLayout,
        collapsingToolbarLayout: CollapsingToolbarLayout,
        topView: FrameLayout
    ) {
        // The superclass cleanup runs before the scroll listener is detached.
        super.clear(
            appBarLayout,
            collapsingToolbarLayout,
            topView
        )

        appBarLayout.removeOnOffsetChangedListener(scrollUtil)
    }

    /**
     * The navigation strip is the view whose top insets are handed on to onInsetsSet.
     */
    override fun viewForTopInsets(): View {
        return staticHeader.findViewById<NavigationBarLayout>(R.id.navBarLayout)
    }

    override fun onInsetsSet(insets: WindowInsets) {
        // Push the navigation bar controls below the top system window inset
        val imageNavParams =
            staticHeader.findViewById<ImageView>(R.id.backButton).layoutParams as ConstraintLayout.LayoutParams
        val favoriteButtonParams =
            staticHeader.findViewById<ImageView>(R.id.favoriteButton).layoutParams as ConstraintLayout.LayoutParams
        val tooltipParams =
            staticHeader.findViewById<TextView>(R.id.tooltip).layoutParams as ConstraintLayout.LayoutParams

        val windowInsetCompat =
            WindowInsetsCompat.toWindowInsetsCompat(
                insets
            )
        val top = windowInsetCompat.systemWindowInsetTop

        // Each call adds the inset to the current margin, so a margin of 8 with an inset of 24
        // becomes 32 after one call.
        imageNavParams.topMargin += top
        favoriteButtonParams.topMargin += top
        tooltipParams.topMargin += top

        // Reassigning layoutParams is what makes the new margins take effect in the next layout
        // pass.
        staticHeader.findViewById<ImageView>(R.id.backButton).layoutParams = imageNavParams
        staticHeader.findViewById<ImageView>(R.id.favoriteButton).layoutParams =
            favoriteButtonParams
        staticHeader.findViewById<TextView>(R.id.tooltip).layoutParams = tooltipParams
    }

    /**
     * The heart and tooltip stay usable only when favoritedBrand exists with both brandId and
     * brandName; otherwise both are set gone.
     */
    private fun bindFavorites(header: ContentFeedScreen.Header.Logo) {
        val fun_hideFavorites = {
            staticHeader.findViewById<TextView>(R.id.tooltip).gone()
            staticHeader.findViewById<ImageView>(R.id.favoriteButton).gone()
        }
        header.favoritedBrand?.let { favoritedBrand ->
            val id = favoritedBrand.brandId
            val name = favoritedBrand.brandName
            if (id != null && name != null) {
                staticHeader.findViewById<ImageView>(R.id.favoriteButton).setOnClickListener {
                    val tooltip = staticHeader.findViewById<TextView>(R.id.tooltip)
                    // A visible tooltip fades to alpha 0 over 300 ms; a hidden one is set to alpha
                    // 0 at once, so it stays transparent even if displayTooltip later makes it
                    // visible.
                    if (tooltip.visibility == View.VISIBLE) {
                        tooltip.animate().alpha(0f).setDuration(300L).start()
                    } else {
                        tooltip.alpha = 0f
                    }
                    onFavoriteClicked?.invoke(id, name)
                }
            } else {
                fun_hideFavorites()
            }
        } ?: run {
            fun_hideFavorites()
        }
    }

    /**
     * Call after createView, because every observer reads staticHeader; LiveData sends the current
     * value once the owner is started, and the observers are removed when it is destroyed.
     */
    fun setupFavoritesObservers(
        favoritesViewModel: FavoritesViewModel,
        viewLifecycleOwner: LifecycleOwner
    ) {
        favoritesViewModel.heartHighlighted.observe(
            viewLifecycleOwner,
            heartHighlightedObserver
        )
        favoritesViewModel.isHeartEnabled.observe(
            viewLifecycleOwner,
            isHeartEnabledObserver
        )
        favoritesViewModel.displayHeartLiveData.observe(
            viewLifecycleOwner,
            displayHeartObserver
        )
        favoritesViewModel.displayTooltipLiveData.observe(
            viewLifecycleOwner,
            displayTooltipObserver
        )
        favoritesViewModel.shouldAnimateHeart.observe(
            viewLifecycleOwner,
            shouldAnimateHeartObserver
        )
    }
}
