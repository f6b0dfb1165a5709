/*
 * A retry tap asks the fragment to load the next page.
 */
package com.solsaren.poweredby.ui.feed

import android.view.View

internal class RetryClickListener(private val fragment: FeedFragment) :
    View.OnClickListener {
    override fun onClick(view: View) {
        fragment.loadNextPage()
    }
}
