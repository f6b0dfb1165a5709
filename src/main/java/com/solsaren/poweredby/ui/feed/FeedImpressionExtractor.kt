/*
 * Builds impression metadata for one feed position. It first checks that the adapter has an item
 * at that index. It then asks the RecyclerView for the view holder at that layout position and
 * copies that holder's visible impressions, if it is an impression-tracking holder.
 */
package com.solsaren.poweredby.ui.feed

import androidx.recyclerview.widget.RecyclerView
import com.solsaren.poweredby.ui.tracking.viewtrackers.RecyclerViewImpressionExtractor
import dosh.cae.event.ImpressionMetadata
import dosh.core.ui.common.adapter.GenericAdapter

class FeedImpressionExtractor(
    private val recyclerView: RecyclerView,
    private val adapter: GenericAdapter<*, *>
) : RecyclerViewImpressionExtractor {
    override fun getTrackingInfo(key: Int): List<ImpressionMetadata> {
        return arrayListOf<ImpressionMetadata>().apply {
            // An out-of-range index, a position with no bound holder, or a holder of another type
            // all produce an empty list, never null.
            if (adapter.items.getOrNull(key) != null) {
                (recyclerView.findViewHolderForLayoutPosition(key) as? ImpressionTrackingViewHolder<*, *>)?.visibleImpressions?.let {
                    addAll(it)
                }
            }
        }
    }
}
