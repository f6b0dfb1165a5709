/*
 * Observes feed load failures and passes each exception, wrapped in a FeedErrorViewUpdate, to the
 * fragment's withViews.
 */
package com.solsaren.poweredby.ui.feed

import androidx.lifecycle.Observer
import com.solsaren.poweredby.ui.common.extensions.withViews
import dosh.core.exceptions.FeedLoadException

internal class FeedErrorObserver(val fragment: FeedFragment) :
    Observer<FeedLoadException> {
    override fun onChanged(e: FeedLoadException) {
        fragment.withViews(FeedErrorViewUpdate(this, e))
    }
}
