/*
 * Binds a slide-to-reveal offer card: texts, watermark color, brand logo and an optional cashback
 * countdown, then shows either the revealed offer or the slider according to item.isRevealed. A
 * completed slide marks the item revealed and starts the reveal animation. Only after that
 * animation ends is the listener told of the reveal and the card's action click wired, so an
 * unrevealed card never fires its action. Impressions come from lastWrapperItem, one per bound
 * item.
 */
package com.solsaren.poweredby.ui.feed.viewholders.revealed

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.DoshLogoImageView
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.invisible
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.common.sliders.SliderAnimatorHelper
import com.solsaren.poweredby.ui.common.sliders.SliderView
import com.solsaren.poweredby.ui.common.textviews.CountDownView
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder

import dosh.cae.event.ImpressionMetadata
import dosh.core.SectionContentItem.ContentFeedItemSlideToRevealCard
import dosh.core.arch.ui.utils.CountDownNotifier
import dosh.core.extensions.timeToEnd
import dosh.core.model.AmplifiedState
import dosh.core.model.CashBackAmplifiedDetails
import dosh.core.model.CashBackAmplifiedDetails.CashBackAmplifiedCountDown

import java.util.concurrent.TimeUnit

class TimeBaseOfferRevealCardViewHolder(itemView: View) :
    ImpressionTrackingViewHolder<FeedItemWrapper.RevealCard, FeedListener>(itemView) {

    internal val sliderView = itemView.findViewById<SliderView>(R.id.sliderView)
    /**
     * offerCard, imgView, prefaceText and cashBackText are resolved inside the included offer
     * layout, so their ids only need to be unique within R.id.includeOfferView.
     */
    internal val offerCard = itemView.findViewById<View>(R.id.includeOfferView).findViewById<LinearLayout>(R.id.offerContent)
    internal val imgView = itemView.findViewById<View>(R.id.includeOfferView).findViewById<DoshLogoImageView>(R.id.imgBrand)
    internal val imgDoshWatermark = itemView.findViewById<ImageView>(R.id.imgDoshWatermark)
    internal val imgRipple = itemView.findViewById<ImageView>(R.id.imgRipple)
    private val countdownView = itemView.findViewById<CountDownView>(R.id.countDown)
    private val prefaceText = itemView.findViewById<View>(R.id.includeOfferView).findViewById<TextView>(R.id.txtUnlocked)
    private val cashBackText = itemView.findViewById<View>(R.id.includeOfferView).findViewById<TextView>(R.id.txtCashback)
    private val offerRevealedCard = itemView.findViewById<CardView>(R.id.offerRevealedCard)

    companion object {
        fun create(
            layoutInflater: LayoutInflater,
            parent: ViewGroup
        ): TimeBaseOfferRevealCardViewHolder {
            // attachToRoot is false, so the parent only supplies layout params and the list adds
            // the view itself.
            val view = layoutInflater.inflate(
                R.layout.dosh_feed_section_item_reveal_card,
                parent,
                false
            )

            return TimeBaseOfferRevealCardViewHolder(view)
        }
    }

    override fun bind(wrapperItem: FeedItemWrapper.RevealCard, listener: FeedListener) {
        super.bind(wrapperItem, listener)
        val item = wrapperItem.item

        bindTexts(item)
        bindColor(item)
        bindImageBrand(item)
        bindCashBackAmplifiedDetails(item.cashBack.cashBackFixedDetails?.modifier)

        // Revealed items skip the slider entirely and get their click action immediately.
        if (item.isRevealed) {
            sliderView.invisible()
            offerCard.visible()
            imgDoshWatermark.invisible()
            imgRipple.parent.requestLayout()
            imgView.visible()
            setItemListener(item, listener)
        } else {
            // The slider is reset because a holder bound again may still show a finished slide
            // from a previous item.
            sliderView.reset()
            sliderView.visible()
            offerCard.invisible()
            imgDoshWatermark.visible()
            imgView.invisible()
            imgRipple.parent.requestLayout()
            // Removes any action left by an earlier revealed bind, so the hidden offer cannot be
            // clicked before reveal.
            offerRevealedCard.setOnClickListener(null)
            // isRevealed is set before the animation starts, so binding this item again
            // mid-animation takes the revealed branch; itemId is captured when the slide
            // completes, and timeToEnd is computed only once the animation ends.
            sliderView.onSlideCompletedListener = {
                item.isRevealed = true
                val itemId = wrapperItem.itemId
                SliderAnimatorHelper.slideToRevealAnimation(
                    imgRipple = imgRipple,
                    offerCard = offerCard,
                    imgView = imgView,
                    imgDoshWatermark = imgDoshWatermark,
                    sliderView = sliderView,
                    onAnimationComplete = {
                        listener.onFeedItemRevealed(
                            offerId = itemId,
                            timeLeftToRedeem = item.timeToEnd(),
                            analytic = item.analytics,
                        )
                        setItemListener(item, listener)
                    }
                )
            }
        }
    }

    /**
     * Clears first and sets a new listener only when the item has an action, so an item without
     * one leaves the card with no click handler.
     */
    internal fun setItemListener(
        slideItem: ContentFeedItemSlideToRevealCard,
        listener: FeedListener
    ) {
        offerRevealedCard.setOnClickListener(null)
        slideItem.action?.let {
            offerRevealedCard.setOnClickListener { _ ->
                listener.onFeedItemActionClicked(it, slideItem.analytics)
            }
        }
    }

    /**
     * Color.parseColor accepts forms such as "#RRGGBB"; any exception, for example from an
     * unrecognised string like "not-a-color", falls back to R.color.dosh_purple.
     */
    private fun bindColor(slideItem: ContentFeedItemSlideToRevealCard) {
        try {
            imgDoshWatermark.setBackgroundColor(
                Color.parseColor(
                    slideItem.backgroundColor
                )
            )
        } catch (e: Exception) {
            imgDoshWatermark.setBackgroundResource(R.color.dosh_purple)
        }
    }

    private fun bindTexts(slideItem: ContentFeedItemSlideToRevealCard) {
        prefaceText.text = slideItem.preface
        cashBackText.text = slideItem.title
    }

    private fun bindImageBrand(slideItem: ContentFeedItemSlideToRevealCard) {
        imgView.loadLogo(slideItem.logo.url)
    }

    /**
     * Null details skip determinateState, fail both the FINISHED test and the type check, and so
     * hide the countdown.
     */
    private fun bindCashBackAmplifiedDetails(cashBackAmplifiedDetails: CashBackAmplifiedDetails?) {
        // Refreshes the details' state before it is read below
        cashBackAmplifiedDetails?.determinateState()

        // FINISHED is tested first, so an expired countdown is hidden rather than restarted. Any
        // other details hide the countdown view.
        when  {
            cashBackAmplifiedDetails?.state == AmplifiedState.FINISHED-> {
                countdownView.gone()
            }
            cashBackAmplifiedDetails is CashBackAmplifiedCountDown -> {
                bindCashBackAmplifiedCountDown(cashBackAmplifiedDetails)
            }
            else -> {
                countdownView.gone()
            }
        }
    }

    /**
     * The view is made visible before starting, counting down per second from the interval's time
     * to end without a days field. The only caller passes a smart-cast non-null value, so the
     * gone() fallback runs just for a null argument.
     */
    private fun bindCashBackAmplifiedCountDown(cashBackAmplifiedCountDown: CashBackAmplifiedCountDown?) {
        countdownView.visible()
        cashBackAmplifiedCountDown?.let {
            countdownView.start(
                it.interval.timeToEnd(),
                CountDownNotifier.getTicks(TimeUnit.SECONDS),
                stopWithFinishedTime = true,
                showDays = false,
            )
        } ?: countdownView.gone()
    }

    /**
     * Same impression shape as the feed card: one entry with the item's id and analytics, or null
     * when nothing is bound.
     */
    override fun getVisibleImpressions() =
        lastWrapperItem?.item?.let {
            listOf(
                ImpressionMetadata(
                    id = it.id,
                    eventName = CONTENT_FEED_ITEM_VIEW_EVENT_NAME,
                    eventAttributes = null,
                    analytics = it.analytics,
                )
            )
        }
}
