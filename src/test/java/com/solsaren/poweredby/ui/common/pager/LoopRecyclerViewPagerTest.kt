/*
 * Exercises the looping pager and its adapter under Robolectric. Setting items on a PagerAdapter
 * subclass rebuilds three things: the padded list, the map from padded positions to real indices,
 * and the real count. It then reports the padded size through dataSetChangedListener. The pager
 * itself selects the first real page when new items arrive, and it drives auto-scroll from the
 * computation scheduler only while attached to a window. The auto-scroll test swaps that scheduler
 * for a TestScheduler through RxJavaHooks, so time moves only when the test advances it, and
 * restores the hooks at the end.
 */
package com.solsaren.poweredby.ui.common.pager

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import dosh.core.ui.common.Differentiator
import dosh.core.ui.common.adapter.GenericListener
import dosh.core.ui.common.adapter.GenericViewHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rx.plugins.RxJavaHooks
import rx.schedulers.TestScheduler
import java.util.concurrent.TimeUnit

/** The looping pager's adapter pads the list with copies at both edges so it can wrap around. */
@RunWith(RobolectricTestRunner::class)
class LoopRecyclerViewPagerTest {

    /**
     * Equality-based Differentiator, so the adapter's diffing treats two pages with the same name
     * as the same item and the same content; as a data class, Page("A") == Page("A").
     */
    data class Page(val name: String) : Differentiator {
        override fun areItemsTheSame(instance: Differentiator) = this == instance
        override fun areContentsTheSame(instance: Differentiator) = this == instance
    }

    /**
     * Minimal concrete adapter: the click listener does nothing and no view holder creators are
     * registered, so the tests here read the adapter's lists, indices and counts.
     */
    class Adapter : LoopRecyclerViewPager.PagerAdapter<Page, GenericListener<Page>>(
        RuntimeEnvironment.getApplication(),
        object : GenericListener<Page> {
            override fun onItemClicked(wrapperItem: Page) = Unit
        }
    ) {
        override fun getViewHolderCreators(): Map<Class<out Page>, (parent: ViewGroup) -> GenericViewHolder<out Page, out GenericListener<Page>>> =
            emptyMap()
    }

    private val a = Page("A")
    private val b = Page("B")
    private val c = Page("C")

    @Test
    fun padsEachEdgeWithTheOtherEndsItems() {
        val adapter = Adapter()
        // Starts at -1 so the final assertion proves the listener actually fired.
        var reportedCount = -1
        adapter.dataSetChangedListener = { reportedCount = it }

        adapter.items = listOf(a, b, c)

        // Default padding is one item per edge: the last real item C goes before the list and the
        // first real item A after it, so 3 + 2 = 5 entries.
        assertEquals(listOf(c, a, b, c, a), adapter.items)
        // Each padded position maps back to its real index: position 0 holds C, so it maps to 2,
        // and position 4 holds A, so it maps to 0.
        assertEquals(listOf(2, 0, 1, 2, 0), adapter.itemIndices)
        assertEquals(3, adapter.getRealItemCount())
        // Padded position 3 holds C, which is real index 2.
        assertEquals(2, adapter.getRealPosition(3))
        // The listener receives the padded count, not the real count of 3.
        assertEquals(5, reportedCount)
    }

    @Test
    fun edgesWiderThanTheListTakeWholeCopiesFirst() {
        // Four extra items per edge against a three-item list, so each edge needs more than one
        // copy.
        val adapter = Adapter().apply { extraItemsInEdges = 4 }

        adapter.items = listOf(a, b, c)

        // Before the real A,B,C come C,A,B,C (the last four in wrap-around order), and after them
        // come A,B,C,A, so 4 + 3 + 4 = 11 entries.
        assertEquals(listOf(c, a, b, c, a, b, c, a, b, c, a), adapter.items)
        assertEquals(3, adapter.getRealItemCount())
    }

    @Test
    fun singlePageIsNotPadded() {
        val adapter = Adapter()

        adapter.items = listOf(a)

        // With one page there is nothing to wrap, so no copies are added.
        assertEquals(listOf(a), adapter.items)
        assertEquals(1, adapter.getRealItemCount())
    }

    @Test
    fun newItemsSelectTheFirstRealPageWhateverThePagersId() {
        val pager = LoopRecyclerViewPager(RuntimeEnvironment.getApplication()).apply {
            layoutManager = LinearLayoutManager(context)
            // Auto-scroll is off so that the only selection recorded is the one caused by setting
            // new items.
            autoScroll = false
            adapter = Adapter()
        }
        val selected = mutableListOf<Int>()
        pager.pageChangeListener = object : LoopPageChangeListener {
            override fun onPageSelected(position: Int) {
                selected += position
            }

            override fun onPageScrolled(pages: List<Float>) = Unit

            override fun onPagesReset(pagesCount: Int) = Unit
        }

        (pager.adapter as Adapter).items = listOf(a, b, c)

        // The pager reports real positions: there is exactly one selection, of real index 0,
        // although the adapter now holds padded entries.
        assertEquals(listOf(0), selected)
    }

    @Test
    fun autoScrollStopsWhileDetachedAndResumesWhenAttachedAgain() {
        // Every computation-scheduler timer now runs on this clock, so auto-scroll ticks only when
        // the test advances it.
        val clock = TestScheduler()
        RxJavaHooks.setOnComputationScheduler { clock }
        try {
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            var scrolls = 0
            val pager = LoopRecyclerViewPager(activity).apply {
                adapter = Adapter()
                // Counts auto-scroll steps instead of scrolling.
                scrollToNextPosition = { scrolls++ }
            }
            activity.setContentView(pager)
            val parent = pager.parent as ViewGroup
            // Advances the clock by four seconds and then runs pending main-looper work; the
            // counts below expect exactly one auto-scroll step per call.
            val onePage = {
                clock.advanceTimeBy(4, TimeUnit.SECONDS)
                shadowOf(Looper.getMainLooper()).idle()
            }
            (pager.adapter as Adapter).items = listOf(a, b, c)
            onePage()
            assertEquals(1, scrolls)

            // Detaching from the window stops the timer: two more periods pass and the count stays
            // at 1.
            parent.removeView(pager)
            onePage()
            onePage()
            assertEquals(1, scrolls)

            // Reattaching restarts auto-scroll, so one more period gives the second scroll.
            parent.addView(pager)
            onePage()
            assertEquals(2, scrolls)
        } finally {
            // Restores the default schedulers even when an assertion fails, so later tests do not
            // inherit the fake clock.
            RxJavaHooks.reset()
        }
    }
}
