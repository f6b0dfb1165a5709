/*
 * Wraps a RecyclerView and its extractor in a RecyclerViewTracker, returned as the abstract
 * ImpressionViewTracker that ImpressionTrackerManager consumes.
 */
package com.solsaren.poweredby.ui.tracking

import androidx.recyclerview.widget.RecyclerView
import com.solsaren.poweredby.ui.tracking.viewtrackers.RecyclerViewImpressionExtractor
import com.solsaren.poweredby.ui.tracking.viewtrackers.RecyclerViewTracker

object ImpressionViewTrackerFactory {

    fun getImpressionViewTracker(
        view: RecyclerView,
        trackingAnalyticsExtractor: RecyclerViewImpressionExtractor
    ): ImpressionViewTracker {
        return RecyclerViewTracker(view, trackingAnalyticsExtractor)
    }
}
