/*
 * Binds a large-icon feed item to its row. The optional title and subtitle are shown or hidden,
 * and the subtitle's top margin depends on whether a title exists. The icon loads with the item's
 * scaling mode, and the row is made clickable. getVisibleImpressions emits one impression for the
 * item last recorded by the base class, which super.bind keeps current.
 */
package com.solsaren.poweredby.ui.feed.viewholders.items

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.extensions.addRipple
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.setScaleMode
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder

import dosh.cae.event.ImpressionMetadata

internal class LargeIconViewHolder(itemView: View) : ImpressionTrackingViewHolder<FeedItemWrapper.SectionItem.LargeIcon, FeedListener>(itemView) {

    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): LargeIconViewHolder {
            return LargeIconViewHolder(layoutInflater.inflate(R.layout.dosh_feed_section_item_large_icon, parent, false))
        }
    }

    private val iconView: ImageView = itemView.findViewById(R.id.icon)
    private val titleView: TextView = itemView.findViewById(R.id.title)
    private val subtitleView: TextView = itemView.findViewById(R.id.subtitle)

    override fun bind(wrapperItem: FeedItemWrapper.SectionItem.LargeIcon, listener: FeedListener) {
        super.bind(wrapperItem, listener)
        val item = wrapperItem.item
        // Each optional field is shown or hidden on every bind, since a recycled holder would
        // otherwise keep views left from a previous item.
        item.title?.let { title ->
            titleView.text = title
            titleView.visible()
        } ?: titleView.gone()

        item.subtitle?.let { subtitle ->
            subtitleView.text = subtitle
            subtitleView.visible()
            // Update the top margin of the subtitle depending on whether there's a title or not
            val subtitleTopMargin = getSubtitleTopMargin(item.title, itemView.context.resources)
            // The margin is rewritten on every bind, so a recycled row never keeps the spacing
            // meant for a different title state; assigning layoutParams back makes the view
            // request a new layout.
            subtitleView.layoutParams = (subtitleView.layoutParams as ViewGroup.MarginLayoutParams).apply { topMargin = subtitleTopMargin }
        } ?: subtitleView.gone()

        // The request is tied to the context, and into(iconView) replaces any earlier request
        // still pending on this view.
        Glide.with(itemView.context)
            .load(item.icon.url)
            .apply(RequestOptions().setScaleMode(item.icon.scalingMode))
            .into(iconView)

        itemView.addRipple()
        itemView.setOnClickListener {
            listener.onFeedItemActionClicked(item.action, item.analytics)
        }
    }

    /**
     * Example: with title null the subtitle comes first and gets dosh_large_icon_margin; with any
     * title, even an empty string, it gets dosh_large_icon_subtitle_top_margin. toInt truncates
     * each dimension to whole pixels.
     */
    private fun getSubtitleTopMargin(title: String?, resources: Resources): Int {
        return if (title == null) {
            resources.getDimension(R.dimen.dosh_large_icon_margin).toInt()
        } else {
            resources.getDimension(R.dimen.dosh_large_icon_subtitle_top_margin).toInt()
        }
    }

    /**
     * Null until an item is bound; otherwise one impression that carries the item id and
     * analytics.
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
