/*
 * Wraps each loading mode change, null included, in a LoadingViewUpdate passed to the fragment's
 * withViews.
 */
package com.solsaren.poweredby.ui.feed

import androidx.lifecycle.Observer
import com.solsaren.poweredby.ui.common.extensions.withViews

internal class LoadingObserver(val fragment: FeedFragment) :
    Observer<LoadingMode?> {
    override fun onChanged(mode: LoadingMode?) {
        fragment.withViews(LoadingViewUpdate(this, mode))
    }
}
