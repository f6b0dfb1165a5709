/*
 * Callbacks from a looping pager: page selected, per-page visibility while scrolling, and a reset
 * with the page count.
 */
package com.solsaren.poweredby.ui.common.pager

interface LoopPageChangeListener {

    fun onPageSelected(position: Int)

    /**
     * How much of each real page is shown, from 0 (hidden) to 1 (fully shown).
     */
    fun onPageScrolled(pages: List<Float>)

    fun onPagesReset(pagesCount: Int)
}
