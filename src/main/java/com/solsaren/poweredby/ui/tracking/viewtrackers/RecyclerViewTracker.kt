/*
 * Reports impressions for a RecyclerView's visible items, with each item position turned into
 * metadata by the supplied extractor. startTracking chooses the event source: view-tree scroll
 * changes when useDefaultTracker holds, otherwise the RecyclerView's own scroll events. Both
 * sources lead to trackContentChanges. useDefaultTracker is re-evaluated on every read, so the
 * layout manager and layout params must stay the same between start and stop, or stopTracking
 * removes the other listener.
 */
package com.solsaren.poweredby.ui.tracking.viewtrackers

import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solsaren.poweredby.ui.tracking.ImpressionExtractor
import com.solsaren.poweredby.ui.tracking.ImpressionViewTracker
import dosh.cae.event.ImpressionMetadata

/**
 * Pass in a RecyclerView to handle tracking its visible elements
 */
internal class RecyclerViewTracker(
    private val view: RecyclerView,
    private val trackingExtractor: ImpressionExtractor<Int>
) : ImpressionViewTracker(), ViewTreeObserver.OnScrollChangedListener {

    /**
     * Used only when the list scrolls itself, i.e. a LinearLayoutManager list that is not
     * wrap_content along its orientation.
     */
    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            trackContentChanges()
        }
    }

    override fun startTracking() {
        // A wrap_content list does not scroll on its own, so movement is seen through the view
        // tree, which reports scrolling of any ancestor.
        if (useDefaultTracker) {
            view.viewTreeObserver.addOnScrollChangedListener(this)
        } else {
            view.addOnScrollListener(onScrollListener)
        }
    }

    override fun stopTracking() {
        if (useDefaultTracker) {
            view.viewTreeObserver?.removeOnScrollChangedListener(this)
        } else {
            view.removeOnScrollListener(onScrollListener)
        }
    }

    override fun onScrollChanged() {
        trackContentChanges()
    }

    // The view tree observer is used when the list wraps its content along its scroll axis
    private val useDefaultTracker: Boolean
        get() = when (val lm = view.layoutManager) {
            is LinearLayoutManager -> {
                if (lm.orientation == RecyclerView.VERTICAL) {
                    // True means the list wraps its content vertically, so the view tree observer
                    // is used.
                    view.layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    view.layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
            else -> true
        }

    override fun getVisibleImpressions(): List<ImpressionMetadata> {
        // Other layout managers still get listeners through useDefaultTracker but never produce
        // impressions here.
        val manager = view.layoutManager as? LinearLayoutManager
            ?: return emptyList()
        val first = manager.findFirstVisibleItemPosition()
        val last = manager.findLastVisibleItemPosition()
        // NO_POSITION appears when nothing is laid out, for example with an empty adapter.
        if (first == RecyclerView.NO_POSITION || last == RecyclerView.NO_POSITION) return emptyList()
        val list = mutableListOf<ImpressionMetadata>()
        // The range is inclusive, so first 3 and last 5 check positions 3, 4 and 5.
        for (i in first..last) {
            // A position in the range can lack a laid-out view, and it is skipped instead of
            // failing.
            val child = manager.findViewByPosition(i) ?: continue
            if (isViewVisibleForTracking(child)) {
                list.addAll(trackingExtractor.getTrackingInfo(i))
            }
        }
        return list
    }
}
