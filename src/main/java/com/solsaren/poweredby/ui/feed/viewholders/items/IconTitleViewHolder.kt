/*
 * Binds a row that shows a title and a remote icon loaded with Glide. The icon is tinted with the
 * core primary color, and a tap anywhere on the row sends the item's action and analytics to the
 * listener. One impression is reported for the last bound item.
 */
package com.solsaren.poweredby.ui.feed.viewholders.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.extensions.setScaleMode
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder
import dosh.cae.event.ImpressionMetadata

class IconTitleViewHolder(itemView: View) :
    ImpressionTrackingViewHolder<FeedItemWrapper.SectionItem.IconTitle, FeedListener>(itemView) {

    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): IconTitleViewHolder {
            return IconTitleViewHolder(layoutInflater.inflate(R.layout.dosh_feed_section_item_icon_title, parent, false))
        }
    }

    private val logoView: ImageView = itemView.findViewById(R.id.logo)
    private val titleView: TextView = itemView.findViewById(R.id.title)

    override fun bind(wrapperItem: FeedItemWrapper.SectionItem.IconTitle, listener: FeedListener) {
        super.bind(wrapperItem, listener)
        val item = wrapperItem.item
        titleView.text = item.title
        // Glide.with(logoView) ties the load to the view's lifecycle, and into(logoView) replaces
        // any earlier request on this recycled view; the scale mode comes from the icon's
        // scalingMode.
        Glide.with(logoView).load(item.icon.url).apply(RequestOptions().setScaleMode(item.icon.scalingMode)).into(logoView)
        with(logoView) {
            // The color filter is applied on every bind, so the loaded icon is drawn in the
            // primary color whatever its own colors are.
            setColorFilter(ContextCompat.getColor(context, R.color.dosh_core_primary))
        }
        // The click handler is replaced on every bind, so it always sends the action of the item
        // currently shown.
        itemView.setOnClickListener {
            listener.onFeedItemActionClicked(item.action, item.analytics)
        }
    }

    /**
     * Returns null when nothing has been bound; otherwise returns a one-element list with the
     * item's id and analytics.
     */
    override fun getVisibleImpressions(): List<ImpressionMetadata>? = lastWrapperItem?.item?.let { iconTitleItem ->
        listOf(
            element = ImpressionMetadata(
                id = iconTitleItem.id,
                eventName = CONTENT_FEED_ITEM_VIEW_EVENT_NAME,
                eventAttributes = null,
                analytics = iconTitleItem.analytics
            )
        )
    }
}
