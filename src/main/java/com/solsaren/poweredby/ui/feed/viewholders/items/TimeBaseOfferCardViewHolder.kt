/*
 * Binds a time-based feed card into a CardItemView and reports one impression for it. bind runs
 * super.bind first, then sets the card's click handler from the item's action, then hands the
 * whole wrapper to the card view for drawing. getVisibleImpressions reads lastWrapperItem and
 * yields null when no item is held.
 */
package com.solsaren.poweredby.ui.feed.viewholders.items

import android.view.LayoutInflater

import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.CardItemView

import dosh.cae.event.ImpressionMetadata

class TimeBaseOfferCardViewHolder(itemView: CardItemView) :
    ImpressionTrackingViewHolder<FeedItemWrapper.SectionItem.TimeBasedCard, FeedListener>(itemView){

    private val cardItemView = itemView

    companion object {
        fun create(layoutInflater: LayoutInflater): TimeBaseOfferCardViewHolder {
            val view = CardItemView(layoutInflater.context)

            return TimeBaseOfferCardViewHolder(
                view
            )
        }
    }
    override fun bind(wrapperItem: FeedItemWrapper.SectionItem.TimeBasedCard, listener: FeedListener) {
        super.bind(wrapperItem, listener)
        val item = wrapperItem.item
        item.action?.let { safeAction ->
            itemView.setOnClickListener {
                listener.onFeedItemActionClicked(safeAction, item.analytics)
            }
        } ?: run {
            // Clearing the listener alone would leave the view clickable after an earlier bind
            // gave it an action, so clickability is also switched off.
            itemView.setOnClickListener(null)
            itemView.isClickable = false
        }

        cardItemView.bind(wrapperItem)
    }

    /**
     * Returns a single-element list keyed by the item id and analytics, or null when nothing is
     * bound.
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
