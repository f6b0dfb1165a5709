/*
 * Shows a brand info feed item through BrandInfoViewHolderHelper, which inflates the view and
 * binds its content. The helper's itemView becomes this holder's root. This class adds click
 * handling for the item's action and reports one view impression for the bound item.
 */
package com.solsaren.poweredby.ui.feed.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup

import com.solsaren.poweredby.ui.common.BrandInfoViewHolderHelper
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder

import dosh.cae.event.ImpressionMetadata

internal class BrandInfoViewHolder(private val helper: BrandInfoViewHolderHelper) :
    ImpressionTrackingViewHolder<FeedItemWrapper.BrandInfo, FeedListener>(helper.itemView) {

    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup) = BrandInfoViewHolder(
            BrandInfoViewHolderHelper(
                layoutInflater,
                parent
            )
        )
    }

    override fun bind(wrapperItem: FeedItemWrapper.BrandInfo, listener: FeedListener) {
        super.bind(wrapperItem, listener)
        val item = wrapperItem.item
        // A click listener is only attached when the item has an action.
        item.action?.let { action ->
            itemView.setOnClickListener {
                listener.onFeedItemActionClicked(action, item.analytics)
            }
        }
        // The helper receives the whole wrapper and fills in the visible brand content.
        helper.bind(wrapperItem)
    }

    override fun getVisibleImpressions(): List<ImpressionMetadata>? {
        // This gives a single impression for the bound item, or null while no wrapper has been
        // bound.
        return lastWrapperItem?.item?.let {
            listOf(
                ImpressionMetadata(
                    it.id,
                    CONTENT_FEED_ITEM_VIEW_EVENT_NAME,
                    null,
                    it.analytics
                )
            )
        }
    }
}
