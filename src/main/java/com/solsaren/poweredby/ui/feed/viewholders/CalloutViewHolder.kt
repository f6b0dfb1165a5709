/*
 * Shows a callout feed item made of formatted text, an optional right chevron and an optional
 * background colour, and reports one view impression for it. The chevron and the click action
 * depend on whether the item has a urlAction. Tapping sends that action with the item's analytics
 * to the listener. When a background colour is given, it tints the card and also sets the text
 * colour through setDynamicColorContrast.
 */
package com.solsaren.poweredby.ui.feed.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.setBackgroundTintWith
import com.solsaren.poweredby.ui.common.extensions.setDynamicColorContrast
import com.solsaren.poweredby.ui.common.extensions.setFormattedText
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder

import dosh.cae.event.ImpressionMetadata

internal class CalloutViewHolder(itemView: View) :
    ImpressionTrackingViewHolder<FeedItemWrapper.Callout, FeedListener>(itemView) {

    private val text = itemView.findViewById<TextView>(R.id.text)
    private val rightChevron = itemView.findViewById<AppCompatImageView>(R.id.rightChevron)

    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup) = CalloutViewHolder(
            layoutInflater.inflate(
                R.layout.dosh_feed_section_item_callout,
                parent,
                false
            )
        )
    }

    /**
     * This gives one impression for the last bound item, or null while lastWrapperItem is null.
     */
    override fun getVisibleImpressions(): List<ImpressionMetadata>? {
        return lastWrapperItem?.item?.let {
            listOf(
                ImpressionMetadata(
                    it.id,
                    CONTENT_FEED_ITEM_VIEW_EVENT_NAME,
                    null,
                    it.analytics
                )
            )
        }
    }

    override fun bind(wrapperItem: FeedItemWrapper.Callout, listener: FeedListener) {
        super.bind(wrapperItem, listener)
        // The chevron and the click behaviour are switched together. With a urlAction, the chevron
        // shows and tapping opens the action. Without one, the chevron is gone and the listener is
        // cleared, so a reused holder keeps no earlier click.
        wrapperItem.item.urlAction?.let { action ->
            rightChevron.visible()
            itemView.setOnClickListener {
                listener.onFeedItemActionClicked(
                    action,
                    wrapperItem.item.analytics
                )
            }
        } ?: run {
            rightChevron.gone()
            itemView.setOnClickListener(null)
        }

        text.setFormattedText(wrapperItem.item.formattedText)
        // The tint is applied only when backgroundColor is non-null, and the text colour is set
        // against that same colour.
        wrapperItem.item.backgroundColor?.let {
            itemView.setBackgroundTintWith(it)
            text.setDynamicColorContrast(it)
        }
    }
}
