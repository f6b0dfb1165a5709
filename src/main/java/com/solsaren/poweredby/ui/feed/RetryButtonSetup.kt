/*
 * Attaches a RetryClickListener to the retry button in the fragment's view, if the view has one.
 */
package com.solsaren.poweredby.ui.feed

import android.view.View
import android.widget.TextView
import com.solsaren.poweredby.R

internal class RetryButtonSetup(private val fragment: FeedFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.requireView().findViewById<TextView>(R.id.errorRetryButton)?.setOnClickListener(RetryClickListener(fragment))
    }
}
