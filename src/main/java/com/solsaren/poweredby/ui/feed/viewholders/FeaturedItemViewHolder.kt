/*
 * Places a FeaturedItemsView in the feed as one row and forwards its events to the feed's
 * FeedListener. create builds the view with a fixed height for each display size. bind installs a
 * fresh forwarding listener and passes the section's items and the shared FeedAdapter to the view.
 * The recycle, onStart and onStop hooks stop or restart its auto-scroll. Impressions come from the
 * featured view itself.
 */
package com.solsaren.poweredby.ui.feed.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solsaren.poweredby.ui.common.extensions.getDp
import com.solsaren.poweredby.ui.feed.FeedAdapter
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.featured.FeaturedItemWrapper
import com.solsaren.poweredby.ui.feed.viewholders.featured.FeaturedItemsView
import dosh.cae.event.ImpressionMetadata
import dosh.core.SectionContentItem
import dosh.core.model.UrlAction
import dosh.core.model.feed.Analytic
import dosh.core.model.feed.ContentFeedItemFeaturedDetails

class FeaturedItemViewHolder(
    itemView: View,
    private val feedAdapter: FeedAdapter
) : ImpressionTrackingViewHolder<FeedItemWrapper.FeaturedItem, FeedListener>(itemView), ViewHolderLifeCycleListener {
    /**
     * The cast holds for holders built by create, which passes a FeaturedItemsView as itemView.
     */
    private val featuredItemsView: FeaturedItemsView = itemView as FeaturedItemsView

    override fun bind(wrapperItem: FeedItemWrapper.FeaturedItem, listener: FeedListener) {
        super.bind(wrapperItem, listener)
        // Rebuilt on each bind so callbacks reach the FeedListener given to the current bind.
        featuredItemsView.listener = object : FeaturedItemsView.Listener {
            override fun onClicked(action: UrlAction?, analytics: List<Analytic>?) {
                listener.onFeedItemActionClicked(action, analytics)
            }

            override fun onItemClicked(wrapperItem: FeaturedItemWrapper) {
                super.onItemClicked(wrapperItem)
            }

            // Only CashBack details with non-null activationDetails reach onBoost; any other item
            // is ignored.
            override fun onBoost(item: SectionContentItem.ContentFeedItemFeatured) {
                (item.details as? ContentFeedItemFeaturedDetails.CashBack)?.activationDetails?.let { rbd ->
                    listener.onBoost(rbd)
                }
            }

            override fun onVisibleContentChanged(impressions: List<ImpressionMetadata>) {
                listener.onVisibleContentChanged(impressions)
            }
        }
        // Assigned before bind, so the flag is already set when the view takes the new items.
        featuredItemsView.autoScroll = wrapperItem.autoScroll
        featuredItemsView.bind(wrapperItem.sectionId, wrapperItem.items, feedAdapter)
    }

    /**
     * Auto-scroll is stopped when the holder is recycled, after the base class's recycle work.
     */
    override fun recycle() {
        super.recycle()
        featuredItemsView.stopAutoScroll()
    }

    companion object {
        fun create(
            layoutInflater: LayoutInflater,
            displaySize: SectionContentItem.ContentFeedItemFeatured.DisplaySize,
            feedAdapter: FeedAdapter
        ): FeaturedItemViewHolder {
            val featuredItemView = FeaturedItemsView(layoutInflater.context)
            val width = ViewGroup.LayoutParams.MATCH_PARENT

            // Height in dp by display size: SHORT gives getDp(236) and DEFAULT getDp(352). The
            // when has no else branch, so any new DisplaySize value must be handled here.
            val height = when (displaySize) {
                SectionContentItem.ContentFeedItemFeatured.DisplaySize.DEFAULT -> getDp(352)
                SectionContentItem.ContentFeedItemFeatured.DisplaySize.SHORT -> getDp(236)
            }

            featuredItemView.layoutParams = RecyclerView.LayoutParams(width, height)

            return FeaturedItemViewHolder(featuredItemView, feedAdapter)
        }
    }

    override fun getVisibleImpressions(): List<ImpressionMetadata>? {
        return featuredItemsView.getVisibleImpressions()
    }

    /**
     * Lifecycle hooks pause auto-scroll on stop and resume it on start.
     */
    override fun onStop() {
        featuredItemsView.stopAutoScroll()
    }

    override fun onStart() {
        featuredItemsView.startAutoScroll()
    }
}
