/*
 * Told whether a refresh is currently running, as a single boolean flag.
 */
package com.solsaren.poweredby.ui.cards

interface RefreshCallback {
    fun updateIsRefreshing(isRefreshing: Boolean)
}
