/*
 * Fills an inflated activation row with a logo, a brand title, a boost toggle, a tap-to-boost
 * hint, an expiration pill and a locked notice. bind picks one of two states from the activated
 * flag. In the activated state the toggle shows cash back and the pill shows the expiration. In
 * the boostable state the toggle reports the start of a boost to the listener, and the hint is
 * swapped for the pill only when the boost animation ends. The locked flag then decides whether
 * the descriptor or the locked notice is shown.
 */
package com.solsaren.poweredby.ui.feed.viewholders.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.boost.BoostToggle
import com.solsaren.poweredby.ui.common.DoshLogoImageView
import com.solsaren.poweredby.ui.common.extensions.applyDescriptor
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.invisible
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.common.textviews.FormattedDateTimePillView
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder
import dosh.cae.event.ImpressionMetadata
import dosh.core.SectionContentItem
import dosh.core.model.feed.Descriptor

class ActivationViewHolder(itemView: View) :
    ImpressionTrackingViewHolder<FeedItemWrapper.SectionItem.Activation, FeedListener>(itemView) {
    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup) =
            ActivationViewHolder(
                layoutInflater.inflate(R.layout.dosh_feed_section_item_activation, parent, false)
            )
    }

    private val logo: DoshLogoImageView = itemView.findViewById(R.id.logo)
    private val boostToggle: BoostToggle = itemView.findViewById(R.id.boostToggle)
    private val brandName: TextView = itemView.findViewById(R.id.brandName)
    private val descriptor: TextView = itemView.findViewById(R.id.descriptor)
    private val lockedView: TextView = itemView.findViewById(R.id.lockedView)
    private val tapToBoost: TextView = itemView.findViewById(R.id.tapToBoost)
    private val formattedDateTimePillView: FormattedDateTimePillView =
        itemView.findViewById(R.id.formattedDateTimePillView)

    init {
        // Set once in init rather than in bind, so every item later bound to this reused holder
        // gets the same toggle mode.
        boostToggle.displayMode = BoostToggle.DisplayMode()
    }

    override fun bind(wrapperItem: FeedItemWrapper.SectionItem.Activation, listener: FeedListener) {
        // The base class keeps the wrapper as lastWrapperItem, which getVisibleImpressions reads
        // later.
        super.bind(wrapperItem, listener)
        // The listener is replaced on every bind, so a recycled row sends the action and analytics
        // of the item it now shows.
        itemView.setOnClickListener { listener.onFeedItemActionClicked(wrapperItem.item.action, wrapperItem.item.analytics) }
        val logoDescriptor = wrapperItem.item.logo
        logo.loadLogo(logoDescriptor.url, logoDescriptor.scalingMode)

        // Activated items skip the boost flow: the hint is hidden but keeps its space, the toggle
        // shows cash back and the pill is filled at once.
        if (wrapperItem.activated) {
            tapToBoost?.invisible()
            boostToggle.bindAsCashBack(wrapperItem.item)
            updatePill(wrapperItem.item)
        } else {
            tapToBoost?.visible()
            tapToBoost?.setText(R.string.dosh_tap_to_boost)
            // A null before value selects the activate prompt and any non-null value selects the
            // boost prompt; this replaces the text set on the line above.
            tapToBoost.setText(
                if (wrapperItem.item.offerItemActivationDetails.before == null) {
                    R.string.dosh_tap_to_activate
                } else {
                    R.string.dosh_tap_to_boost
                }
            )
            // Both callbacks capture this wrapperItem. onBoostStarted passes the activation
            // details to the listener, and the end of the animation hides the hint and fills the
            // pill for this same item.
            boostToggle.bindAsBoostable(wrapperItem.item, object : BoostToggle.BoostListener {
                override fun onBoostStarted() {
                    listener.onBoost(wrapperItem.item.offerItemActivationDetails)
                }

                override fun onBoostAnimationFinished() {
                    tapToBoost.invisible()
                    updatePill(wrapperItem.item)
                }
            })
            // The pill stays hidden in the boostable state until the animation callback fills it.
            formattedDateTimePillView.gone()
        }

        brandName.text = wrapperItem.item.title
        // This runs after the branch above, so a locked item hides the toggle even if it was just
        // bound.
        if (wrapperItem.locked) {
            descriptor.gone()
            lockedView.visible()
            boostToggle.gone()
        } else {
            lockedView.gone()
            boostToggle.visible()
            // A null description is passed to applyDescriptor as null; any other value is first
            // wrapped in a ContentFeedItemCardString.
            descriptor.applyDescriptor(wrapperItem.item.description?.let {
                Descriptor.ContentFeedItemCardString(
                    it
                )
            })
        }
    }

    /**
     * Shared by the activated path and the boost-animation callback, so both show the expiration
     * in the FEED format.
     */
    private fun updatePill(contentFeedItemActivation: SectionContentItem.ContentFeedItemActivation) {
        formattedDateTimePillView.bindExpiration(
            contentFeedItemActivation.expiration,
            FormattedDateTimePillView.ExpirationFormat.FEED
        )
    }

    /**
     * Returns null until an item with a non-null item has been bound; otherwise returns one
     * impression built from the item's id and analytics.
     */
    override fun getVisibleImpressions(): List<ImpressionMetadata>? = lastWrapperItem?.item?.let {
        listOf(
            ImpressionMetadata(
                id = it.id,
                eventName = CONTENT_FEED_ITEM_VIEW_EVENT_NAME,
                eventAttributes = null,
                analytics = it.analytics
            )
        )
    }
}
