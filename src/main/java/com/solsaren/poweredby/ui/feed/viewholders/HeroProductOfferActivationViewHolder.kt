/*
 * Shows the description text of a hero product offer activation item in a feed row. It reports one
 * impression for that item, built from its id and analytics data, through the impression tracking
 * base class.
 */
package com.solsaren.poweredby.ui.feed.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder

import dosh.cae.event.ImpressionMetadata

internal class HeroProductOfferActivationViewHolder(
    itemView: View
) : ImpressionTrackingViewHolder<FeedItemWrapper.HeroProductOfferActivation, FeedListener>(itemView) {

    val descriptionText = itemView.findViewById<TextView>(R.id.description)

    override fun bind(
        wrapperItem: FeedItemWrapper.HeroProductOfferActivation,
        listener: FeedListener
    ) {
        // Calls the base bind first, then sets the description from the wrapped item.
        super.bind(wrapperItem, listener)
        val content = wrapperItem.item
        descriptionText.text = content.description
    }

    override fun getVisibleImpressions(): List<ImpressionMetadata>? {
        val wrapperItem = lastWrapperItem
        // Returns null, not an empty list, when lastWrapperItem or its item is null. Otherwise it
        // returns exactly one ImpressionMetadata with CONTENT_FEED_ITEM_VIEW_EVENT_NAME and a null
        // third argument.
        return wrapperItem?.item?.let { item ->
            listOf(
                ImpressionMetadata(
                    item.id,
                    CONTENT_FEED_ITEM_VIEW_EVENT_NAME,
                    null,
                    item.analytics
                )
            )
        }
    }

    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): HeroProductOfferActivationViewHolder {
            // attachToRoot is false, so the RecyclerView attaches the view, while parent still
            // supplies the layout params.
            val itemView = layoutInflater.inflate(R.layout.dosh_feed_section_item_hero_product_offer_activation, parent, false)
            return HeroProductOfferActivationViewHolder(itemView)
        }
    }
}
