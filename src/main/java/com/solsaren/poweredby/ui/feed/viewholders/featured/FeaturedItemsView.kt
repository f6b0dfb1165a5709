/*
 * Shows featured items in a horizontal looping pager with a dots indicator, and relays clicks,
 * boosts and impressions to an outer Listener. The constructor inflates the layout, wires the
 * adapter, page listener and indicator, and starts an impression tracker. bind then sets the
 * section, restores the page saved for that section in the feed adapter's scrollingPositionMap,
 * and hands the items to the adapter. As pages scroll, the fully shown page is written back to
 * that map, so a later bind of the same section resumes there.
 */
package com.solsaren.poweredby.ui.feed.viewholders.featured

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.common.pager.DotsIndicator
import com.solsaren.poweredby.ui.common.pager.LoopPageChangeListener
import com.solsaren.poweredby.ui.common.pager.LoopRecyclerViewPager
import com.solsaren.poweredby.ui.feed.FeedAdapter
import com.solsaren.poweredby.ui.tracking.ImpressionTrackerListener
import com.solsaren.poweredby.ui.tracking.viewtrackers.RecyclerViewTracker
import dosh.core.SectionContentItem
import dosh.core.model.UrlAction
import dosh.core.model.feed.Analytic
import dosh.cae.event.ImpressionMetadata

internal class FeaturedItemsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ImpressionTrackerListener {

    private val loopRecyclerViewPagerView: LoopRecyclerViewPager
    private val adapter: FeaturedItemAdapter

    var sectionId: String? = null
    var onBannerVisible: ((Int) -> Unit)? = null
    private val recyclerViewTracker: RecyclerViewTracker
    var feedAdapter: FeedAdapter? = null

    var listener: Listener? = null

    /**
     * The first entry exactly equal to 1f decides the page. For example, [0.3, 0.7, 0] gives -1
     * and reports nothing, while [0, 1, 0] reports 1 to onBannerVisible and stores 1 under
     * sectionId.
     */
    private val pageListener by lazy {
        object : LoopPageChangeListener {
            override fun onPageScrolled(pages: List<Float>) {
                val scrollPosition = pages.indexOf(1f)
                if (scrollPosition != -1) {
                    onBannerVisible?.invoke(scrollPosition)
                    // Nothing is saved until bind has set sectionId and feedAdapter.
                    sectionId?.let {
                        feedAdapter?.scrollingPositionMap?.put(it, scrollPosition)
                    }
                }
            }

            override fun onPageSelected(position: Int) {}

            override fun onPagesReset(pagesCount: Int) {}

        }
    }

    /**
     * The initializer writes the backing field directly, so the pager keeps its own setting until
     * this property is assigned.
     */
    var autoScroll: Boolean = true
        set(autoScroll) {
            field = autoScroll
            loopRecyclerViewPagerView.autoScroll = autoScroll
        }

    init {
        orientation = VERTICAL
        // The layout is inflated into this view, so the findViewById lookups below resolve within
        // it.
        inflate(context, R.layout.dosh_featured_items, this)

        loopRecyclerViewPagerView = findViewById(R.id.loopRecyclerViewPager)
        loopRecyclerViewPagerView.setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
        // Listener is read when each call happens, so it may be set after construction; a null
        // listener drops the event.
        adapter = FeaturedItemAdapter(context, object : FeaturedItemAdapter.Listener {
            override fun onItemClicked(wrapperItem: FeaturedItemWrapper) {
                super.onItemClicked(wrapperItem)
            }

            override fun onClicked(action: UrlAction?, analytics: List<Analytic>?) {
                listener?.onClicked(action, analytics)
            }

            override fun onBoost(item: SectionContentItem.ContentFeedItemFeatured) {
                listener?.onBoost(item)
            }
        })

        loopRecyclerViewPagerView.pageChangeListener = pageListener
        loopRecyclerViewPagerView.adapter = adapter
        findViewById<DotsIndicator>(R.id.dotsIndicator).attach(findViewById<LoopRecyclerViewPager>(R.id.loopRecyclerViewPager))

        // The tracker reports to this view, and onVisibleContentChanged passes those reports on to
        // listener.
        recyclerViewTracker = RecyclerViewTracker(loopRecyclerViewPagerView, adapter).also {
            it.impressionTrackerListener = this
            it.startTracking()
        }
    }

    override fun onVisibleContentChanged(impressions: List<ImpressionMetadata>) {
        listener?.onVisibleContentChanged(impressions)
    }

    fun bind(sectionId: String, wrappers: List<FeaturedItemWrapper>, feedAdapter: FeedAdapter) {
        this.sectionId = sectionId
        this.feedAdapter = feedAdapter
        (feedAdapter.scrollingPositionMap[sectionId] as? Int)?.let { loopRecyclerViewPagerView.initialScrollPosition = it }
        adapter.items = wrappers
        // Dots appear only for two or more items, and zero or one item hides them.
        if (wrappers.size > 1) {
            findViewById<DotsIndicator>(R.id.dotsIndicator).visible()
        } else {
            findViewById<DotsIndicator>(R.id.dotsIndicator).gone()
        }
    }

    /**
     * Stopping also pauses impression tracking, and startAutoScroll resumes both, so the two calls
     * should be used as a pair.
     */
    fun stopAutoScroll() {
        recyclerViewTracker.stopTracking()
        findViewById<LoopRecyclerViewPager>(R.id.loopRecyclerViewPager).stopAutoScroll()
    }

    fun startAutoScroll() {
        recyclerViewTracker.startTracking()
        findViewById<LoopRecyclerViewPager>(R.id.loopRecyclerViewPager).startAutoScroll()
    }

    fun getVisibleImpressions() =  recyclerViewTracker.getVisibleImpressions()

    /**
     * Combines the adapter callbacks with impression updates; onItemClicked falls back to the
     * adapter interface's default.
     */
    interface Listener : FeaturedItemAdapter.Listener, ImpressionTrackerListener {
        override fun onItemClicked(wrapperItem: FeaturedItemWrapper) {
            super.onItemClicked(wrapperItem)
        }
    }

}
