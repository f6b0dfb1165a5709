/*
 * Drives a collapsing feed header from an AppBarLayout's scroll offset. Each offset change scales
 * a brand logo down and slides a navigation bar into view, with both effects keyed to the Y
 * position of an offer cutout image. When the bar's translation crosses the top system inset, the
 * status bar icon style flips, the back button is animated, and a tooltip fades out. A boolean
 * flag records which side of that threshold was last handled, so each crossing triggers the
 * animations once.
 */
package com.solsaren.poweredby.ui.feed.contentfeed.util

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.math.MathUtils
import androidx.core.view.WindowInsetsCompat
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.DoshLogoImageView
import com.solsaren.poweredby.ui.common.NavigationBarLayout
import com.solsaren.poweredby.ui.common.extensions.getDp
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.utils.WindowInsetCache
import com.solsaren.poweredby.utils.SystemUiHelper
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.floor
import kotlin.math.min

/**
 * view supplies the logo and cutout, and staticHeader supplies the nav bar, back button and
 * tooltip. Status bar changes are skipped when systemUiHelper is null, and defaultDarkIcons is the
 * icon style restored when the bar moves back above the inset.
 */
class HeaderLogoScrollUtil(
    private val view: View,
    private val staticHeader: View,
    private val systemUiHelper: SystemUiHelper?,
    private val defaultDarkIcons: Boolean
) : AppBarLayout.OnOffsetChangedListener {

    private val navBarInterpolator = LinearOutSlowInInterpolator()
    private val argbEvaluator = ArgbEvaluator()
    /**
     * True once the collapsed state has been applied. It stops the threshold branches from
     * restarting animations on every offset event.
     */
    private var lightNavBarSet = false

    override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
        // AppBarLayout reports offsets as zero or negative while collapsing, so negating gives a
        // growing scroll distance.
        val scrollY = -offset
        // Falls back to 0 when no inset has been cached yet.
        val topInsets = WindowInsetCache.lastWindowInset?.let { WindowInsetsCompat.toWindowInsetsCompat(it).systemWindowInsetTop }
            ?: 0
        val navBarLayoutParams =
            staticHeader.findViewById<NavigationBarLayout>(R.id.navBarLayout)
                .layoutParams as ConstraintLayout.LayoutParams
        val navBarHeightIncludingMargin =
            staticHeader.findViewById<NavigationBarLayout>(R.id.navBarLayout).height + navBarLayoutParams.bottomMargin
        val appBarLayoutHeight = appBarLayout.height
        val offerDetailCutoutY = view.findViewById<ImageView>(R.id.offerDetailCutout).y.toInt()
        scaleBrandLogo(scrollY, offerDetailCutoutY, min(appBarLayoutHeight, view.findViewById<DoshLogoImageView>(R.id.image).height))
        translateNavBar(
            scrollY,
            offerDetailCutoutY,
            min(appBarLayoutHeight, navBarHeightIncludingMargin),
            navBarHeightIncludingMargin,
            topInsets
        )
    }

    /**
     * The logo starts shrinking at three quarters of the cutout's Y and reaches zero one logo
     * height later. For example, with cutout Y 400 and height 200, the range is 300 to 500, so
     * scrollY 400 gives scale 0.5. Below 300 the raw scale exceeds 1, and the clamp holds it at 1.
     */
    private fun scaleBrandLogo(scrollY: Int, brandLogoMinY: Int, viewHeight: Int) {
        val brandLogoMax = (brandLogoMinY * 3.0f) / 4
        val percentage = getPercentage(scrollY, brandLogoMax, brandLogoMax + viewHeight)
        val scale = 1.0f - percentage
        val clampedScale = MathUtils.clamp(scale, 0.0f, 1.0f)
        view.findViewById<DoshLogoImageView>(R.id.image).scaleX = clampedScale
        view.findViewById<DoshLogoImageView>(R.id.image).scaleY = clampedScale
    }

    private fun translateNavBar(
        scrollY: Int,
        navBarMinY: Int,
        maxScrollAvailable: Int,
        fullViewHeight: Int,
        topInsets: Int
    ) {
        val navBarz = fullViewHeight.toFloat()
        // The percentage is not clamped here, so scroll positions outside the window give values
        // below 0 or above 1. The clamp on the resulting movement keeps the bar within 0 to its
        // full height. For example, with navBarMinY 400 and maxScrollAvailable 120, scrollY 460
        // gives 0.5 before easing.
        val percentage = getPercentage(scrollY, navBarMinY.toFloat(), navBarMinY + maxScrollAvailable.toFloat())
        val interpolated = navBarInterpolator.getInterpolation(percentage)
        val movement = floor(navBarz * interpolated)
        val clamped = MathUtils.clamp(movement, 0.0f, navBarz)

        // The final position is offset one dp upward.
        staticHeader.findViewById<NavigationBarLayout>(R.id.navBarLayout).translationY = clamped - getDp(1)

        // Both tests include equality, and lightNavBarSet decides which branch may run. Collapsing
        // requests dark status bar icons and hides the tooltip, while expanding only restores the
        // default icons and the back button.
        if (staticHeader.findViewById<NavigationBarLayout>(R.id.navBarLayout).translationY >= topInsets && lightNavBarSet.not()) {
            lightNavBarSet = true
            systemUiHelper?.setStatusBarColor(Color.TRANSPARENT, true)
            animateBackButton(true)
            animateToolTipOut()
        } else if (staticHeader.findViewById<NavigationBarLayout>(R.id.navBarLayout).translationY <= topInsets && lightNavBarSet) {
            lightNavBarSet = false
            systemUiHelper?.setStatusBarColor(Color.TRANSPARENT, defaultDarkIcons)
            animateBackButton(false)
        }
    }

    /**
     * On collapse, the background alpha runs from 255 to 0, the tint moves from the nav bar button
     * colour to the primary colour, and the padding shrinks from 8 to 6 dp. Expanding reverses all
     * three, and both animators share one 300 ms AnimatorSet.
     */
    private fun animateBackButton(isNavBarCollapsed: Boolean) {
        val context = staticHeader.context ?: return
        val startColor = ContextCompat.getColor(context, R.color.dosh_core_navigation_bar_back_button)
        val endColor = ContextCompat.getColor(context, R.color.dosh_core_primary)

        val animator = ObjectAnimator.ofFloat(0.0f, 1.0f).apply {
            addUpdateListener { animation: ValueAnimator ->
                val fraction = if (isNavBarCollapsed) 1.0f - animation.animatedFraction else animation.animatedFraction
                staticHeader.findViewById<ImageView>(R.id.backButton)?.background?.alpha = (fraction * 255).toInt()
                val colorFraction = if (isNavBarCollapsed) animation.animatedFraction else 1.0f - animation.animatedFraction

                staticHeader.findViewById<ImageView>(R.id.backButton)?.setColorFilter(
                    argbEvaluator.evaluate(
                        colorFraction,
                        startColor,
                        endColor
                    ) as Int, PorterDuff.Mode.SRC_IN
                )
            }
        }

        val paddingAnim = ValueAnimator.ofInt(
            if (isNavBarCollapsed) getDp(8) else getDp(6),
            if (isNavBarCollapsed) getDp(6) else getDp(8)
        ).apply {
            addUpdateListener { animation: ValueAnimator ->
                val padding = animation.animatedValue as Int
                staticHeader.findViewById<ImageView>(R.id.backButton)?.setPadding(padding, padding, padding, padding)
            }
        }

        AnimatorSet().apply {
            duration = 300L
            playTogether(animator, paddingAnim)
            start()
        }
    }

    private fun animateToolTipOut() {
        // Only fades the tooltip if it is still visible, so repeated collapses do not restart the
        // fade.
        if (staticHeader.findViewById<TextView>(R.id.tooltip).alpha != 0.0f) {
            val toolTipAnimator = ObjectAnimator.ofFloat(staticHeader.findViewById<TextView>(R.id.tooltip), "alpha", 1.0f, 0.0f)
            toolTipAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) {
                    toolTipAnimator.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) = Unit
                        override fun onAnimationEnd(animation: Animator) =
                            staticHeader.findViewById<TextView>(R.id.tooltip)?.gone() ?: Unit

                        override fun onAnimationCancel(animation: Animator) = Unit
                        override fun onAnimationRepeat(animation: Animator) = Unit
                    })
                }

                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
            })
            toolTipAnimator.start()
        }
    }

    /**
     * Linear position of input within min to max, unclamped. If max equals min, the float division
     * yields Infinity or NaN.
     */
    private fun getPercentage(input: Int, min: Float, max: Float): Float =
        (input - min) / (max - min)
}
