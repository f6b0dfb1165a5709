/*
 * A paging RecyclerView that loops endlessly over a list and can advance itself on a timer. The
 * nested PagerAdapter pads the list with copies of its last items before the start and copies of
 * its first items after the end, and keeps a table from each adapter position back to the real
 * index. When a padded copy becomes fully visible during scrolling, the pager jumps without
 * animation to the matching real page, so paging can go on in either direction. Assigning items
 * triggers a reset that scrolls to the initial page, reports it and restarts the timer. Dragging
 * pauses the timer, and settling idle resumes it.
 */
package com.solsaren.poweredby.ui.common.pager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.solsaren.poweredby.R
import com.solsaren.poweredby.core.extensions.getSnapPosition
import dosh.core.log.DoshLogger
import dosh.core.ui.common.Differentiator
import dosh.core.ui.common.adapter.GenericAdapter
import dosh.core.ui.common.adapter.GenericListener
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

/**
 * Used for both the first auto-scroll tick and the interval between later ticks, in milliseconds.
 */
private const val DEFAULT_TIME_PER_PAGE_VALUE: Long = 4000
/**
 * Lists shorter than this get no edge copies, no wrap-around jumps, no initial scroll and no
 * auto-scroll start on reset.
 */
private const val CIRCULAR_MIN_ITEM_COUNT = 2

