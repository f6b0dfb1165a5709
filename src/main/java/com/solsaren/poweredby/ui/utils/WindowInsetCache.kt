/*
 * Holds the latest window insets in one process-wide slot, shared across helpers.
 */
package com.solsaren.poweredby.ui.utils

import android.view.WindowInsets

internal object WindowInsetCache {
    var lastWindowInset: WindowInsets? = null
}
