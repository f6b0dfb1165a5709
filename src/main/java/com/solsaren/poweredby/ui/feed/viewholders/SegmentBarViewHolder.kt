/*
 * Renders the header's segments as tabs in a TabLayout and passes the segment id of a tab the user
 * picks to the FeedListener. bind rebuilds every tab from the bound item and selects the one
 * matching selectedSegmentId. Only after that does it attach the selection listener, then it
 * styles the tab strip with dot dividers. getVisibleImpressions reports one fixed "segment-bar"
 * impression with no analytics.
 */
package com.solsaren.poweredby.ui.feed.viewholders

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.extensions.dp
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder
import com.google.android.material.tabs.TabLayout
import dosh.cae.event.ImpressionMetadata
import dosh.core.utils.noOp

/**
 * Usage requires changing Segment Control tab items by updating header
 */
internal class SegmentBarViewHolder(itemView: View) : ImpressionTrackingViewHolder<FeedItemWrapper.HeaderItem.SegmentBarItem, FeedListener>(itemView) {

    override fun bind(wrapperItem: FeedItemWrapper.HeaderItem.SegmentBarItem, listener: FeedListener) {
        super.bind(wrapperItem, listener)

        // Old listeners are removed first so that removing and re-adding tabs, including the
        // select() below, does not send onSegmentControlClicked for the preselected segment.
        itemView.findViewById<TabLayout>(R.id.segmentTabLayout).clearOnTabSelectedListeners()
        itemView.findViewById<TabLayout>(R.id.segmentTabLayout).removeAllTabs()
        wrapperItem.headerItem.segments.forEach { segment ->
            itemView.findViewById<TabLayout>(R.id.segmentTabLayout).newTab().let { tabItem ->
                tabItem.text = segment.title
                // The tag carries the segment id back to onTabSelected.
                tabItem.tag = segment.id
                itemView.findViewById<TabLayout>(R.id.segmentTabLayout).addTab(tabItem)
                if (segment.id == wrapperItem.selectedSegmentId) {
                    tabItem.select()
                }
            }
        }

        itemView.findViewById<TabLayout>(R.id.segmentTabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) = noOp()
            override fun onTabUnselected(tab: TabLayout.Tab?) = noOp()
            // A tab whose tag is missing or is not a String is ignored.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                (tab?.tag as? String)?.let {
                    listener.onSegmentControlClicked(it)
                }
            }
        })

        itemView.findViewById<TabLayout>(R.id.segmentTabLayout).showDividerBetweenTabs()
    }

    override fun getVisibleImpressions(): List<ImpressionMetadata>? {
        val wrapperItem = getLastWrapperItem()
        // Any bound header gives the same impression, whatever segments it holds; with no bound
        // item the method returns null.
        wrapperItem?.headerItem?.let {
            return listOf(
                ImpressionMetadata(
                    "segment-bar",
                    CONTENT_FEED_ITEM_VIEW_EVENT_NAME,
                    null,
                    null
                )
            )
        }

        return null
    }

    /**
     * SHOW_DIVIDER_MIDDLE draws dividers only between tabs, not at the ends; the 2 dp square with
     * 1 dp corners makes a small round dot, with 10 dp of dividerPadding.
     */
    private fun TabLayout.showDividerBetweenTabs() {
        val childView = this.getChildAt(0)
        // the first child holds the tabs; dividers can only be set when it is a LinearLayout
        val divider = childView as? LinearLayout ?: return
        divider.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        divider.dividerDrawable = GradientDrawable().apply {
            cornerRadius = 1.dp.toFloat()
            setColor(Color.LTGRAY)
            setSize(2.dp, 2.dp)
        }
        divider.dividerPadding = 10.dp
    }

    companion object {

        fun create(
                layoutInflater: LayoutInflater,
                parent: ViewGroup
        ): SegmentBarViewHolder {
            val view = layoutInflater.inflate(
                    R.layout.dosh_feed_section_item_segment_bar,
                    parent,
                    false
            )

            return SegmentBarViewHolder(view)
        }
    }
}
