/*
 * Start and stop hooks for feed rows whose work follows the screen.
 */
package com.solsaren.poweredby.ui.feed.viewholders

/**
 * View holders that run something (auto-scroll, video) while the feed screen is started.
 */
interface ViewHolderLifeCycleListener {
    fun onStart()
    fun onStop()
}
