/*
 * Binds a feed welcome-offer item into a card with an optional countdown, a logo strip or a single
 * selected offer, an optional button and optional linked subtext. bind first restarts the
 * countdown from the expiry time minus the current time and reports expiry to the listener. It
 * then either fills the selected-offer panel and hides the logo strip, or feeds the logo strip and
 * hides the panel. Every click, including links in the subtext, goes to the FeedListener, while
 * recycle stops the timer.
 */
package com.solsaren.poweredby.ui.feed.viewholders.welcomeoffer

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.DoshLogoImageView
import com.solsaren.poweredby.ui.common.extensions.setFormattedText
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.common.textviews.CountDownView
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder

import dosh.cae.event.ImpressionMetadata
import dosh.core.arch.ui.utils.CountDownNotifier
import dosh.core.model.feed.WelcomeOfferDetails
import dosh.core.utils.DateTimeProvider

import java.util.concurrent.TimeUnit

class WelcomeOfferViewHolder(itemView: View) : ImpressionTrackingViewHolder<FeedItemWrapper.WelcomeOffer, FeedListener>(itemView) {
    companion object {
        /**
         * Inflates without attaching, since the RecyclerView attaches the returned view itself.
         */
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): WelcomeOfferViewHolder {
            return WelcomeOfferViewHolder(
                layoutInflater.inflate(
                    R.layout.dosh_feed_section_welcome_offer,
                    parent,
                    false
                )
            )
        }
    }

    private val countdownView = itemView.findViewById<CountDownView>(R.id.countDown)
    private val logosView = itemView.findViewById<WelcomeOfferLogosView>(R.id.logosView)
    private val logosViewOverlay = itemView.findViewById<View>(R.id.logosViewOverlay)
    private val button = itemView.findViewById<TextView>(R.id.button)
    private val selectedOffer = itemView.findViewById<View>(R.id.selectedOffer)
    private val selectedOfferLogo =
        itemView.findViewById<DoshLogoImageView>(R.id.welcomeOfferBrandLogo)
    private val selectedOfferName =
        itemView.findViewById<TextView>(R.id.welcomeOfferBrandName)
    private val selectedOfferCashBack =
        itemView.findViewById<TextView>(R.id.welcomeOfferCashBackAmount)
    private val selectedOfferStrikeCashBack =
        itemView.findViewById<TextView>(R.id.welcomeOfferCashBackStrikeAmount)
    private val subText = itemView.findViewById<TextView>(R.id.subText)

    override fun bind(wrapperItem: FeedItemWrapper.WelcomeOffer, listener: FeedListener) {
        super.bind(wrapperItem, listener)
        val onFinishListener: () -> Unit = { listener.onWelcomeOfferExpired(wrapperItem) }
        // Holders are reused, so the previous item's timer must stop before this item starts one;
        // otherwise a stale timer could report the wrong offer as expired.
        countdownView.cancel()
        // A null expiration skips the block, and the elvis branch hides the countdown.
        wrapperItem.uiModel.expiration?.run {
            // Remaining time until the offer expires
            val diff = toDate().time - DateTimeProvider.currentDateTime.toDate().time
            countdownView.visible()
            countdownView.start(
                timeInMilli = diff,
                ticks = CountDownNotifier.getTicks(TimeUnit.SECONDS),
                showHoursPart = true,
                onFinishListener = onFinishListener,
                showSecondsPart = true
            )
        } ?: countdownView.gone()
        val selected = wrapperItem.uiModel.selectedOffer
        if (selected != null) {
            bindSelectedOffer(selected, listener)
            // Stops scrolling so the hidden strip does not keep animating.
            logosView.stopAutoScroll()
            logosView.gone()
        } else {
            bindLogos(wrapperItem.uiModel, listener)
            selectedOffer.gone()
        }
        if (wrapperItem.uiModel.buttonText != null) {
            button.visible()
            button.text = wrapperItem.uiModel.buttonText
            // The action is read from the bound item when the click happens.
            button.setOnClickListener { listener.onDeepLinkAction(wrapperItem.uiModel.buttonAction) }
        } else {
            button.gone()
        }
        val text = wrapperItem.uiModel.subText
        if (text != null) {
            subText.visible()
            subText.setFormattedText(text) { url -> listener.onWelcomeOfferURLClicked(url) }
        } else {
            subText.gone()
        }
    }

    private fun bindLogos(
        uiModel: WelcomeOfferUiModel,
        listener: FeedListener
    ) {
        logosView.offers = uiModel.offers
        // The same listener receives the strip's impression tracking.
        logosView.impressionTrackerListener = listener
        logosView.startAutoScroll()
        // The overlay over the strip triggers the same action as the button.
        logosViewOverlay.setOnClickListener { listener.onDeepLinkAction(uiModel.buttonAction) }
    }

    private fun bindSelectedOffer(
        offer: WelcomeOfferDetails,
        listener: FeedListener
    ) {
        selectedOffer.visible()
        selectedOfferLogo.loadLogo(offer.image.url, offer.image.scalingMode)
        selectedOfferName.text = offer.title
        // The main amount comes from the cash back's modifier, while the struck-through text shows
        // the base cash back.
        selectedOfferCashBack.text = offer.cashBack?.modifier?.cashBack?.getDetailsDisplay()
        selectedOfferStrikeCashBack.text = offer.cashBack?.getDetailsDisplay(false)
        // OR keeps the existing flags, and repeating it on rebinding changes nothing.
        selectedOfferStrikeCashBack.paintFlags =
            selectedOfferStrikeCashBack.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        selectedOffer.setOnClickListener { listener.onDeepLinkAction(offer.action) }
    }

    override fun recycle() {
        // Cancelled before the holder is released, so the timer cannot call onWelcomeOfferExpired
        // afterwards.
        countdownView.cancel()
        super.recycle()
    }

    /**
     * Only the logo strip supplies impressions, so the selected-offer panel adds none.
     */
    override fun getVisibleImpressions(): List<ImpressionMetadata> =
        logosView.getVisibleImpressions()
}
