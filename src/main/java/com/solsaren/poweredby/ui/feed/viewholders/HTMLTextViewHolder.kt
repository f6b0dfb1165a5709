/*
 * Renders a feed item's HTML string into a single text view and reports one impression for that
 * item. The impression carries the item id, the shared feed-item view event name and the item's
 * analytics.
 */
package com.solsaren.poweredby.ui.feed.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.extensions.setHTMLText
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder
import dosh.cae.event.ImpressionMetadata

class HTMLTextViewHolder(itemView: View) :
    ImpressionTrackingViewHolder<FeedItemWrapper.HTMLText, FeedListener>(itemView) {

    private val htmlText: TextView = itemView.findViewById(R.id.htmlText)

    override fun bind(
        wrapperItem: FeedItemWrapper.HTMLText,
        listener: FeedListener
    ) {
        super.bind(wrapperItem, listener)
        val item = wrapperItem.item
        // The text is rewritten on every bind, so a reused holder never keeps markup from an
        // earlier item.
        htmlText.setHTMLText(item.htmlText)
    }

    /**
     * Reads lastWrapperItem rather than a field of this class, so before any bind, or with a null
     * item, this yields null.
     */
    override fun getVisibleImpressions(): List<ImpressionMetadata>? =
        lastWrapperItem?.item?.let { item ->
            listOf(
                ImpressionMetadata(
                    item.id,
                    ImpressionTrackingViewHolder.CONTENT_FEED_ITEM_VIEW_EVENT_NAME,
                    null,
                    item.analytics
                )
            )
        }

    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): HTMLTextViewHolder {
            val itemView = layoutInflater.inflate(R.layout.dosh_feed_section_item_html_text, parent, false)
            return HTMLTextViewHolder(itemView)
        }
    }
}