class LoopRecyclerViewPager : RecyclerView {
    var pageChangeListener: LoopPageChangeListener? = null
    var dotsIndicatorOnScrolled: ((currentPosition: Int, nextPosition: Int, ratio: Float) -> Unit)? = null
    /**
     * Runs at the end of every onScrolled. With the default single copy per edge and real items A,
     * B, C, the adapter holds C A B C A. When the trailing A (position 4) is fully visible it
     * jumps to position 1, and when the leading C (position 0) is fully visible it jumps to
     * position 3.
     */
    var infiniteLoopHandler: (LoopRecyclerViewPager, PagerAdapter<*, *>) -> Unit = { loopRecyclerView, pagerAdapter ->
        val layoutManager = loopRecyclerView.layoutManager as LinearLayoutManager
        val firstCompletelyVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        if (firstCompletelyVisiblePosition == pagerAdapter.itemCount - 1) {
            layoutManager.scrollToPosition(1)
        } else if (firstCompletelyVisiblePosition == 0) {
            layoutManager.scrollToPositionWithOffset(pagerAdapter.itemCount - 2, 0)
        }
    }
    /**
     * Called on every auto-scroll tick; it animates this pager to the item after the last fully
     * visible one, and the loop handler then moves it off a copied edge item.
     */
    var scrollToNextPosition: (LoopRecyclerViewPager) -> Unit = { loopRecyclerView ->
        val nextPosition = (loopRecyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition() + 1
        smoothScrollToPosition(nextPosition)
    }

    private var autoScrollSubscription: Subscription? = null
    /**
     * Real index of the page treated as current; it is set on reset and updated from onScrolled
     * only while dotsIndicatorOnScrolled is set.
     */
    private var currentPosition: Int = 0
    /**
     * Index into the real items; the reset adds extraItemsInEdges to it before scrolling.
     */
    var initialScrollPosition: Int = 0
    var initialScrollDelay: Long = DEFAULT_TIME_PER_PAGE_VALUE
    var scrollDelay: Long = DEFAULT_TIME_PER_PAGE_VALUE
    var autoScroll: Boolean = true
    var draggable: Boolean = true
    /**
     * PAUSED differs from STOPPED only in that reaching scroll-idle restarts the timer.
     */
    private var autoScrollState: AutoScrollState = AutoScrollState.STOPPED

    private val snapHelper = PagerSnapHelper()

    /**
     * Every constructor attaches the PagerSnapHelper so a fling settles on a single page.
     */
    constructor(context: Context) : super(context) {
        snapHelper.attachToRecyclerView(this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        snapHelper.attachToRecyclerView(this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        snapHelper.attachToRecyclerView(this)
    }

    /**
     * Starts or cancels the timer subscription before recording the new state, which
     * onAttachedToWindow and onScrollStateChanged read.
     */
    private fun setAutoScrollState(autoScrollState: AutoScrollState) {
        when (autoScrollState) {
            AutoScrollState.STARTED -> startAutoScrollInternal()
            AutoScrollState.STOPPED -> stopAutoScrollInternal()
            AutoScrollState.PAUSED -> stopAutoScrollInternal()
        }
        this.autoScrollState = autoScrollState
    }

    /**
     * Only a PagerAdapter reaches super; any other adapter, or null, leaves the current adapter in
     * place. The reset listener is installed here, so items assigned before this call produce no
     * reset.
     */
    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        if (adapter is PagerAdapter<*, *>) {
            adapter.dataSetChangedListener = { itemCount ->
                // Whenever new items are set, go back to the initial page
                setAutoScrollState(AutoScrollState.STOPPED)
                pageChangeListener?.onPagesReset(adapter.getRealItemCount())
                if (itemCount >= CIRCULAR_MIN_ITEM_COUNT) {
                    // With extraItemsInEdges 1 and initialScrollPosition 0 this is adapter
                    // position 1, whose real index is 0.
                    val position = adapter.extraItemsInEdges + initialScrollPosition
                    // This scrolls the pager itself, whatever id it carries.
                    scrollToPosition(position)
                    currentPosition = adapter.getRealPosition(position)
                    pageChangeListener?.onPageSelected(currentPosition)
                    if (autoScroll) {
                        setAutoScrollState(AutoScrollState.STARTED)
                    }
                }
            }
            super.setAdapter(adapter)
        }
    }

    fun startAutoScroll() {
        setAutoScrollState(AutoScrollState.STARTED)
    }

    fun stopAutoScroll() {
        setAutoScrollState(AutoScrollState.STOPPED)
    }

    fun getSnapPosition(): Int {
        return snapHelper.getSnapPosition(this)
    }

    /**
     * Other layout managers are dropped, which the LinearLayoutManager casts in onScrolled and
     * both lambdas rely on.
     */
    override fun setLayoutManager(layout: RecyclerView.LayoutManager?) {
        if (layout is LinearLayoutManager) {
            super.setLayoutManager(layout)
        }
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        val adapter = adapter as? PagerAdapter<*, *> ?: return

        if (adapter.itemCount < CIRCULAR_MIN_ITEM_COUNT) {
            return
        }
        val layoutManager = layoutManager as LinearLayoutManager
        // Calculate how much of each real position is visible
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        // One slot per real index plus one extra, each holding the visible fraction of that page.
        // A copy and its real page share a slot, and the later one in the visible range wins.
        val positionsOffsets = mutableListOf<Float>()
        for (i in 0..adapter.getRealItemCount()) {
            positionsOffsets.add(0F)
        }
        for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
            val view = layoutManager.findViewByPosition(i)
            if (view != null) {
                val realPosition = adapter.getRealPosition(i)
                // A view offset 270 px in a 1080 px-wide pager gives 1 - 270/1080 = 0.75.
                positionsOffsets[realPosition] = 1 - abs(view.x) / width
            }
        }
        pageChangeListener?.onPageScrolled(positionsOffsets)

        if (dotsIndicatorOnScrolled != null) {
            // A single visible item means the pager has settled on it, so it becomes current and
            // there is no next page (-1).
            val nextVisiblePosition = if (firstVisibleItemPosition == lastVisibleItemPosition) {
                currentPosition = adapter.getRealPosition(firstVisibleItemPosition)
                -1
            } else {
                // Scrolling forward (dx > 0) reveals the last visible item, and scrolling backward
                // reveals the first.
                val nextVisibleItemPosition = if (dx > 0) lastVisibleItemPosition else firstVisibleItemPosition
                val myNextPosition = adapter.getRealPosition(nextVisibleItemPosition)
                // With three real items, moving from real 2 onto the trailing copy of real 0 gives
                // a gap of 2. Current steps to 3 and is clamped back to 2, which keeps it within 0
                // to realCount - 1.
                if (abs(currentPosition - myNextPosition) > 1) {
                    // The visible position jumped by more than one, so move a single step
                    val offset = if (dx > 0) 1 else -1
                    currentPosition += offset
                    when {
                        currentPosition < 0 -> {
                            currentPosition = 0
                        }
                        currentPosition >= adapter.getRealItemCount() -> {
                            currentPosition = adapter.getRealItemCount() - 1
                        }
                    }
                }
                myNextPosition
            }
            val positionOffset =
                when (val view = layoutManager.findViewByPosition(firstVisibleItemPosition)) {
                    null -> {
                        0F
                    }
                    else -> {
                        // Share of the first visible page already scrolled off.
                        abs(view.x) / width
                    }
                }
            dotsIndicatorOnScrolled?.invoke(currentPosition, nextVisiblePosition, positionOffset)
        }

        // Runs after the listeners, so they see the positions before any wrap-around jump.
        infiniteLoopHandler(this@LoopRecyclerViewPager, adapter)
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        when (state) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                // Only start scroll if
                // it was paused
                if (autoScrollState == AutoScrollState.PAUSED && autoScroll) {
                    setAutoScrollState(AutoScrollState.STARTED)
                }
            }
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                // Any drag cancels the timer but marks it PAUSED, so the idle branch can resume
                // it.
                setAutoScrollState(AutoScrollState.PAUSED)
            }
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        // When draggable is false neither super method runs, so touches are not consumed and no
        // drag begins.
        return draggable && super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        return draggable && super.onTouchEvent(e)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resumes a timer cancelled by onDetachedFromWindow, which leaves the state unchanged.
        if (autoScrollState == AutoScrollState.STARTED) {
            startAutoScrollInternal()
        }
    }

    override fun onDetachedFromWindow() {
        // Only the subscription is cancelled, not autoScrollState, so reattaching restarts it.
        stopAutoScrollInternal()
        super.onDetachedFromWindow()
    }

    private fun startAutoScrollInternal() {
        // We don't want more than one autoscroll running at a time
        if (autoScrollSubscription == null && autoScroll) {
            // The first tick comes after initialScrollDelay, then one every scrollDelay ms, each
            // handled on the main thread. Ticks are dropped rather than buffered when the
            // downstream falls behind.
            autoScrollSubscription = Observable.interval(initialScrollDelay, scrollDelay, TimeUnit.MILLISECONDS)
                .onBackpressureDrop()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    scrollToNextPosition(this@LoopRecyclerViewPager)
                }, { e ->
                    DoshLogger.e("LoopRecyclerViewPager", "AutoScroll stream failed", e)
                })
        }
    }

    private fun stopAutoScrollInternal() {
        autoScrollSubscription?.let { subscription ->
            subscription.unsubscribe()
        }
        // Clearing the field lets startAutoScrollInternal create a fresh subscription.
        autoScrollSubscription = null
    }

    /**
     * Adapter whose list is padded at both ends for looping. itemCount includes the padding, while
     * getRealItemCount and getRealPosition translate back to the assigned list.
     */
    abstract class PagerAdapter<WRAPPER : Differentiator, LISTENER : GenericListener<WRAPPER>>(
        context: Context,
        listener: LISTENER
    ) : GenericAdapter<WRAPPER, LISTENER>(context, listener) {
        /**
         * Maps each adapter position to the index of its item in the list last assigned to items.
         */
        var itemIndices: MutableList<Int> = mutableListOf()
        var dataSetChangedListener: ((itemCount: Int) -> Unit)? = null
        /**
         * Number of copied items placed before and after the real ones. It is read when items is
         * set, so change it before assigning.
         */
        var extraItemsInEdges: Int = 1

        override var items: List<WRAPPER>
            get() = super.items
            set(value) {
                // Starts as the identity mapping 0 to size - 1, which the filler loops copy from.
                itemIndices.clear()
                itemIndices.addAll(value.indices)

                var myValues: List<WRAPPER> = value
                if (myValues.size >= CIRCULAR_MIN_ITEM_COUNT) {
                    val fillerPositions = mutableListOf<Int>()
                    val fillerImagePositions = mutableListOf<Int>()
                    val fillerContent = mutableListOf<WRAPPER>()
                    val fillerImages = mutableListOf<WRAPPER>()
                    // Each edge is built from whole copies of the list plus a partial copy. With
                    // extraItemsInEdges 2 and items A, B, C: filler 0 and remaining 2, so leading
                    // B C and trailing A B give B C A B C A B, with indices 1 2 0 1 2 0 1.
                    val filler = extraItemsInEdges / myValues.size
                    val remainingItems = extraItemsInEdges % myValues.size

                    for (i in 1..filler) {
                        fillerPositions.addAll(itemIndices)
                        fillerImagePositions.addAll(itemIndices)
                        fillerContent.addAll(myValues)
                        fillerImages.addAll(myValues)
                    }
                    for (i in 1..remainingItems) {
                        // Leading copies come from the end of the list and are inserted at the
                        // front, while trailing copies come from the start and are appended in
                        // order, so each edge continues the sequence across the wrap.
                        fillerPositions.addAll(0, listOf(itemIndices.reversed()[i - 1]))
                        fillerImagePositions.addAll(listOf(itemIndices[i - 1]))
                        fillerContent.add(0, myValues.reversed()[i - 1])
                        fillerImages.add(myValues[i - 1])
                    }
                    itemIndices.addAll(0, fillerPositions)
                    itemIndices.addAll(fillerImagePositions)

                    myValues = mutableListOf<WRAPPER>().apply {
                        addAll(0, fillerContent)
                        addAll(value)
                        addAll(fillerImages)
                    }
                }
                super.items = myValues
                // Reports the padded size, which the pager's reset compares against
                // CIRCULAR_MIN_ITEM_COUNT.
                dataSetChangedListener?.invoke(myValues.size)
            }

        fun getRealPosition(currentAdapterPosition: Int): Int {
            // Throws IndexOutOfBoundsException for a position outside the padded list.
            return itemIndices[currentAdapterPosition]
        }

        fun getRealItemCount(): Int {
            return if (itemCount >= CIRCULAR_MIN_ITEM_COUNT) {
                // Five padded positions with one copy per edge give 5 - 2 = 3.
                itemCount - extraItemsInEdges * 2
            } else {
                itemCount
            }
        }
    }

    private enum class AutoScrollState {
        STARTED,
        PAUSED,
        STOPPED
    }
}
