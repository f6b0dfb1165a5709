/*
 * Static keyboard and screen helpers, marked @JvmStatic so Java callers use them as plain static
 * methods.
 */
package com.solsaren.poweredby.ui.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.solsaren.poweredby.ui.common.extensions.hideKeyboard

object UiUtil {

    /**
     * When no view has focus, a fresh View made from the activity becomes the receiver of
     * hideKeyboard.
     */
    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        (activity.currentFocus ?: View(activity)).hideKeyboard()
    }

    @JvmStatic
    fun showKeyboard(view: View?) {
        // A null view returns at once.
        view ?: return
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT asks for the keyboard as not explicitly requested by the user, for the
        // view that has just taken focus.
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Width in physical pixels from the activity's display metrics, not in density-independent
     * units.
     */
    @JvmStatic
    fun getScreenWidth(activity: Activity): Int = activity.resources.displayMetrics.widthPixels
}
