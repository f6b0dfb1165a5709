/*
 * Wires up a feed fragment's views when invoked. The View argument is never read; every lookup
 * goes through fragment.view. Pull-to-refresh is enabled or disabled according to the fragment's
 * flag. The main endless list then gets its layout manager, a new FeedAdapter stored on the
 * fragment, a paging loader, larger view pools, measurement, impression tracking and bottom
 * padding. Last, the inline header list gets its own adapter, a shadow scroll listener and a
 * separate impression manager, all stored on the fragment.
 */
package com.solsaren.poweredby.ui.feed

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.EndLessRecyclerView
import com.solsaren.poweredby.ui.feed.inline.InlineHeaderFeedAdapter
import com.solsaren.poweredby.ui.feed.inline.InlineHeaderImpressionExtractor
import com.solsaren.poweredby.ui.feed.inline.InlineHeaderShadowScrollListener
import com.solsaren.poweredby.ui.tracking.ImpressionViewTrackerFactory
import dosh.core.ui.common.adapter.GenericAdapter

internal class SetupViewsLambda(private val fragment: FeedFragment) : Function1<View, Unit> {
    override fun invoke(it: View) {
        // When pull-to-refresh is off, the layout is still looked up and explicitly disabled.
        if (fragment.pullToRefresh) {
            fragment.view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).let {
                it.isEnabled = true
                it.setOnRefreshListener(FeedRefreshListener(fragment))
                it.setColorSchemeResources(R.color.dosh_core_primary)
                // Refresh is blocked while the endless list can still scroll up (direction -1), so
                // pulling down refreshes only at the top.
                it.setOnChildScrollUpCallback { _, _ -> fragment.view!!.findViewById<EndLessRecyclerView>(R.id.endlessRecyclerView).canScrollVertically(-1) }
            }
        } else {
            fragment.view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).let {
                it.isEnabled = false
            }
        }

        fragment.view!!.findViewById<EndLessRecyclerView>(R.id.endlessRecyclerView).apply {

            layoutManager = LinearLayoutManager(context)

            // Inside apply, this is the new adapter, so it is both stored on the fragment and set
            // on the list. This must happen before the impression extractor below reads the list's
            // adapter.
            fragment.feedAdapter = FeedAdapter(context, fragment, fragment.viewModel.scrollingPositionMap).apply {
                adapter = this
            }

            // When the endless list asks for more content, the fragment loads the next page.
            setLoader {
                fragment.loadNextPage()
            }

            // Disables item animations
            itemAnimator = null

            // Increase the view pool sizes of the frequent view types
            recycledViewPool.setMaxRecycledViews(FeedItemWrapper.BankOffer::class.java.hashCode(), 25)
            // Pool keys are the wrapper classes' hash codes, so these limits only apply to view
            // types equal to those values.
            recycledViewPool.setMaxRecycledViews(FeedItemWrapper.ActivationCardRow::class.java.hashCode(), 12)
            recycledViewPool.setMaxRecycledViews(FeedItemWrapper.HeroOffer::class.java.hashCode(), 12)

            // Report the measured feed view bounds to the view model
            FeedMeasurementHelper(this) {
                // The helper is not kept. Its constructor reports the bounds, now or after layout,
                // and this lambda passes them to the view model.
                fragment.viewModel.updateFeedViewBounds(it)
            }

            // The cast relies on the FeedAdapter assigned above, which is the list's adapter at
            // this point.
            val impressionViewTracker = ImpressionViewTrackerFactory.getImpressionViewTracker(
                this,
                FeedImpressionExtractor(this, adapter as GenericAdapter<*, *>)
            )

            fragment.feedImpressionManager = fragment.impressionTrackerManagerFactory.getImpressionTrackerManager(impressionViewTracker)

            // Apply the static bottom padding
            setPadding(paddingLeft, paddingTop, paddingRight, fragment.staticBottomPadding)

            // Nested in the outer apply, so this now refers to the inline header list, and context
            // is that list's context.
            fragment.view!!.findViewById<RecyclerView>(R.id.inlineHeaderRecyclerView).apply {

                layoutManager = LinearLayoutManager(context)

                val feedAdapter = InlineHeaderFeedAdapter(context, fragment)

                // The listener is given the shadow view and the main endless list, and it is
                // stored on the fragment; it is not attached to any list here.
                fragment.inlineHeaderShadowScrollListener =
                    InlineHeaderShadowScrollListener(
                        fragment.view!!.findViewById(R.id.inlineHeaderShadow),
                        fragment.view!!.findViewById<EndLessRecyclerView>(R.id.endlessRecyclerView)
                    )

                adapter = feedAdapter

                fragment.inlineHeaderAdapter = feedAdapter

                // Shadows the outer tracker name. This tracker follows the inline header list,
                // using an extractor built on its own adapter.
                val impressionViewTracker = ImpressionViewTrackerFactory.getImpressionViewTracker(
                    this,
                    InlineHeaderImpressionExtractor(this, feedAdapter)
                )

                fragment.inlineHeaderImpressionManager =
                    fragment.impressionTrackerManagerFactory.getImpressionTrackerManager(impressionViewTracker)
            }
        }
    }
}
