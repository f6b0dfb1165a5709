/*
 * Collects impression metadata for one row of the inline header list by pairing the adapter item
 * at a position with the view holder laid out at that position.
 */
package com.solsaren.poweredby.ui.feed.inline

import androidx.recyclerview.widget.RecyclerView
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder
import com.solsaren.poweredby.ui.tracking.viewtrackers.RecyclerViewImpressionExtractor
import dosh.cae.event.ImpressionMetadata

/**
 * Provides the tracking information for a particular item in the inline header list
 */
class InlineHeaderImpressionExtractor(
    private val recyclerView: RecyclerView,
    private val inlineHeaderFeedAdapter: InlineHeaderFeedAdapter
) : RecyclerViewImpressionExtractor {
    override fun getTrackingInfo(key: Int): List<ImpressionMetadata> {
        val impressionInfo = mutableListOf<ImpressionMetadata>()
        // The item lookup only guards the position. An out-of-range key, a missing view holder, or
        // one that is not an ImpressionTrackingViewHolder each yield an empty list.
        inlineHeaderFeedAdapter.items.getOrNull(key)?.let {
            val viewHolder = recyclerView.findViewHolderForLayoutPosition(key)
            (viewHolder as? ImpressionTrackingViewHolder<*, *>)?.visibleImpressions?.let {
                impressionInfo.addAll(it)
            }
        }

        return impressionInfo
    }
}
