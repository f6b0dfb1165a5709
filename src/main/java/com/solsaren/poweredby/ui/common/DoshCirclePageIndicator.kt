/*
 * Draws a row of dots for a ViewPager and keeps the highlighted dot in step with it. setViewPager
 * registers the indicator as the pager's page change listener, moving that registration off any
 * earlier pager; page selections update the current dot and redraw, and every pager callback is
 * then forwarded to the optional listener from setOnPageChangeListener. The dot count is read from
 * the pager's adapter at draw time, so notifyDataSetChanged only has to redraw.
 */
package com.solsaren.poweredby.ui.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.extensions.dp

/**
 * One circle per page of the bound pager, centred in the view; the current page's circle is
 * filled, the others are outlined.
 */
internal class DoshCirclePageIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), DoshPageIndicator {

    private var viewPager: ViewPager? = null
    private var listener: ViewPager.OnPageChangeListener? = null
    /**
     * Index of the filled dot; kept here as well as in the pager so it can be set while no pager
     * is bound.
     */
    private var currentPage = 0

    private val radius = 4.dp.toFloat()
    private val spacing = 12.dp.toFloat()
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, R.color.dosh_core_primary)
    }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 1.dp.toFloat()
        color = ContextCompat.getColor(context, R.color.dosh_core_primary)
    }

    /**
     * Zero with no pager or no adapter, which makes onDraw draw nothing.
     */
    private val pageCount get() = viewPager?.adapter?.count ?: 0

    override fun setViewPager(view: ViewPager?) {
        viewPager?.removeOnPageChangeListener(this)
        viewPager = view
        view?.addOnPageChangeListener(this)
        // Starts from the pager's current page, or 0 when unbound.
        currentPage = view?.currentItem ?: 0
        invalidate()
    }

    override fun setViewPager(view: ViewPager?, initialPosition: Int) {
        setViewPager(view)
        // Runs after binding so that the newly bound pager is moved to initialPosition as well.
        setCurrentItem(initialPosition)
    }

    override fun setCurrentItem(item: Int) {
        // Changing the pager's item can also call onPageSelected, which sets the same page; the
        // assignment below still covers an unbound pager.
        viewPager?.currentItem = item
        currentPage = item
        invalidate()
    }

    override fun setOnPageChangeListener(listener: ViewPager.OnPageChangeListener?) {
        this.listener = listener
    }

    override fun notifyDataSetChanged() {
        invalidate()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        listener?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        currentPage = position
        invalidate()
        listener?.onPageSelected(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
        listener?.onPageScrollStateChanged(state)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = pageCount
        if (count == 0) return
        // Dot centres are spacing apart and centred in the view: with 3 pages and spacing 12dp the
        // row spans 24dp, so the first centre lies 12dp left of the middle.
        val totalWidth = (count - 1) * spacing
        val startX = (width - totalWidth) / 2f
        val centerY = height / 2f
        for (page in 0 until count) {
            val x = startX + page * spacing
            // A currentPage outside 0 until count leaves every dot outlined.
            canvas.drawCircle(x, centerY, radius, if (page == currentPage) fillPaint else strokePaint)
        }
    }
}
