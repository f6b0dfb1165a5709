/*
 * Wraps an existing window callback, forwarding every call to it and returning its results, so the
 * window behaves as it would without the wrapper. Three hooks are called before forwarding: one
 * for key events, one for touch events, and one with true or false when an action mode starts or
 * finishes. Every override is final except onWindowFocusChanged, which a subclass may extend.
 */
package io.telrovio.sdk.internal.input

import android.os.Build
import android.view.ActionMode
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.SearchEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent

/**
 * [Window.Callback] that forwards every call to [windowCallback] and reports touches,
 * key events and action mode changes.
 */
open class WindowCallbackInterceptor(
    internal val windowCallback: Window.Callback,
    private val onTouch: (MotionEvent?) -> Unit,
    private val onKeyPress: (KeyEvent?) -> Unit,
    private val onActionModeChange: (Boolean) -> Unit
) : Window.Callback {

    final override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        val message = "dispatchKeyEvent ${event?.toString().orEmpty()}"
        // The hook runs before the wrapped callback and also receives null events. Whether the
        // event is consumed is decided only by the wrapped callback.
        onKeyPress(event)
        return windowCallback.dispatchKeyEvent(event)
    }


    final override fun dispatchKeyShortcutEvent(event: KeyEvent?): Boolean {
        // Shortcut key events are forwarded without reaching onKeyPress, so only dispatchKeyEvent
        // reports keys.
        return windowCallback.dispatchKeyShortcutEvent(event)
    }

    final override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val message = "dispatchTouchEvent ${ev?.toString().orEmpty()}"
        // Every touch, including null events, reaches the hook before dispatch; the dispatch
        // result is unaffected.
        onTouch(ev)
        return windowCallback.dispatchTouchEvent(ev)
    }

    final override fun dispatchTrackballEvent(ev: MotionEvent?): Boolean {
        // Trackball and generic motion events are not reported to onTouch.
        return windowCallback.dispatchTrackballEvent(ev)
    }

    final override fun dispatchGenericMotionEvent(event: MotionEvent?): Boolean {
        return windowCallback.dispatchGenericMotionEvent(event)
    }

    final override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent?): Boolean {
        return windowCallback.dispatchPopulateAccessibilityEvent(event)
    }

    final override fun onCreatePanelView(featureId: Int): View? {
        return windowCallback.onCreatePanelView(featureId)
    }

    final override fun onCreatePanelMenu(featureId: Int, menu: Menu): Boolean {
        return windowCallback.onCreatePanelMenu(featureId, menu)
    }

    final override fun onPreparePanel(featureId: Int, view: View?, menu: Menu): Boolean {
        return windowCallback.onPreparePanel(featureId, view, menu)
    }

    final override fun onMenuOpened(featureId: Int, menu: Menu): Boolean {
        return windowCallback.onMenuOpened(featureId, menu)
    }

    final override fun onMenuItemSelected(featureId: Int, item: MenuItem): Boolean {
        return windowCallback.onMenuItemSelected(featureId, item)
    }

    final override fun onWindowAttributesChanged(attrs: WindowManager.LayoutParams?) {
        windowCallback.onWindowAttributesChanged(attrs)
    }

    /**
     * The only override left open; a subclass that overrides it should still forward to
     * windowCallback.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        windowCallback.onWindowFocusChanged(hasFocus)
    }

    final override fun onAttachedToWindow() {
        windowCallback.onAttachedToWindow()
    }

    final override fun onDetachedFromWindow() {
        windowCallback.onDetachedFromWindow()
    }

    final override fun onPanelClosed(featureId: Int, menu: Menu) {
        windowCallback.onPanelClosed(featureId, menu)
    }

    final override fun onSearchRequested(): Boolean {
        return windowCallback.onSearchRequested()
    }

    final override fun onWindowStartingActionMode(callback: ActionMode.Callback?): ActionMode? {
        return windowCallback.onWindowStartingActionMode(callback)
    }

    final override fun onWindowStartingActionMode(callback: ActionMode.Callback?, type: Int): ActionMode? {
        // The two-argument variant is forwarded only on Android M and later; on older versions it
        // returns null without calling the wrapped callback.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) windowCallback.onWindowStartingActionMode(callback, type) else null
    }

    final override fun onActionModeStarted(mode: ActionMode?) {
        // Called with true before forwarding, so the hook has run by the time the wrapped callback
        // sees the new mode.
        onActionModeChange(true)
        windowCallback.onActionModeStarted(mode)
    }

    final override fun onActionModeFinished(mode: ActionMode?) {
        // Called with false before the wrapped callback handles the finished mode; start and
        // finish each produce exactly one hook call.
        onActionModeChange(false)
        windowCallback.onActionModeFinished(mode)
    }

    final override fun onContentChanged() {
        windowCallback.onContentChanged()
    }

    final override fun onSearchRequested(searchEvent: SearchEvent?): Boolean {
        // The SearchEvent variant is forwarded only on Android M and later; on older versions it
        // returns false without forwarding.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            windowCallback.onSearchRequested(searchEvent) else false
    }
}
