/*
 * Shows a feed filter bar as a title button followed by one removable chip per selected option,
 * inside a wrapping flexbox. Each bind rewrites the button, clears chips left from an earlier
 * bind, then inflates fresh chips. Button taps pass the bar's show-by options to the listener.
 * Chip taps remove the chip at once and report its selector and option ids. The bar reports no
 * impressions.
 */
package com.solsaren.poweredby.ui.feed.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import dosh.cae.event.ImpressionMetadata
import dosh.core.model.feed.ContentFeedFilterBar

class FilterBarViewHolder(itemView: View) :
    ImpressionTrackingViewHolder<FeedItemWrapper.HeaderItem.FilterBarItem, FeedListener>(itemView) {
    internal val flexboxLayout: FlexboxLayout = itemView.findViewById(R.id.flexboxLayout)
    private val filterBarButton: TextView = itemView.findViewById(R.id.filterBarButton)

    override fun bind(
        wrapperItem: FeedItemWrapper.HeaderItem.FilterBarItem,
        listener: FeedListener
    ) {
        super.bind(wrapperItem, listener)
        // Set on every bind so chips flow onto new lines instead of overflowing one row.
        flexboxLayout.flexWrap = FlexWrap.WRAP

        val filterBar: ContentFeedFilterBar = wrapperItem.headerItem.filterBar

        filterBarButton.text = filterBar.title
        filterBarButton.setOnClickListener {
            listener.onFilterBarButtonClicked(filterBar.showByOptions)
        }

        // Keep only the first child (the filter bar button); drop previously added options
        while (flexboxLayout.childCount > 1) {
            flexboxLayout.removeViewAt(flexboxLayout.childCount - 1)
        }

        // A null list leaves only the button; each option gets its own inflated chip.
        filterBar.selectedOptions?.forEach { option ->
            val view = LayoutInflater.from(itemView.context)
                .inflate(
                    R.layout.dosh_feed_section_item_filter_bar_option_item,
                    flexboxLayout,
                    false
                )
            val button = view.findViewById<TextView>(R.id.filterBarOptionButton)
            button.text = option.title

            button.setOnClickListener {
                // The chip is removed locally before the listener is told, so it disappears even
                // if no rebind follows.
                flexboxLayout.removeView(view)
                listener.onFilterBarRemoveButtonClicked(option.selectorId, option.id)
            }

            flexboxLayout.addView(view)
        }
    }

    /**
     * Yields null instead of a list, unlike the other feed holders here, which build an impression
     * from their item.
     */
    override fun getVisibleImpressions(): List<ImpressionMetadata>? =
        null

    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): FilterBarViewHolder {
            val itemView = layoutInflater.inflate(R.layout.dosh_feed_section_item_filter_bar, parent, false)
            return FilterBarViewHolder(itemView)
        }
    }
}
