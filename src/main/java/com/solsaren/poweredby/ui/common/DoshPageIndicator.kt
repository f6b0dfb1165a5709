package com.solsaren.poweredby.ui.common

import androidx.viewpager.widget.ViewPager

/**
 * Implementations get page change callbacks directly through OnPageChangeListener.
 * setOnPageChangeListener supplies a listener to forward them to.
 */
internal interface DoshPageIndicator : ViewPager.OnPageChangeListener {

    /**
     * Bind the indicator to a ViewPager.
     */
    fun setViewPager(view: ViewPager?)

    /**
     * Bind the indicator to a ViewPager.
     */
    fun setViewPager(view: ViewPager?, initialPosition: Int)

    /**
     * Set the current page of both the ViewPager and indicator.
     */
    fun setCurrentItem(item: Int)

    /**
     * Set a page change listener which will receive forwarded events.
     */
    fun setOnPageChangeListener(listener: ViewPager.OnPageChangeListener?)

    /**
     * Notify the indicator that the fragment list has changed.
     */
    fun notifyDataSetChanged()
}
