/*
 * Keeps a content ViewPager and a description ViewPager on the same page, and drives a next-page
 * button whose label follows the selected page. Each pager's page-change listener moves the other
 * pager. Only content-pager selections update the shared state: isLastPage, the button text and
 * the subclass's onPageSelected hook. pageCount comes from the content adapter, and buttonTitles
 * is indexed by page position. Subclasses supply the page transformer and call the setters once
 * the view exists.
 */
package com.solsaren.poweredby.ui.common.pager

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.DoshCirclePageIndicator
import com.solsaren.poweredby.ui.common.extensions.invisible
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.common.extensions.withViews
import com.solsaren.poweredby.ui.onboarding.education.ContentAdapter
import com.solsaren.poweredby.ui.onboarding.education.DescriptionAdapter
import dosh.core.log.DoshLogger

abstract class PagerFragment(contentLayoutId: Int) : Fragment(contentLayoutId) {

    /**
     * Recomputed in setContentAdapter and on each content selection, then handed to onNextPage so
     * an override can act differently on the final page.
     */
    private var isLastPage: Boolean = false

    /**
     * Stays 0 until setContentAdapter runs, so nextPage cannot advance before an adapter is set.
     */
    private var pageCount = 0
    private var buttonTitles: List<String> = emptyList()

    protected val buttonTitlesSize get() = buttonTitles.size

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The custom scroller is installed before the transformer and listeners are attached.
        view.findViewById<ViewPager>(R.id.contentPager).changePagerScroller()
        view.findViewById<ViewPager>(R.id.contentPager).setPageTransformer(false, pageTransformer)
        view.findViewById<ViewPager>(R.id.contentPager).addOnPageChangeListener(pageChangeListener)

        view.findViewById<ViewPager>(R.id.descriptionPager).addOnPageChangeListener(descriptionPageChangeListener)
        view.findViewById<Button>(R.id.btnNextPage).setOnClickListener {
            // Reads currentItem at click time rather than caching it.
            onNextPage(view.findViewById<ViewPager>(R.id.contentPager).currentItem, isLastPage)
        }
        // ViewPager does not report its initial item, so subclasses are told about page 0 here.
        // This bypasses pageChangeListener, so the button text is not updated; setContentAdapter sets isLastPage.
        onPageSelected(0)
    }

    fun setContentAdapter(adapter: ContentAdapter) {
        pageCount = adapter.count
        withViews {
            requireView().findViewById<ViewPager>(R.id.contentPager).adapter = adapter
            // A limit equal to the page count keeps every page attached, so the transformer can
            // act on all of them.
            requireView().findViewById<ViewPager>(R.id.contentPager).offscreenPageLimit = adapter.count
            // With 3 pages and currentItem 0, this gives 0 == 2, which is false. A single-page
            // adapter makes it true at once.
            isLastPage = requireView().findViewById<ViewPager>(R.id.contentPager).currentItem == pageCount - 1
        }
    }

    fun setDescriptionAdapter(adapter: DescriptionAdapter) = withViews {
        requireView().findViewById<ViewPager>(R.id.descriptionPager).adapter = adapter
        requireView().findViewById<ViewPager>(R.id.descriptionPager).offscreenPageLimit = adapter.count
        // The indicator is bound only when there is more than one description page. For zero or
        // one page it is hidden with invisible().
        if (adapter.count > 1) requireView().findViewById<DoshCirclePageIndicator>(R.id.pageIndicator)
            .setViewPager(requireView().findViewById<ViewPager>(R.id.descriptionPager))
        else requireView().findViewById<DoshCirclePageIndicator>(R.id.pageIndicator).invisible()
    }

    abstract val pageTransformer: ViewPager.PageTransformer

    /**
     * Shows the first title straight away, because page 0 is taken as current. An empty list falls
     * back to the dosh_next string.
     */
    fun setButtonTitles(titles: List<String>) = withViews {
        buttonTitles = titles
        requireView().findViewById<Button>(R.id.btnNextPage).visible()
        requireView().findViewById<Button>(R.id.btnNextPage).text =
            buttonTitles.firstOrNull() ?: getString(R.string.dosh_next)
    }

    private fun nextPage() = withViews {
        val nextPageIndex = requireView().findViewById<ViewPager>(R.id.contentPager).currentItem + 1
        // This is the bound check. With pageCount 3 on item 2, index 3 is rejected and nothing
        // moves.
        if (nextPageIndex < pageCount) {
            requireView().findViewById<ViewPager>(R.id.contentPager).setCurrentItem(nextPageIndex, true)
        }
    }

    abstract fun onPageSelected(position: Int)

    open fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

    /**
     * The default only advances. An override can use isLastPage to end the flow instead.
     */
    open fun onNextPage(position: Int, isLastPage: Boolean) {
        nextPage()
    }

    override fun onDestroyView() {
        // Safe calls are used because the view may already be null here.
        view?.findViewById<ViewPager>(R.id.contentPager)?.removeOnPageChangeListener(pageChangeListener)
        view?.findViewById<ViewPager>(R.id.descriptionPager)?.removeOnPageChangeListener(descriptionPageChangeListener)
        super.onDestroyView()
    }

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            this@PagerFragment.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageScrollStateChanged(state: Int) = Unit

        override fun onPageSelected(position: Int) {
            isLastPage = position == pageCount - 1
            // This triggers descriptionPageChangeListener, which points the content pager back at
            // the same item. The loop stops because ViewPager does not re-dispatch selection for
            // the item it already shows.
            requireView().findViewById<ViewPager>(R.id.descriptionPager)?.setCurrentItem(position, true)
            this@PagerFragment.onPageSelected(position)
            requireView().findViewById<Button>(R.id.btnNextPage)?.visible()
            // Titles map by position. With 2 titles and 3 pages, page 2 falls back to dosh_next.
            requireView().findViewById<Button>(R.id.btnNextPage)?.text =
                buttonTitles.getOrNull(position) ?: getString(R.string.dosh_next)
        }
    }

    private val descriptionPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

        override fun onPageScrollStateChanged(state: Int) = Unit

        override fun onPageSelected(position: Int) {
            // A swipe on the description pager moves the content pager, whose listener then
            // updates the button and notifies the subclass.
            requireView().findViewById<ViewPager>(R.id.contentPager)?.setCurrentItem(position, true)
        }
    }

    // Swaps ViewPager's private scroller for a ViewPagerScroller via reflection.
    private fun ViewPager.changePagerScroller() {
        try {
            // This depends on ViewPager's private field name. If the lookup fails, the error is
            // logged and the default scroller stays in place.
            val field = ViewPager::class.java.getDeclaredField("mScroller")
            field.isAccessible = true
            field.set(this, ViewPagerScroller(this.context))
        } catch (e: Exception) {
            DoshLogger.e(e.stackTraceToString())
        }
    }
}
