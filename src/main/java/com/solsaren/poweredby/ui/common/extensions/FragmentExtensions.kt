/*
 * Fragment helpers that run a block on the root view only when that view exists, and that clear
 * focus and hide the keyboard only while an activity is attached.
 */
package com.solsaren.poweredby.ui.common.extensions

import android.view.View
import androidx.fragment.app.Fragment
import com.solsaren.poweredby.ui.utils.UiUtil

/**
 * Calls [delegate] if the [Fragment.getView] is not null.
 */
inline fun Fragment.withViews(delegate: View.() -> Unit) {
    view?.let {
        delegate(it)
    }
}

fun Fragment.hideKeyboard(viewToClearFocus : View?=null) {
    val activity = this.activity
    if (activity != null) {
        viewToClearFocus?.clearFocus()
        UiUtil.hideKeyboard(activity)
    }
}
