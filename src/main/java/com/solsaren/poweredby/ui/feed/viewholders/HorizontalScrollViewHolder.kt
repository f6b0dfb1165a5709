/*
 * Renders a horizontally scrolling feed section with a nested FeedAdapter that shares the outer
 * adapter's scrollingPositionMap. Each bind hands the section's items to the nested adapter and
 * restores the scroll state saved under the section id. It then installs a scroll listener that
 * saves that state again whenever the scroll state changes. Each bind also starts a new
 * RecyclerViewTracker on the inner list, and that tracker supplies this row's visible impressions.
 * recycle stops the tracker.
 */
package com.solsaren.poweredby.ui.feed.viewholders

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.feed.FeedAdapter
import com.solsaren.poweredby.ui.feed.FeedImpressionExtractor
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder
import com.solsaren.poweredby.ui.tracking.viewtrackers.RecyclerViewTracker

import dosh.cae.event.ImpressionMetadata

internal class HorizontalScrollViewHolder(
    itemView: View,
    private val feedAdapter: FeedAdapter
) : ImpressionTrackingViewHolder<FeedItemWrapper.HorizontalSectionContent, FeedListener>(itemView) {

    /**
     * Created on the first bind and kept afterwards, so later binds only replace its items.
     */
    private var currentAdapter: FeedAdapter? = null
    /**
     * Kept so the next bind can remove the old listener. That listener captured the previous
     * section id and would otherwise keep saving scroll state under the wrong key.
     */
    private var horizontalScrollListener: RecyclerView.OnScrollListener? = null

    private val horizontalRecyclerView: RecyclerView = itemView.findViewById(R.id.horizontalRecyclerView)
    /**
     * Not reversed, so items run from position 0 at the start edge. Its saved state is the value
     * stored in scrollingPositionMap.
     */
    private val layoutManager = LinearLayoutManager(
        itemView.context,
        RecyclerView.HORIZONTAL,
        false
    )

    /**
     * Null before the first bind, so getVisibleImpressions returns null until then.
     */
    private var recyclerViewTracker: RecyclerViewTracker? = null

    init {
        horizontalRecyclerView.layoutManager = layoutManager
    }

    override fun bind(
        wrapperItem: FeedItemWrapper.HorizontalSectionContent,
        listener: FeedListener
    ) {
        super.bind(wrapperItem, listener)

        horizontalScrollListener?.let { horizontalRecyclerView.removeOnScrollListener(it) }

        withAdapter(listener) {
            it.items = wrapperItem.items

            // Restoring happens after the new items are set. A stored value that is not Parcelable
            // is ignored. A missing key leaves the layout manager's current position unchanged.
            feedAdapter.scrollingPositionMap[wrapperItem.sectionId]?.also { parcelable ->
                if (parcelable is Parcelable) {
                    layoutManager.onRestoreInstanceState(parcelable)
                }
            }
        }

        // The object captures this bind's wrapperItem, so its sectionId is the key. A scroll that
        // settles saves the state under that section, and a later bind of the same section
        // restores it.
        horizontalScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                layoutManager.onSaveInstanceState()?.also { parcelable ->
                    feedAdapter.scrollingPositionMap[wrapperItem.sectionId] = parcelable
                }
            }
        }.also { horizontalRecyclerView.addOnScrollListener(it) }
    }

    private fun withAdapter(listener: FeedListener, func: (FeedAdapter) -> Unit) {
        if (currentAdapter == null) {
            currentAdapter = FeedAdapter(
                itemView.context,
                listener,
                feedAdapter.scrollingPositionMap
            )

            horizontalRecyclerView.adapter = currentAdapter
        }

        // The previous tracker is stopped before a new one is built, so at most one tracker per
        // holder runs. The new tracker reports to this bind's listener.
        recyclerViewTracker?.stopTracking()
        recyclerViewTracker = RecyclerViewTracker(
            horizontalRecyclerView,
            FeedImpressionExtractor(
                horizontalRecyclerView,
                currentAdapter!!
            )
        ).also {
            it.impressionTrackerListener = listener
            it.startTracking()
        }

        // func runs only after the adapter exists and the new tracker has started, so the items
        // are set while tracking is already on.
        currentAdapter?.also { func(it) }
    }

    override fun getVisibleImpressions(): List<ImpressionMetadata>? {
        return recyclerViewTracker?.getVisibleImpressions()
    }

    override fun recycle() {
        super.recycle()
        // Stops tracking but keeps the adapter and the scroll listener. The next bind removes that
        // listener and starts a new tracker.
        recyclerViewTracker?.stopTracking()
    }

    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup, feedAdapter: FeedAdapter): HorizontalScrollViewHolder {
            // attachToRoot is false, and the outer FeedAdapter is passed along so its scroll map
            // can be shared.
            val itemView = layoutInflater.inflate(R.layout.dosh_feed_section_horizontal_scroll, parent, false)
            return HorizontalScrollViewHolder(itemView, feedAdapter)
        }
    }
}
