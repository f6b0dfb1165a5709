/*
 * Builds a feed row of activation cards inside the holder's root LinearLayout and reports one view
 * impression per card. Each bind first makes the child count match the row's item count, then
 * binds child N to item N with a click listener and a boost listener. The item list from the last
 * bind, kept by the base class as lastWrapperItem, supplies the impressions.
 */
package com.solsaren.poweredby.ui.feed.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.boost.BoostToggle
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder
import com.solsaren.poweredby.ui.offers.ActivationCardView

import dosh.cae.event.ImpressionMetadata

/**
 * One row of activation cards laid out side by side. Cards are reused for every later item bound
 * to this holder that has the same number of cards.
 */
internal class ActivationCardRowViewHolder(itemView: View) :
    ImpressionTrackingViewHolder<FeedItemWrapper.ActivationCardRow, FeedListener>(itemView) {

    /**
     * The inflated layout's root must be a LinearLayout, or this cast throws ClassCastException
     * when the holder is built.
     */
    private val container = itemView as LinearLayout

    /**
     * Each item of the last bound row gives one entry: a row of three cards reports three
     * impressions, and the result is null while lastWrapperItem is null.
     */
    override fun getVisibleImpressions(): List<ImpressionMetadata>? {
        return lastWrapperItem?.items?.map {
            ImpressionMetadata(
                it.id,
                CONTENT_FEED_ITEM_VIEW_EVENT_NAME,
                null,
                it.analytics
            )
        }
    }

    override fun bind(wrapperItem: FeedItemWrapper.ActivationCardRow, listener: FeedListener) {
        super.bind(wrapperItem, listener)

        // Cards are rebuilt only when the number of items changes. Otherwise later binds reuse them.
        if (container.childCount != wrapperItem.items.size) {
            // Clearing before rebuilding makes childCount equal items.size, so the index lookup in
            // the loop below stays in range.
            container.removeAllViews()
            wrapperItem.items.forEachIndexed { index, _ ->
                // create new view
                val layoutParams = LinearLayout.LayoutParams(ActivationCardView.COLUMN_WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    // Only cards after the first get a start margin, so three cards get two gaps
                    // of columnSpacing.
                    if (index > 0) {
                        marginStart = wrapperItem.columnSpacing
                    }
                }
                val view = ActivationCardView(container.context)
                container.addView(view, layoutParams)
            }
        }

        for (index in 0 until container.childCount) {
            (container.getChildAt(index) as ActivationCardView).apply {
                val item = wrapperItem.items[index]

                // Listeners are replaced on every bind so that a reused card acts on its current
                // item, not on an earlier one.
                this.setOnClickListener {
                    listener.onFeedItemActionClicked(item.action, item.analytics)
                }

                bind(
                    item,
                    wrapperItem.locked,
                    object : BoostToggle.BoostListener {
                        override fun onBoostStarted() {
                            // Boosting a card forwards that card's own activation details.
                            listener.onBoost(item.offerItemActivationDetails)
                        }
                    }
                )
            }
        }
    }

    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup) = ActivationCardRowViewHolder(layoutInflater.inflate(R.layout.dosh_feed_section_activation_card_row, parent, false))
    }
}
