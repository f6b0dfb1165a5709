/*
 * Wraps a CardItemView built in code as a feed row. bind passes the card item, the instant-offers
 * icon flag, the locked flag and the listener to the view's own bind, and the holder reports one
 * impression for the bound card.
 */
package com.solsaren.poweredby.ui.feed.viewholders.items

import android.view.LayoutInflater
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.CardItemView
import dosh.cae.event.ImpressionMetadata

class CardViewHolder(private val cardItemView: CardItemView) :
    ImpressionTrackingViewHolder<FeedItemWrapper.SectionItem.Card, FeedListener>(cardItemView) {
    companion object {
        /**
         * No parent ViewGroup is needed, because the view is constructed from the inflater's
         * context instead of inflated from a layout.
         */
        fun create(layoutInflater: LayoutInflater) = CardViewHolder(CardItemView(layoutInflater.context))
    }

    override fun bind(wrapperItem: FeedItemWrapper.SectionItem.Card, listener: FeedListener) {
        super.bind(wrapperItem, listener)
        cardItemView.bind(wrapperItem.item, wrapperItem.instantOffersIconFeatureAllowed, wrapperItem.locked, listener)
    }
    /**
     * Returns null when lastWrapperItem or its item is null; otherwise returns a single impression
     * with the card's id and analytics.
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
