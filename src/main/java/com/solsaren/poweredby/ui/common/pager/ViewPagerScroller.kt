/*
 * Both startScroll overloads drop the duration the caller passes or omits, so every scroll this
 * scroller performs takes 600 ms, whatever its distance.
 */
package com.solsaren.poweredby.ui.common.pager

import android.content.Context
import android.widget.Scroller

/**
 * Scroller that moves a pager page by page at a fixed, slower pace than ViewPager's own.
 */
internal class ViewPagerScroller(context: Context) : Scroller(context) {

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, SCROLL_DURATION)
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
        super.startScroll(startX, startY, dx, dy, SCROLL_DURATION)
    }

    private companion object {
        const val SCROLL_DURATION = 600
    }
}
