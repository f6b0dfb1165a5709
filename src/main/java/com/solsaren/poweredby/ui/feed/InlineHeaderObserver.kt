/*
 * Hands each new inline header data to the fragment's withViews as an InlineHeaderUpdate.
 */
package com.solsaren.poweredby.ui.feed

import androidx.lifecycle.Observer
import com.solsaren.poweredby.ui.common.extensions.withViews

internal class InlineHeaderObserver(val fragment: FeedFragment) :
    Observer<FeedViewModel.InlineHeaderData> {
    override fun onChanged(data: FeedViewModel.InlineHeaderData) {
        fragment.withViews(InlineHeaderUpdate(this, data))
    }
}
