/*
 * Returns the ToastManager for a root view. The ToastView and its manager are created on the first
 * call and found again on later calls.
 */
package com.solsaren.poweredby.ui.toast

import android.view.View
import android.view.ViewGroup
import com.solsaren.poweredby.R

internal object ToastManagerFactory {
    fun getToastManager(rootView: View): ToastManager? {
        // Only a ViewGroup can host the added toast view, so any other root yields null.
        if (rootView !is ViewGroup) return null
        val toastView = rootView.findViewById<ToastView?>(R.id.toastView)

        return if (toastView == null) {
            ToastView(rootView.context).also { view ->
                view.id = R.id.toastView
                rootView.addView(
                    view,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
            }.let { view ->
                ToastManager(view).also { manager ->
                    view.tag = manager
                }
            }
        } else {
            // The manager is stored in the view's tag when it is created; a toastView found
            // without one yields null.
            toastView.tag as? ToastManager
        }
    }
}
