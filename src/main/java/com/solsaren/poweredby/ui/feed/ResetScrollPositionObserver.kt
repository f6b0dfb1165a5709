/*
 * Passes each reset-scroll signal, null included, to the fragment's withViews as a
 * ResetScrollPositionUpdate.
 */
package com.solsaren.poweredby.ui.feed

import androidx.lifecycle.Observer
import com.solsaren.poweredby.ui.common.extensions.withViews

internal class ResetScrollPositionObserver(val fragment: FeedFragment) :
    Observer<Boolean?> {
    override fun onChanged(b: Boolean?) {
        fragment.withViews(ResetScrollPositionUpdate(this, b))
    }
}
