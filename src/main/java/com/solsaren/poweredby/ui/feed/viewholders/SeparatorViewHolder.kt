/*
 * Holds a separator row built from the separator layout and bound to SectionMargin items. create
 * inflates it without attaching it to the parent, and binding comes from the base class.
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

internal class SeparatorViewHolder(itemView: View) : ImpressionTrackingViewHolder<FeedItemWrapper.SectionMargin, FeedListener>(itemView) {

    companion object {

        fun create(
            layoutInflater: LayoutInflater,
            parent: ViewGroup
        ): SeparatorViewHolder {
            val view = layoutInflater.inflate(
                R.layout.dosh_feed_separator,
                parent,
                false
            )

            return SeparatorViewHolder(view)
        }
    }

    /**
     * Returns null, so the separator yields no impression events.
     */
    override fun getVisibleImpressions(): List<ImpressionMetadata>? {
        return null
    }
}
