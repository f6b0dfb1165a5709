/*
 * Binds one setting row of the feed: the title always, the subtitle only when the item has one,
 * and a tap anywhere on the row that sends the item's urlAction to the listener. For impression
 * tracking it reports the last bound item (lastWrapperItem, which this class does not declare) as
 * a single content-feed view event. Holders are built through create().
 */
package com.solsaren.poweredby.ui.feed.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder
import dosh.cae.event.ImpressionMetadata
import kotlinx.android.synthetic.main.dosh_feed_section_item_setting.view.*

class SettingViewHolder(itemView: View) : ImpressionTrackingViewHolder<FeedItemWrapper.SettingRow, FeedListener>(itemView) {

    override fun bind(wrapperItem: FeedItemWrapper.SettingRow, listener: FeedListener) {
        super.bind(wrapperItem, listener)

        val titleTextView = itemView.title
        titleTextView.text = wrapperItem.item.title

        // A null subtitle hides the view, so a view that showed a subtitle for an earlier row does
        // not keep it.
        wrapperItem.item.subtitle?.also { subtitle ->
            itemView.subtitle.apply {
                text = subtitle
                visible()
            }
        } ?: itemView.subtitle.gone()

        // The listener is set again on each bind, so a tap always sends the current item's
        // urlAction.
        itemView.setOnClickListener {
            listener.onDeepLinkAction(wrapperItem.item.urlAction)
        }
    }


    // Gives a one-element list holding the id and analytics of the last bound item under the
    // content-feed view event name. If there is no such item, it returns null.
    override fun getVisibleImpressions(): List<ImpressionMetadata>? {
        lastWrapperItem?.item?.let {
            return listOf(
                ImpressionMetadata(
                    it.id,
                    CONTENT_FEED_ITEM_VIEW_EVENT_NAME,
                    null,
                    it.analytics
                )
            )
        }
        return null
    }

    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): SettingViewHolder {
            // The parent is passed only for layout params, and attachToRoot is false.
            val itemView = layoutInflater.inflate(R.layout.dosh_feed_section_item_setting, parent, false)
            return SettingViewHolder(itemView)
        }
    }

}
