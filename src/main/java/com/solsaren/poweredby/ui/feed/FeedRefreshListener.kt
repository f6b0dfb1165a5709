/*
 * Forwards a swipe-to-refresh gesture to the fragment's refresh method.
 */
package com.solsaren.poweredby.ui.feed

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class FeedRefreshListener(private val fragment: FeedFragment) :
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.refresh()
    }
}
