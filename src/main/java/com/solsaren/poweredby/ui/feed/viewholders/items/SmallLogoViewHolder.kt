/*
 * Binds a small-logo feed item to its row. The title, subtitle and logo are set directly, and
 * clicks on the row go to the item's action. The wrapper's locked flag decides whether the locked
 * label replaces the subtitle. getVisibleImpressions reports one impression for the item the base
 * class last recorded.
 */
package com.solsaren.poweredby.ui.feed.viewholders.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.DoshLogoImageView
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder

import dosh.cae.event.ImpressionMetadata

internal class SmallLogoViewHolder(itemView: View) : ImpressionTrackingViewHolder<FeedItemWrapper.SectionItem.SmallLogo, FeedListener>(itemView) {

    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): SmallLogoViewHolder {
            return SmallLogoViewHolder(layoutInflater.inflate(R.layout.dosh_feed_section_item_small_logo, parent, false))
        }
    }

    private val logoView: DoshLogoImageView = itemView.findViewById(R.id.logo)
    private val titleView: TextView = itemView.findViewById(R.id.title)
    private val subtitleView: TextView = itemView.findViewById(R.id.subtitle)
    private val lockedView: TextView = itemView.findViewById(R.id.lockedView)

    override fun bind(wrapperItem: FeedItemWrapper.SectionItem.SmallLogo, listener: FeedListener) {
        super.bind(wrapperItem, listener)
        val item = wrapperItem.item
        // Title and subtitle are assigned without null checks, and the subtitle text is set even
        // when the locked state will hide it.
        titleView.text = item.title
        subtitleView.text = item.subtitle
        logoView.loadLogo(item.logo.url)
        itemView.setOnClickListener {
            listener.onFeedItemActionClicked(item.action, item.analytics)
        }
        // Both branches set both views, so a recycled holder moving between locked and unlocked
        // items never shows the label and the subtitle together.
        if (wrapperItem.locked) {
            lockedView.visible()
            subtitleView.gone()
        } else {
            lockedView.gone()
            subtitleView.visible()
        }
    }

    /**
     * Null before the first bind; the impression does not depend on the locked flag.
     */
    override fun getVisibleImpressions(): List<ImpressionMetadata>? {
        return getLastWrapperItem()?.item?.let { item ->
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
}
