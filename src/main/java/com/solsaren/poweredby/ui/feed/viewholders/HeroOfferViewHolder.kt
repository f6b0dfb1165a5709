/*
 * Renders a hero offer card in the content feed and reports an impression for it. The create
 * factory inflates the layout. The init block applies styling that stays the same across binds.
 * bind then passes the wrapper's item to one helper per area of the card. The helpers run in a
 * fixed order because whether the activation toggle is shown decides whether the cash back amounts
 * are hidden. Rule rows are rebuilt on every bind, and getVisibleImpressions reads back the last
 * bound wrapper.
 */
package com.solsaren.poweredby.ui.feed.viewholders

import android.graphics.Paint
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.boost.BoostToggle
import com.solsaren.poweredby.ui.common.IconActionButtonView
import com.solsaren.poweredby.ui.common.extensions.applySpans
import com.solsaren.poweredby.ui.common.extensions.setImageBase64
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.common.textviews.FormattedDateTimePillView
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder

import dosh.cae.event.ImpressionMetadata
import dosh.core.SectionContentItem
import dosh.core.model.Base64Image
import dosh.core.model.CashBackRepresentableDetails

/**
 * The constructor is private, so instances come only from create, which makes sure itemView was
 * inflated from the hero offer layout that every findViewById below relies on.
 */
