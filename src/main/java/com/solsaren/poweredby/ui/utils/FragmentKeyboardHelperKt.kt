/*
 * Decides keyboard visibility from window geometry: the content root's height, minus the top and
 * bottom system window insets, is compared with the visible display frame, and a gap larger than
 * 100.dp counts as a keyboard.
 */
package com.solsaren.poweredby.ui.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.WindowInsets
import com.solsaren.poweredby.ui.common.extensions.dp

private fun Activity.getRootView(): View {
    return findViewById<View>(android.R.id.content)
}

// returns whether the keyboard is visible and the keyboard height
internal fun Activity.isKeyboardVisible(insets: WindowInsets): Pair<Boolean, Int> {
    val rootView = getRootView()
    val rect = Rect()
    rootView.getWindowVisibleDisplayFrame(rect)
    val statusBarInset = insets.systemWindowInsetTop + insets.systemWindowInsetBottom
    // For example, a root of 2000, insets of 100 and a frame height of 1200 give a difference of
    // 700.
    val heightDiff = rootView.height - statusBarInset - rect.height()

    val isKeyboardVisible = heightDiff > 100.dp
    // The height is the raw difference, returned even when the keyboard counts as hidden, so it
    // can be small or negative.
    return isKeyboardVisible to heightDiff
}
