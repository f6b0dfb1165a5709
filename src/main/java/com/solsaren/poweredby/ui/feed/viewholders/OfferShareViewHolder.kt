/*
 * Binds a share-offer feed item. It puts the item's button title on the share button and passes
 * the item to the listener when the button is clicked. It reports a single feed-item impression
 * for the last bound item.
 */
package com.solsaren.poweredby.ui.feed.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.ShareButton
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder
import dosh.cae.event.ImpressionMetadata

class OfferShareViewHolder(
    itemView: View,
) : ImpressionTrackingViewHolder<FeedItemWrapper.OfferShare, FeedListener>(itemView) {

    private val shareButton = itemView.findViewById<ShareButton>(R.id.shareButton)

    override fun bind(wrapperItem: FeedItemWrapper.OfferShare, listener: FeedListener) {
        super.bind(wrapperItem, listener)
        wrapperItem.item.let { item ->
            shareButton.updateShareButtonText(item.buttonTitle)

            // The click listener is set again on each bind, so a reused holder shares the item
            // bound now.
            shareButton.setOnShareButtonClickListener {
                listener.onShareClicked(item)
            }
        }
    }

    override fun getVisibleImpressions(): List<ImpressionMetadata>? {
        // Returns null rather than an empty list when no item is available. Otherwise it returns
        // exactly one entry, built from the item's id and analytics, with no event attributes.
        return lastWrapperItem?.item?.let {
            listOf(
                ImpressionMetadata(
                    id = it.id,
                    eventName = CONTENT_FEED_ITEM_VIEW_EVENT_NAME,
                    eventAttributes = null,
                    analytics = it.analytics,
                ),
            )
        }
    }

    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): OfferShareViewHolder {
            // The view is inflated without attaching it to the parent, which supplies only layout
            // params.
            return OfferShareViewHolder(layoutInflater.inflate(R.layout.dosh_feed_section_item_offer_share, parent, false))
        }
    }
}
