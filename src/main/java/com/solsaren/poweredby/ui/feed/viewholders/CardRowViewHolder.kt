/*
 * Holds one feed row of up to two cards side by side, using two CardItemView instances. bind runs
 * the base-class bind first, then binds the left card and, if present, the right card, passing
 * both the row's lock flag, the instant-offer feature flag and the listener. getVisibleImpressions
 * builds view events from the base class's last wrapper item, one per card present.
 */
package com.solsaren.poweredby.ui.feed.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.extensions.invisible
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder

import dosh.cae.event.ImpressionMetadata

class CardRowViewHolder(itemView: View) : ImpressionTrackingViewHolder<FeedItemWrapper.CardRow, FeedListener>(itemView) {
    private val leftCardItemView: CardItemView = itemView.findViewById(R.id.leftCardItemView)
    private val rightCardItemView: CardItemView = itemView.findViewById(R.id.rightCardItemView)

    companion object {
        // Inflates without attaching to the parent, which is left to the RecyclerView.
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup) =
            CardRowViewHolder(layoutInflater.inflate(R.layout.dosh_feed_section_card_row, parent, false))
    }

    override fun bind(wrapperItem: FeedItemWrapper.CardRow, listener: FeedListener) {
        super.bind(wrapperItem, listener)
        leftCardItemView.bind(
            item = wrapperItem.left,
            instantOffersIconFeatureAllowed = wrapperItem.instantOffersIconFeatureAllowed,
            locked = wrapperItem.locked,
            listener = listener
        )
        val right = wrapperItem.right
        if (right != null) {
            rightCardItemView.visible()
            rightCardItemView.bind(
                item = right,
                instantOffersIconFeatureAllowed = wrapperItem.instantOffersIconFeatureAllowed,
                locked = wrapperItem.locked,
                listener = listener)
        } else {
            // Invisible rather than gone, so the empty right slot keeps its space in the row
            // layout.
            rightCardItemView.invisible()
        }
    }

    /**
     * Returns zero, one or two events; it is empty when no item has been bound yet, and each event
     * carries the card id, the shared event name, a null third argument and the card's analytics.
     */
    override fun getVisibleImpressions(): List<ImpressionMetadata> {
        val events = mutableListOf<ImpressionMetadata>()

        lastWrapperItem?.left?.let {
            events.add(
                ImpressionMetadata(
                    it.id,
                    CONTENT_FEED_ITEM_VIEW_EVENT_NAME,
                    null,
                    it.analytics
                )
            )
        }

        // Added only when the row has a second card, so a single-card row reports one impression.
        lastWrapperItem?.right?.let {
            events.add(
                ImpressionMetadata(
                    it.id,
                    CONTENT_FEED_ITEM_VIEW_EVENT_NAME,
                    null,
                    it.analytics
                )
            )
        }

        return events
    }
}
