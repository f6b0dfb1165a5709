/*
 * Shows or hides the fragment's error layout from a FeedLoadException: with no error inside the
 * exception the layout is hidden, otherwise its message and optional title are filled in from
 * ErrorHelper.
 */
package com.solsaren.poweredby.ui.feed

import android.view.View
import android.widget.TextView
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.ui.utils.ErrorHelper
import dosh.core.exceptions.FeedLoadException

internal class FeedErrorViewUpdate(private val observer: FeedErrorObserver, private val exception: FeedLoadException) : (View) -> Unit {
    override fun invoke(it: View) {
        val error = exception.error
        // A null error clears any error panel shown earlier.
        if (error == null) {
            observer.fragment.requireView().findViewById<View>(R.id.errorLayout).gone()
        } else {
            observer.fragment.requireView().findViewById<View>(R.id.errorLayout)?.visible()
            // The message text comes from ErrorHelper, which is given the context of the
            // errorMessage view.
            observer.fragment.requireView().findViewById<View>(R.id.errorLayout).findViewById<TextView>(R.id.errorMessage).text =
                ErrorHelper.getErrorMessage(observer.fragment.requireView().findViewById<TextView>(R.id.errorMessage).context, error)
            // The title view is shown only when ErrorHelper yields a title for this error;
            // otherwise it is set to GONE so no stale title from an earlier error remains.
            ErrorHelper.getErrorTitle(error)?.let {
                observer.fragment.requireView().findViewById<View>(R.id.errorLayout).findViewById<TextView>(R.id.errorTitle).text = it
                observer.fragment.requireView().findViewById<View>(R.id.errorLayout).findViewById<TextView>(R.id.errorTitle).visibility = View.VISIBLE
            } ?: run {
                observer.fragment.requireView().findViewById<View>(R.id.errorLayout).findViewById<TextView>(R.id.errorTitle).visibility = View.GONE
            }
        }
    }
}
