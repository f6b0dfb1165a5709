/*
 * Jumps the feed list back to its first item when the signal is true.
 */
package com.solsaren.poweredby.ui.feed

import android.view.View
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.EndLessRecyclerView

internal class ResetScrollPositionUpdate(private val observer: ResetScrollPositionObserver, private val reset: Boolean?) : (View) -> Unit {
    override fun invoke(it: View) {
        // Both null and false are ignored; only true scrolls to position 0.
        reset?.takeIf { it }?.run {
            observer.fragment.requireView().findViewById<EndLessRecyclerView>(R.id.endlessRecyclerView).scrollToPosition(0)
        }
    }
}
