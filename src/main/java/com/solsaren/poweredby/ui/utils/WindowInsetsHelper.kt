/*
 * Moves a chosen top view below the status bar and grows a content view's bottom margin by the
 * system insets. handleInsets first sets the top margin at once from the platform status bar
 * height, then installs a one-shot insets listener. That listener adds the real top and bottom
 * insets to margins read at call time, records the insets in lastInsets and the shared cache, and
 * notifies listener. topViewForInsets must be set before handleInsets is called, or the call does
 * nothing.
 */
package com.solsaren.poweredby.ui.utils

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets

import androidx.core.view.WindowInsetsCompat

class WindowInsetsHelper() {
    var listener: InsetsSetListener? = null
    /**
     * Zero means not read yet, -1 means the lookup failed and is not retried, and a positive value
     * is the cached height in pixels.
     */
    var statusBarHeight = 0
    var topViewForInsets: View? = null
    var lastInsets: WindowInsets? = null

    fun handleInsets(view: View, includeBottomInsets: Boolean = true) {
        val topView = topViewForInsets

        topView?.let {
            updateTopMarginSync(topView)

            // The content view's margins are captured now, and the listener adds the insets to
            // these values; for example a top margin of 8 and a top inset of 24 give the top view
            // a margin of 32.
            val fragmentTopMargin = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
            val fragmentBottomMargin  =
                (view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0

            view.setOnApplyWindowInsetsListener { _, insets ->
                // Clear any inset listener. We only care about it the first time.
                view.setOnApplyWindowInsetsListener(null)

                lastInsets = insets
                WindowInsetCache.lastWindowInset = insets

                listener?.onInsetsSet(view)

                // Reassigning layoutParams makes the new margin take effect; params that are not
                // margin params are left as they are.
                topView.layoutParams = topView.layoutParams.apply {
                    (this as? ViewGroup.MarginLayoutParams)?.topMargin =
                        fragmentTopMargin + WindowInsetsCompat.toWindowInsetsCompat(insets).systemWindowInsetTop
                }

                if (includeBottomInsets) {
                    (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                        it.bottomMargin =
                            fragmentBottomMargin + WindowInsetsCompat.toWindowInsetsCompat(insets).systemWindowInsetBottom
                        view.layoutParams = it
                    }
                }

                insets
            }

            // Replaying insets cached by an earlier handleInsets call sets the margins at once,
            // before the requested pass arrives; that pass then finds no listener.
            WindowInsetCache.lastWindowInset?.let {
                view.onApplyWindowInsets(it)
            }

            view.requestApplyInsets()
        }
    }

    private fun updateTopMarginSync(topView: View) {
        if (statusBarHeight == -1)
            return

        val topLayoutParams = topView.layoutParams as? ViewGroup.MarginLayoutParams

        topLayoutParams?.let {
            // After the first successful read, later calls reuse the cached height without a
            // resource lookup.
            if (statusBarHeight > 0) {
                // Step 2: Apply to the `topView`.
                topLayoutParams.topMargin = statusBarHeight
            } else {
                try {
                    val resources = topView.resources
                    // getIdentifier returns 0 when the platform has no such dimension, which is
                    // handled as a failure below.
                    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")

                    if (resourceId != 0) {
                        // Step 1: The first time, read the resource synchronously so the first back stack entry looks correct.
                        statusBarHeight = resources.getDimensionPixelSize(resourceId)
                        topLayoutParams.topMargin = statusBarHeight
                    } else {
                        // Prevent future attempts to read the resource.
                        statusBarHeight = -1
                    }
                } catch (e: Resources.NotFoundException) {
                    // Prevent future attempts to read the resource.
                    statusBarHeight = -1
                }
            }
        }
    }

    interface InsetsSetListener {
        fun onInsetsSet(view: View)
    }
}
