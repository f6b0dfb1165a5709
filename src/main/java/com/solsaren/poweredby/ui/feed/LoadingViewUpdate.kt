/*
 * Toggles the feed list, the loading message and the bouncing dots according to the loading mode,
 * so the list is hidden whenever a loading state is shown.
 */
package com.solsaren.poweredby.ui.feed

import android.view.View
import android.widget.TextView
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.BouncingDotsView
import com.solsaren.poweredby.ui.common.EndLessRecyclerView
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.visible

internal class LoadingViewUpdate(private val observer: LoadingObserver, private val mode: LoadingMode?) : (View) -> Unit {
    override fun invoke(it: View) {
        // Both loading modes hide the feed list and show the dots; they differ only in whether the
        // loading message is visible.
        when (mode) {
            LoadingMode.LOADING_DOTS -> {
                observer.fragment.requireView().findViewById<EndLessRecyclerView>(R.id.endlessRecyclerView).gone()
                observer.fragment.requireView().findViewById<TextView>(R.id.loadingMessage).gone()
                observer.fragment.requireView().findViewById<BouncingDotsView>(R.id.bouncingDots).visible()
            }
            LoadingMode.LOADING_DOTS_MESSAGE -> {
                observer.fragment.requireView().findViewById<EndLessRecyclerView>(R.id.endlessRecyclerView).gone()
                observer.fragment.requireView().findViewById<TextView>(R.id.loadingMessage).visible()
                observer.fragment.requireView().findViewById<BouncingDotsView>(R.id.bouncingDots).visible()
            }
            else -> {
                // Null and any other mode count as not loading: the list comes back and both
                // loading indicators are hidden.
                observer.fragment.requireView().findViewById<EndLessRecyclerView>(R.id.endlessRecyclerView).visible()
                observer.fragment.requireView().findViewById<TextView>(R.id.loadingMessage).gone()
                observer.fragment.requireView().findViewById<BouncingDotsView>(R.id.bouncingDots).gone()
            }
        }
    }
}
