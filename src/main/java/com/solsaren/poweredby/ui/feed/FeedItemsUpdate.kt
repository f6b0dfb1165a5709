/*
 * Pushes a new item list into the fragment's feed adapter, treating null and empty lists alike as
 * an empty feed.
 */
package com.solsaren.poweredby.ui.feed

import android.view.View
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.EndLessRecyclerView

internal class FeedItemsUpdate(private val observer: FeedItemsObserver, private val items: List<FeedItemWrapper>?) : (View) -> Unit {
    override fun invoke(it: View) {
        items
            ?.takeIf {
                it.isNotEmpty()
            }
            ?.let {
                val newSize = it.size
                // When the list shrinks, for example 5 new items against 20 shown, the endless
                // recycler view is reset before the swap.
                if (newSize < (observer.fragment.feedAdapter?.items?.size ?: 0)) {
                    observer.fragment.requireView().findViewById<EndLessRecyclerView>(R.id.endlessRecyclerView).reset()
                }
                observer.fragment.feedAdapter?.items = it
            } ?: run {
            observer.fragment.feedAdapter?.items = emptyList()
        }
    }
}