class HeroOfferViewHolder private constructor(itemView: View) :
    ImpressionTrackingViewHolder<FeedItemWrapper.HeroOffer, FeedListener>(itemView) {

    /**
     * Each view is looked up once, when the holder is built, and reused on every later bind of a
     * recycled holder.
     */
    private val cashBackTotalView: TextView = itemView.findViewById(R.id.cashBackTotal)
    /**
     * Shows the earlier amount with a strike-through, set up in init, next to the current amount
     * in cashBackTotalView.
     */
    private val cashBackBaseTotalView: TextView = itemView.findViewById(R.id.cashBackBaseTotal)
    private val titleView: TextView = itemView.findViewById(R.id.title)
    private val titleIconView: ImageView = itemView.findViewById(R.id.titleIcon)
    private val descriptionView: TextView = itemView.findViewById(R.id.description)
    private val tertiaryTitleView: TextView = itemView.findViewById(R.id.tertiaryTitle)
    private val boostToggle: BoostToggle = itemView.findViewById(R.id.boostToggle)
    private val iconActionButton: IconActionButtonView = itemView.findViewById(R.id.iconActionButton)
    private val formattedDateTimePillView: FormattedDateTimePillView = itemView.findViewById(R.id.formattedDateTimePillView)
    private val poweredByDoshMessage: TextView = itemView.findViewById(R.id.poweredByDoshMessage)

    private val rulesContainer: LinearLayout = itemView.findViewById(R.id.rulesContainer)
    /**
     * Built from the item's context and used only to inflate rule rows into rulesContainer.
     */
    private val layoutInflater: LayoutInflater = LayoutInflater.from(itemView.context)

    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): HeroOfferViewHolder {
            // attachToRoot is false, so parent supplies layout params but the view is not added to
            // it here.
            val itemView = layoutInflater.inflate(R.layout.dosh_feed_section_item_hero_offer, parent, false)
            return HeroOfferViewHolder(itemView)
        }
    }

    init {
        // The flag is OR-ed in so other paint flags are kept. Because it is set only once, every
        // text later put in this view is struck through.
        cashBackBaseTotalView.paintFlags = cashBackBaseTotalView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        itemView.context.run {
            val color = ResourcesCompat.getColor(resources, R.color.dosh_purple, theme)
            // Passed as a factory, so each call gives a new span instance instead of one shared
            // object.
            val spanBuilder = { ForegroundColorSpan(color) }
            val str = applySpans(
                R.string.dosh_offers_powered_by,
                R.string.dosh_highlight,
                spanBuilders = *arrayOf(spanBuilder)
            )
            // Set once here. Each bind only toggles whether the message is visible, through
            // bindPoweredByDoshMessage.
            poweredByDoshMessage.text = str
        }
    }

    override fun bind(wrapperItem: FeedItemWrapper.HeroOffer, listener: FeedListener) {
        super.bind(wrapperItem, listener)
        val item = wrapperItem.item
        // This must run before bindCashback, because its result decides whether the cash back
        // amounts are hidden.
        val activationToggleVisible = bindActivationDetails(item, wrapperItem.activated, listener)
        bindCashback(activationToggleVisible, item.offer?.cashBack)
        bindTitleAndTitleIcon(item.title, item.titleIconBase64)
        bindDescriptionAndTertiaryTitle(item.description, item.tertiaryTitle)
        iconActionButton.bind(item.actionButton) { listener.onDeepLinkAction(it) }
        bindPill(item)
        bindRules(item, wrapperItem.activated)
        bindPoweredByDoshMessage(wrapperItem.displayPoweredByMessage)
    }

    /**
     * Returns true only when the offer has activation details, which is also when the toggle is
     * shown. The !! calls rely on this: non-null activation details mean offer was non-null.
     */
    private fun bindActivationDetails(contentFeedItemHeroOffer: SectionContentItem.ContentFeedItemHeroOffer, activated: Boolean, listener: FeedListener): Boolean {
        val activationDetails = contentFeedItemHeroOffer.offer?.activationDetails
        return if (activationDetails == null) {
            boostToggle.gone()
            false
        } else {
            boostToggle.visible()
            if (activated) {
                boostToggle.bindAsCashBack(contentFeedItemHeroOffer.offer!!)
            } else {
                // The listener captures the activation details from this bind, so a boost reports
                // the offer currently bound.
                val boostListener = object : BoostToggle.BoostListener {
                    override fun onBoostStarted() {
                        listener.onBoost(activationDetails)
                    }
                }
                boostToggle.bindAsBoostable(contentFeedItemHeroOffer.offer!!, boostListener)
            }
            true
        }
    }

    /**
     * When the toggle is visible or there is no cash back, both views are hidden. Otherwise fixed
     * details take priority over range details. For a fixed offer, the pair's first value is the
     * struck-through previous amount, hidden when null, and the second is the active amount. For a
     * range, min goes in the struck-through view and max in the main view, so a range such as 2 to
     * 5 shows 2 struck through beside 5.
     */
    private fun bindCashback(activationToggleVisible: Boolean, cashBack: CashBackRepresentableDetails?) {
        val fixedCashbackDetails = cashBack?.cashBackFixedDetails
        val rangeCashbackDetails = cashBack?.cashBackRangeDetails
        if (activationToggleVisible || cashBack == null) {
            cashBackTotalView.gone()
            cashBackBaseTotalView.gone()
        } else {
            if (fixedCashbackDetails != null) {
                val pair = fixedCashbackDetails.getCashBackDisplayBeforeAndActive()
                val base = pair.first
                if (base != null) {
                    cashBackBaseTotalView.visible()
                    cashBackBaseTotalView.text = base
                } else {
                    cashBackBaseTotalView.gone()
                }
                cashBackTotalView.visible()
                cashBackTotalView.text = pair.second
            } else if (rangeCashbackDetails != null) {
                cashBackTotalView.visible()
                cashBackBaseTotalView.visible()
                cashBackBaseTotalView.text = rangeCashbackDetails.min.getDetailsDisplay()
                cashBackTotalView.text = rangeCashbackDetails.max.getDetailsDisplay(false)
            } else {
                cashBackTotalView.gone()
                cashBackBaseTotalView.gone()
            }
        }
    }

    /**
     * The icon is shown only alongside a title. A null title hides both, even when an icon is
     * present.
     */
    private fun bindTitleAndTitleIcon(titleText: String?, titleIconBase64: Base64Image?) {
        if (titleText == null) {
            titleView.gone()
            titleIconView.gone()
        } else {
            if (titleIconBase64 == null) {
                titleView.visible()
                titleIconView.gone()
                titleView.text = titleText
            } else {
                titleView.visible()
                titleIconView.visible()
                titleView.text = titleText
                titleIconView.setImageBase64(titleIconBase64)
            }
        }
    }

    /**
     * Description and tertiary title are independent. Each is shown only when non-null.
     */
    private fun bindDescriptionAndTertiaryTitle(description: String?, tertiaryTitle: String?) {
        if (description != null) {
            descriptionView.visible()
            descriptionView.text = description
        } else {
            descriptionView.gone()
        }
        if (tertiaryTitle != null) {
            tertiaryTitleView.visible()
            tertiaryTitleView.text = tertiaryTitle
        } else {
            tertiaryTitleView.gone()
        }
    }

    private fun bindPoweredByDoshMessage(displayPoweredByMessage: Boolean) {
        if (displayPoweredByMessage) {
            poweredByDoshMessage.visible()
        } else {
            poweredByDoshMessage.gone()
        }
    }

    private fun bindPill(contentFeedItemHeroOffer: SectionContentItem.ContentFeedItemHeroOffer) {
        // When offer is null, both the expiration and the cash back are passed as null.
        formattedDateTimePillView.bindExpirationAndModifier(
            contentFeedItemHeroOffer.offer?.expiration,
            FormattedDateTimePillView.ExpirationFormat.BRAND_DETAILS,
            contentFeedItemHeroOffer.offer?.cashBack,
            FormattedDateTimePillView.ModifierFormat.SHORT
        )
    }

    private fun bindRules(contentFeedItemHeroOffer: SectionContentItem.ContentFeedItemHeroOffer, activated: Boolean) {
        // This must be called before removeAllViews and addView, so the current rows are captured
        // and the changes below are animated.
        TransitionManager.beginDelayedTransition(
            rulesContainer,
            TransitionSet().apply {
                // Running both fades together lets old rows fade out while new rows fade in.
                ordering = TransitionSet.ORDERING_TOGETHER
                addTransition(Fade(Fade.OUT))
                addTransition(Fade(Fade.IN))
            }
        )

        // Activable rules are only shown once the offer is activated
        val rules = contentFeedItemHeroOffer.rules?.filter { !it.activable || activated } ?: emptyList()

        // Clearing is needed because a recycled holder still holds rows from its previous item.
        // Null rules produce an empty container.
        rulesContainer.removeAllViews()
        rules.forEach { rule ->
            val ruleRow = layoutInflater.inflate(R.layout.dosh_feed_section_item_offer_rule_row, rulesContainer, false)
            // Each row is added to the container first and then filled in from its rule's icon,
            // title and description.
            rulesContainer.addView(ruleRow)

            ruleRow.findViewById<ImageView>(R.id.icon).setImageBase64(rule.icon)
            ruleRow.findViewById<TextView>(R.id.title).text = rule.title
            ruleRow.findViewById<TextView>(R.id.description).text = rule.description
        }
    }

    /**
     * Returns null until a wrapper has been bound. Otherwise it returns a list with one
     * impression, keyed by the item's id and carrying the item's analytics.
     */
    override fun getVisibleImpressions(): List<ImpressionMetadata>? =
        run {
            lastWrapperItem?.item?.let { item ->
                listOf(
                    ImpressionMetadata(
                        id = item.id,
                        eventName = CONTENT_FEED_ITEM_VIEW_EVENT_NAME,
                        eventAttributes = null,
                        analytics = item.analytics
                    )
                )
            }
        }
}
