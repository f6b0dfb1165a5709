/*
 * Shows the welcome offer logos in one horizontal strip that can scroll by itself in an endless
 * loop. Setting offers builds one inflated logo view for each entry of a list made of four copies,
 * and tags each view with its offer. Once laid out, startAutoScroll animates scrollX from 0 to the
 * start of the last copy and repeats. Every scroll change enlarges logos near the center and
 * reports fully visible logos to impressionTrackerListener.
 */
package com.solsaren.poweredby.ui.feed.viewholders.welcomeoffer

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.DoshLogoImageView
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder
import com.solsaren.poweredby.ui.tracking.ImpressionTrackerListener
import com.solsaren.poweredby.ui.tracking.ImpressionViewTracker
import dosh.cae.event.ImpressionMetadata
import dosh.core.model.feed.WelcomeOfferDetails
import kotlin.math.abs

class WelcomeOfferLogosView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0
) : HorizontalScrollView(context, attributeSet, defStyleAttr, defStyleRes) {

    /**
     * Each assignment stores four copies back to back, so [A, B] becomes [A, B, A, B, A, B, A, B],
     * and rebuilds the logo views at once; an empty list leaves no views.
     */
    var offers: List<WelcomeOfferDetails> = emptyList()
        set(value) {
            val list = mutableListOf<WelcomeOfferDetails>()
            repeat(4) {
                list.addAll(value)
            }
            field = list
            populateLogoViews()
        }

    /**
     * The scroll view's single child; it holds the logo views in offers order.
     */
    private val logoContainer = LinearLayout(context)
    /**
     * Kept so that a new start or stopAutoScroll can cancel the running animation.
     */
    private var animator: ObjectAnimator? = null

    var impressionTrackerListener: ImpressionTrackerListener? = null

    init {
        logoContainer.orientation = LinearLayout.HORIZONTAL
        addView(logoContainer)
    }

    fun startAutoScroll() {
        // Waits for the next draw so children are laid out and their left positions are real; the
        // listener removes itself, so it runs once per call.
        viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                viewTreeObserver.removeOnPreDrawListener(this)

                var scrollToPosition = 0
                if (logoContainer.childCount > 0) {
                    // Walks backwards, so the match is the first logo of the last copy. Children
                    // exist only when offers has entries, so offers[0] is there.
                    for (i in logoContainer.childCount - 1 downTo 0) {
                        val child = logoContainer.getChildAt(i)
                        val welcomeOfferDetails = child.tag as? WelcomeOfferDetails
                        if (welcomeOfferDetails?.id == offers[0].id) {
                            // Subtracting the left margin makes the scroll stop where that logo's
                            // slot begins.
                            scrollToPosition =
                                child.left - ((child.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0)
                            break
                        }
                    }

                    if (scrollToPosition > 0) {
                        animator?.cancel()
                        val animator2 = ObjectAnimator.ofInt(this@WelcomeOfferLogosView, "scrollX", 0, scrollToPosition)
                        // Divides as integers first: 915 px gives 915 / 30 = 30, so 30,000 ms.
                        animator2.duration = (scrollToPosition / PIXELS_PER_SECOND) * 1000L
                        // Each repeat restarts at 0, which shows the same logos as the last copy's
                        // start, so the loop reads as continuous.
                        animator2.repeatCount = ValueAnimator.INFINITE
                        animator2.interpolator = LinearInterpolator()
                        animator2.start()
                        animator = animator2
                    }
                }
                return true
            }
        })
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)

        // Runs on every scroll change, including each animation frame, so scale and impressions
        // follow the motion.
        updateChildrenScale()
        triggerImpressions()
    }

    /**
     * Halts the loop where it is; a later startAutoScroll begins again from 0.
     */
    fun stopAutoScroll() {
        animator?.cancel()
    }

    private fun populateLogoViews() {
        logoContainer.removeAllViews()
        val inflater = LayoutInflater.from(context)
        offers.forEach { offer ->
            val logoView = inflater.inflate(R.layout.dosh_feed_section_welcome_offer_logo, logoContainer, false)
            // The tag is how startAutoScroll finds the first offer and how getVisibleImpressions
            // recovers each offer.
            logoView.tag = offer
            logoContainer.addView(logoView)
            (logoView.findViewById<DoshLogoImageView>(R.id.logo)).loadLogo(offer.image.url, offer.image.scalingMode)
        }
        // Deferred so that scaling uses sizes from the coming layout pass.
        post { updateChildrenScale() }
    }

    private fun updateChildrenScale() {
        // Get the x position of the center of the visible area
        val center = width / 2f + scrollX

        for (i in 0 until logoContainer.childCount) {
            val child = logoContainer.getChildAt(i) ?: continue

            // Get child's x position
            val childPos = (child.left + child.width / 2)

            // Determine the distance between this child and center of the scroll view
            val distance = abs(center - childPos)

            // Children farther than one item width from the center keep the default scale
            val scale = if (distance <= child.width) {
                val normalizedDistance = distance / child.width
                // Scale falls linearly from MAX_SCALE at the center to DEFAULT_SCALE one width
                // away: width 100 at distance 50 gives 1.0 + 0.2 * 0.5 = 1.1.
                DEFAULT_SCALE + ((MAX_SCALE - DEFAULT_SCALE) * (1.0f - normalizedDistance))
            } else {
                DEFAULT_SCALE
            }
            child.scaleX = scale
            child.scaleY = scale
        }
    }

    private fun triggerImpressions() {
        impressionTrackerListener?.onVisibleContentChanged(getVisibleImpressions())
    }

    /**
     * Gather logos that are visible and report back with a list of impressions
     */
    fun getVisibleImpressions(): List<ImpressionMetadata> {
        // Bounds are in content coordinates, the same frame as child.left and child.right.
        val leftBound = scrollX
        val rightBound = scrollX + width

        val impressions = mutableListOf<ImpressionMetadata>()
        for (i in 0 until logoContainer.childCount) {
            val child = logoContainer.getChildAt(i) ?: continue

            // Ensure the view's edges are not occluded
            val childOnScreen = child.left > leftBound && child.right < rightBound
            // If the view doesn't meet our percentage requirement for view - don't count it as visible
            val percentVisible = childOnScreen && ImpressionViewTracker.isViewVisibleForTracking(child)
            // A logo touching either bound is left out, and an offer visible in two copies is
            // listed twice.
            if (childOnScreen && percentVisible) {
                val welcomeOffer = child.tag as? WelcomeOfferDetails
                if (welcomeOffer != null) {
                    impressions += ImpressionMetadata(
                        welcomeOffer.id,
                        ImpressionTrackingViewHolder.CONTENT_FEED_ITEM_VIEW_EVENT_NAME,
                        null,
                        welcomeOffer.analytics
                    )
                }
            }
        }
        return impressions
    }

    companion object {
        private const val DEFAULT_SCALE = 1.0f
        private const val MAX_SCALE = 1.2f
        private const val PIXELS_PER_SECOND = 30L
    }
}
