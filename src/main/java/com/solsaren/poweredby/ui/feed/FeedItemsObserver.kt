/*
 * Receives each new feed list, schedules a FeedItemsUpdate through the fragment's withViews, then
 * registers a FeedRendered performance event.
 */
package com.solsaren.poweredby.ui.feed

import androidx.lifecycle.Observer
import com.solsaren.poweredby.ui.common.extensions.withViews
import dosh.core.performance.PerformanceEvent

internal class FeedItemsObserver(val fragment: FeedFragment) :
    Observer<List<FeedItemWrapper>?> {
    override fun onChanged(list: List<FeedItemWrapper>?) {
        fragment.withViews(FeedItemsUpdate(this, list))
        fragment.performanceInspector.register(PerformanceEvent.FeedRendered)
    }
}
