/*
 * Renders one feed card by inflating a card layout into itself and filling its image, titles, lock
 * label, descriptor, instant-offer logo and timer views. One bind overload takes a plain content
 * card, and the other takes a time-based card wrapper, which also dims the card by amplified
 * cash-back state and shows a countdown or a time-range text. Each bind first hides and cancels
 * the timer views and restores full opacity, because the same view is rebound to different items.
 * The private helpers each handle one view or group, and bind calls them in a fixed order.
 */
package com.solsaren.poweredby.ui.feed.viewholders

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.extensions.applyDescriptor
import com.solsaren.poweredby.ui.common.extensions.dp
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.setFormattedText
import com.solsaren.poweredby.ui.common.extensions.setScaleMode
import com.solsaren.poweredby.ui.common.extensions.setTextWithAutoSize
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.common.textviews.CountDownView
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener

import dosh.core.SectionContentItem
import dosh.core.arch.ui.utils.CountDownNotifier
import dosh.core.extensions.timeToEnd
import dosh.core.model.AmplifiedState
import dosh.core.model.CashBackAmplifiedDetails
import dosh.core.model.FormattedText
import dosh.core.model.Image

import java.util.concurrent.TimeUnit

class CardItemView : ConstraintLayout {
    private val imageView: ImageView

    private val titleView: TextView
    private val subtitleView: TextView
    private val tertiaryTitleView: TextView
    private val lockedView: TextView

    private val descriptorView: TextView

    private val instantOfferLogoView: ImageView
    private val countdownView: CountDownView
    private val timerDescriptionView: TextView

    companion object {
        /**
         * Opacity for dimmed cards: amplified details that are missing or not STARTED; NON_ALPHA
         * is full opacity.
         */
        const val ALPHA = 0.3f
        const val NON_ALPHA = 1.0f
    }

    /**
     * The layout is inflated with this view as its attached parent, so the returned root is this
     * view and each findViewById resolves a child of the card.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val root = LayoutInflater.from(context).inflate(R.layout.dosh_feed_section_item_card, this)
        imageView = root.findViewById(R.id.image)
        titleView = root.findViewById(R.id.title)
        subtitleView = root.findViewById(R.id.subtitle)
        tertiaryTitleView = root.findViewById(R.id.tertiaryTitleText)
        lockedView = root.findViewById(R.id.lockedView)
        descriptorView = root.findViewById(R.id.descriptor)
        instantOfferLogoView = root.findViewById(R.id.instantOfferLogo)
        countdownView = root.findViewById(R.id.countDown)
        timerDescriptionView = root.findViewById(R.id.timerDescription)
        val dp = 10.dp
        setPadding(dp, dp, dp, dp)
        // Turning off clipping lets children draw into the 10dp padding and past the card's
        // bounds.
        clipChildren = false
        clipToPadding = false
    }

    /**
     * Repeats the XML constructor's setup exactly, so any change to the layout ids or padding must
     * be made in both constructors.
     */
    constructor(context: Context) : super(context) {
        val root = LayoutInflater.from(context).inflate(R.layout.dosh_feed_section_item_card, this)
        imageView = root.findViewById(R.id.image)
        titleView = root.findViewById(R.id.title)
        subtitleView = root.findViewById(R.id.subtitle)
        tertiaryTitleView = root.findViewById(R.id.tertiaryTitleText)
        lockedView = root.findViewById(R.id.lockedView)
        descriptorView = root.findViewById(R.id.descriptor)
        instantOfferLogoView = root.findViewById(R.id.instantOfferLogo)
        countdownView = root.findViewById(R.id.countDown)
        timerDescriptionView = root.findViewById(R.id.timerDescription)
        val dp = 10.dp
        setPadding(dp, dp, dp, dp)
        clipChildren = false
        clipToPadding = false
    }

    /**
     * Binds a plain content card; the countdown is cancelled as well as hidden so a timer started
     * by an earlier time-based binding stops ticking on this reused view.
     */
    fun bind(item: SectionContentItem.ContentFeedItemCard, instantOffersIconFeatureAllowed: Boolean, locked: Boolean, listener: FeedListener) {
        countdownView.gone()
        timerDescriptionView.gone()
        countdownView.cancel()
        bindAlpha(NON_ALPHA)

        // A locked card shows the lock label in place of the subtitle; the subtitle text is still
        // set below but stays hidden.
        if (locked) {
            lockedView.visible()
            subtitleView.gone()
        } else {
            lockedView.gone()
            subtitleView.visible()
        }

        titleView.setTextWithAutoSize(item.title)
        subtitleView.text = item.subtitle
        bindTertiaryTitle(item.tertiaryTitle)
        Glide.with(imageView)
            .load(item.cardImage.url)
            .apply(RequestOptions().setScaleMode(item.cardImage.scalingMode))
            .into(imageView)
        descriptorView.applyDescriptor(item.descriptor)
        // The logo shows only when the item is an instant offer and the feature flag allows it.
        bindInstantOffer(item.isInstantOffer && instantOffersIconFeatureAllowed)

        // The listener is cleared first so that, when this item has no action, a click doesn't
        // fire the previous item's action.
        setOnClickListener(null)
        item.action?.let { action -> setOnClickListener { listener.onFeedItemActionClicked(action, item.analytics) } }
    }

