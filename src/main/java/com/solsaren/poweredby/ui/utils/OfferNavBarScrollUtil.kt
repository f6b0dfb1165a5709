/*
 * Drives a collapsing header as a NestedScrollView scrolls: the brand image shrinks from full
 * scale to zero and the navigation bar slides down, with Callbacks supplying the top inset and
 * hearing when the bar crosses it. The constructor runs one pass at the current scroll position,
 * at once if the bar is already laid out, otherwise after its next layout; it does not register
 * itself as the scroll listener. Each pass derives thresholds from current view sizes, then calls
 * scaleBrandLogo and translateNavBar.
 */
package com.solsaren.poweredby.ui.utils

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.math.MathUtils
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import com.solsaren.poweredby.ui.common.NavigationBarLayout
import com.solsaren.poweredby.ui.common.extensions.dp
import kotlin.math.floor

internal class OfferNavBarScrollUtil(
        nestedScrollView: NestedScrollView,
        private val navBarLayout: NavigationBarLayout,
        private val brandImage: View,
        private val offerDetailCutout: ImageView,
        val callback: Callbacks
) : NestedScrollView.OnScrollChangeListener {

    private val navBarInterpolator = LinearOutSlowInInterpolator()
    /**
     * Records which side of insetTop the bar was last reported on, so onNavBarShown and
     * onNavBarHidden fire only when that side changes, not on every scroll event.
     */
    private var lightNavBarSet = false

    init {
        if (ViewCompat.isLaidOut(navBarLayout) && !navBarLayout.isLayoutRequested) {
            onScrollChange(
                    nestedScrollView,
                    nestedScrollView.scrollX,
                    nestedScrollView.scrollY,
                    nestedScrollView.scrollX,
                    nestedScrollView.scrollY
            )
        } else {
            navBarLayout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                ) {
                    // Removed first so the initial pass runs only once, not on every later layout.
                    view.removeOnLayoutChangeListener(this)
                    onScrollChange(
                            nestedScrollView,
                            nestedScrollView.scrollX,
                            nestedScrollView.scrollY,
                            nestedScrollView.scrollX,
                            nestedScrollView.scrollY
                    )
                }
            })
        }
    }

    override fun onScrollChange(
            v: NestedScrollView,
            scrollX: Int,
            scrollY: Int,
            oldScrollX: Int,
            oldScrollY: Int
    ) {

        // Set up initial variables
        val insetTop = callback.returnInsets()
        // The cast throws ClassCastException unless navBarLayout sits in a ConstraintLayout.
        val layoutParams: ConstraintLayout.LayoutParams = navBarLayout.layoutParams as ConstraintLayout.LayoutParams
        val navBarMaxTranslationY = navBarLayout.height + layoutParams.bottomMargin
        val nestedScrollViewChild = v.getChildAt(0)
        // Content 1800 tall in a 1200 tall scroll view allows 600 px of scroll.
        val maxScrollAvailable = nestedScrollViewChild.height - v.height

        // Calculate scroll threshold
        var threshold = Math.max(brandImage.height, navBarMaxTranslationY + insetTop)
        // Capping keeps the transitions reachable: with 600 px of scroll and a threshold of 700,
        // the threshold drops to 600.
        if (maxScrollAvailable < threshold) {
            threshold = maxScrollAvailable
        }

        // Calculate new threshold if scroll exceeds max scrolling
        val detailCutoutY = offerDetailCutout.getY()
        var detailedCutoutTopY = detailCutoutY.toInt()
        // Moves the start earlier so start plus threshold fits the scroll range: cutout Y 400,
        // threshold 300 and max scroll 500 give 700 > 500, so the start becomes 200.
        if (threshold + detailCutoutY > maxScrollAvailable) {
            detailedCutoutTopY = Math.max(0, maxScrollAvailable - threshold)
        }

        // Perform scale and translation logic
        scaleBrandLogo(scrollY, detailedCutoutTopY, Math.min(threshold, brandImage.height))
        translateNavBar(
                scrollY,
                detailedCutoutTopY,
                Math.min(threshold, navBarMaxTranslationY),
                navBarMaxTranslationY,
                insetTop
        )
    }

    private fun scaleBrandLogo(scrollY: Int, thresholdY: Int, viewThresholdY: Int) {
        // Shrinking starts at three quarters of the start point and reaches zero one
        // viewThresholdY later: thresholdY 200 and viewThresholdY 100 give 150 to 250, so scrollY
        // 200 yields scale 0.5.
        val startValue = thresholdY * 0.75f
        val endValue = startValue + viewThresholdY
        val percentageOfScroll = getPercentage(scrollY, startValue, endValue)
        val brandScale = MathUtils.clamp(1f - percentageOfScroll, 0f, 1f)
        brandImage.scaleX = brandScale
        brandImage.scaleY = brandScale
    }

    private fun translateNavBar(
            scrollY: Int,
            thresholdY: Int,
            maxScrollDuringTransition: Int,
            maxNavBarTranslation: Int,
            insetTop: Int
    ) {
        val startValue = thresholdY.toFloat()
        val endValue = startValue + maxScrollDuringTransition
        val percentageOfScroll = getPercentage(scrollY, startValue, endValue)
        val percentageScrollUpdatedByInterpolator = navBarInterpolator.getInterpolation(percentageOfScroll)
        // The percentage may fall outside 0..1 before and after the range; this clamp bounds the
        // final translation to 0..maxNavBarTranslation.
        val navBarNewTranslationY = MathUtils.clamp(
                floor((percentageScrollUpdatedByInterpolator * maxNavBarTranslation).toDouble()).toFloat(),
                0f,
                maxNavBarTranslation.toFloat()
        )
        navBarLayout.translationY = navBarNewTranslationY - 1.dp
        if (navBarLayout.translationY >= insetTop && !lightNavBarSet) {
            lightNavBarSet = true
            callback.onNavBarShown()
        } else if (navBarLayout.translationY <= insetTop && lightNavBarSet) {
            lightNavBarSet = false
            callback.onNavBarHidden()
        }
    }

    /**
     * Linear position of input between min and max: 200 between 150 and 250 gives 0.5; below min
     * it is negative and above max it exceeds 1.
     */
    private fun getPercentage(input: Int, min: Float, max: Float): Float {
        return (input.toFloat() - min) / (max - min)
    }

    /**
     * returnInsets gives the top inset in pixels, added to the threshold and compared with the
     * bar's translation; the other two report crossings of that inset.
     */
    interface Callbacks {
        fun returnInsets(): Int
        fun onNavBarShown()
        fun onNavBarHidden()
    }
}
