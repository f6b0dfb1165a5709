/*
 * Inflates the inline header margin row of the feed. It adds no binding of its own and reports no
 * impressions to the tracking base class.
 */
package com.solsaren.poweredby.ui.feed.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder

import dosh.cae.event.ImpressionMetadata

internal class InlineHeaderMarginViewHolder(
    itemView: View
) : ImpressionTrackingViewHolder<FeedItemWrapper.HeaderItem.InlineHeaderMargin, FeedListener>(itemView) {

    /**
     * Returns null rather than an empty list, so this row adds no ImpressionMetadata.
     */
    override fun getVisibleImpressions(): List<ImpressionMetadata>? {
        return null
    }

    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): InlineHeaderMarginViewHolder {
            // attachToRoot is false, so the RecyclerView attaches the view.
            val itemView = layoutInflater.inflate(R.layout.dosh_feed_inline_header_margin, parent, false)
            return InlineHeaderMarginViewHolder(itemView)
        }
    }
}