    /**
     * Binds a time-based card; determinateState runs before locked and item are read, and the
     * descriptor is always hidden on this path.
     */
    fun bind(wrapperItem: FeedItemWrapper.SectionItem.TimeBasedCard) {
        wrapperItem.determinateState()
        countdownView.cancel()
        countdownView.gone()
        timerDescriptionView.gone()
        descriptorView.gone()
        bindAlpha(NON_ALPHA)

        val isLocked = wrapperItem.locked
        if (isLocked) {
            lockedView.visible()
            subtitleView.gone()
        } else {
            lockedView.gone()
            subtitleView.visible()
        }

        val feedItem = wrapperItem.item

        bindTitle(feedItem.title)
        // Locked cards skip the subtitle, leaving it hidden by the branch above.
        if (!isLocked) bindSubtitle(feedItem.formattedSubtitle)
        bindTertiaryTitle(feedItem.tertiaryTitle)
        bindLogo(feedItem.logo)
        bindInstantOffer(feedItem.hasInstantOffer && wrapperItem.instantOffersIconFeatureAllowed)
        // Receives the fixed cash-back modifier, which is null when either fixedDetails or its
        // modifier is missing; the card is then dimmed.
        binCashBackAmplifiedDetails(feedItem.cashBack.cashBackFixedDetails?.modifier)
    }

    /**
     * With no details, the card is dimmed to 0.3. Otherwise opacity follows the state, FINISHED
     * hides both timer views and stops, and other states go to the subtype binder; any other
     * subtype leaves the timer views hidden from the reset in bind.
     */
    private fun binCashBackAmplifiedDetails(cashBackAmplifiedDetails: CashBackAmplifiedDetails?) {
        if (cashBackAmplifiedDetails != null) {
            bindAlpha(getAlpha(cashBackAmplifiedDetails.state))
            if (cashBackAmplifiedDetails.state == AmplifiedState.FINISHED) {
                countdownView.gone()
                timerDescriptionView.gone()
                return
            }
            when (cashBackAmplifiedDetails) {
                is CashBackAmplifiedDetails.CashBackAmplifiedCountDown -> bindCashBackAmplifiedCountDown(cashBackAmplifiedDetails)
                is CashBackAmplifiedDetails.CashBackAmplifiedTimeRange -> bindCashBackAmplifiedTimeRange(cashBackAmplifiedDetails)
                else -> Unit
            }
        } else {
            bindAlpha(ALPHA)
        }
    }

    /**
     * Shows the countdown, starting it from the interval's time to end with one tick per second.
     */
    private fun bindCashBackAmplifiedCountDown(cashBackAmplifiedCountDown: CashBackAmplifiedDetails.CashBackAmplifiedCountDown?) {
        countdownView.visible()
        timerDescriptionView.gone()
        if (cashBackAmplifiedCountDown != null) {
            countdownView.start(cashBackAmplifiedCountDown.interval.timeToEnd(), CountDownNotifier.getTicks(TimeUnit.SECONDS), true)
        } else {
            countdownView.gone()
        }
    }

    /**
     * The description is built once. An UPCOMING range shows it in the timer description, and any
     * other state writes it as the countdown view's text without starting a countdown, e.g. a
     * STARTED range displays its text in countdownView.
     */
    private fun bindCashBackAmplifiedTimeRange(cashBackAmplifiedTimeRange: CashBackAmplifiedDetails.CashBackAmplifiedTimeRange?) {
        val text = cashBackAmplifiedTimeRange?.getDescription(context.applicationContext, false, true)

        if (cashBackAmplifiedTimeRange?.state == AmplifiedState.UPCOMING) {
            // Upcoming state
            countdownView.gone()
            timerDescriptionView.visible()
            timerDescriptionView.text = text
        } else {
            countdownView.visible()
            timerDescriptionView.gone()
            countdownView.text = text
        }
    }

    /**
     * A null subtitle hides the view; otherwise the formatted text is applied and shown.
     */
    private fun bindSubtitle(formatted: FormattedText?) {
        when (formatted) {
            null -> subtitleView.gone()
            else -> {
                subtitleView.visible()
                subtitleView.setFormattedText(formatted)
            }
        }
    }

    /**
     * A null tertiary title hides its view, so it doesn't keep a previous item's text.
     */
    private fun bindTertiaryTitle(tertiaryTitle: String?) {
        when (tertiaryTitle) {
            null -> tertiaryTitleView.gone()
            else -> {
                tertiaryTitleView.visible()
                tertiaryTitleView.text = tertiaryTitle
            }
        }
    }

    /**
     * STARTED gives 1.0; UPCOMING and FINISHED give 0.3.
     */
    private fun getAlpha(state: AmplifiedState): Float {
        return when (state) {
            AmplifiedState.STARTED -> NON_ALPHA
            else -> ALPHA
        }
    }

    /**
     * Only the image, title, subtitle and instant-offer logo are dimmed; the tertiary title, lock
     * label, descriptor and timer views stay at full opacity.
     */
    private fun bindAlpha(value: Float) {
        imageView.alpha = value
        titleView.alpha = value
        subtitleView.alpha = value
        instantOfferLogoView.alpha = value
    }

    /**
     * A null logo clears the bitmap so the reused card doesn't keep the previous item's image.
     */
    private fun bindLogo(source: Image?) {
        if (source != null) {
            Glide.with(imageView)
                .load(source.url)
                .apply(RequestOptions().setScaleMode(source.scalingMode))
                .into(imageView)
        } else {
            imageView.setImageBitmap(null)
        }
    }

    private fun bindInstantOffer(flag: Boolean) {
        if (flag) instantOfferLogoView.visible() else instantOfferLogoView.gone()
    }

    private fun bindTitle(text: String) {
        titleView.text = text
    }
}
