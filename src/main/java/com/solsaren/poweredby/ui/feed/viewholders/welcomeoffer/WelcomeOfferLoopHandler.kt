/*
 * Keeps a LoopRecyclerViewPager looping by jumping between its padded edges and the real items
 * whenever a scroll reaches either end. The handler takes the pager and its adapter, requires a
 * LinearLayoutManager, and works from the visible positions that manager reports.
 */
package com.solsaren.poweredby.ui.feed.viewholders.welcomeoffer

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solsaren.poweredby.ui.common.pager.LoopRecyclerViewPager

object WelcomeOfferLoopHandler {
    val handler: (LoopRecyclerViewPager, LoopRecyclerViewPager.PagerAdapter<*, *>) -> Unit = { recycler, pagerAdapter ->
        val layoutManager = recycler.layoutManager as LinearLayoutManager
        val itemCount = pagerAdapter.itemCount
        val extraViewsInEdges = pagerAdapter.extraItemsInEdges
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        val firstCompleteVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition()
        val lastCompleteVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition()

        if (firstCompleteVisibleItem == 0) {
            // At the leading edge it jumps forward: itemCount 10 with 2 extra items goes to
            // position 6.
            layoutManager.scrollToPositionWithOffset(itemCount - 2 * extraViewsInEdges, 0)
        } else if (lastCompleteVisibleItem == itemCount - 1) {
            // Yields the real position of the first visible item if itemIndices holds it, or
            // extraViewsInEdges otherwise.
            val realIndex = pagerAdapter
                .itemIndices
                .find { it == pagerAdapter.getRealPosition(firstVisibleItem) } ?: extraViewsInEdges

            // Keeps the first child's current shift so the jump is not visible.
            val scrollOffset = if (layoutManager.orientation == RecyclerView.HORIZONTAL) {
                recycler.getChildAt(0).left
            } else {
                recycler.getChildAt(0).top
            }

            // An index of 0 falls back to the first item after the leading extra items
            layoutManager.scrollToPositionWithOffset(if (realIndex != 0) realIndex else extraViewsInEdges, scrollOffset)
        }
    }
}
