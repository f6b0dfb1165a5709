/*
 * Shows a bouncing-dots loading indicator as a feed row. The dots become visible each time the row
 * is attached to the window and are hidden when the holder is recycled, so a reused holder stays
 * hidden until it is attached again.
 */
package com.solsaren.poweredby.ui.feed.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.BouncingDotsView
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder
import dosh.cae.event.ImpressionMetadata

class LoadingViewHolder(itemView: View) : ImpressionTrackingViewHolder<FeedItemWrapper.Loading, FeedListener>(itemView) {
    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): LoadingViewHolder =
            LoadingViewHolder(layoutInflater.inflate(R.layout.dosh_feed_section_loading, parent, false))
    }

    private val bouncingDots = itemView.findViewById<BouncingDotsView>(R.id.bouncingDots)

    override fun onViewAttachedToWindow(wrapperItem: FeedItemWrapper.Loading) {
        super.onViewAttachedToWindow(wrapperItem)
        bouncingDots.visible()
    }

    override fun recycle() {
        super.recycle()
        bouncingDots.gone()
    }

    /**
     * Loading rows report no impressions, so the tracking base class gets null here instead of a
     * list.
     */
    override fun getVisibleImpressions(): List<ImpressionMetadata>? = null
}
