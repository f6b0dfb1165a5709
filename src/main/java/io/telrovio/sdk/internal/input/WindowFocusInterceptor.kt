/*
 * Extends window-callback interception to the dialog windows of DialogFragments in a
 * FragmentActivity. When the activity window loses focus, each dialog window is passed to
 * onWindowChange and its callback is wrapped in a WindowCallbackInterceptor. When focus returns,
 * the activity window is passed back and those wrappers are removed.
 */
package io.telrovio.sdk.internal.input

import android.app.Activity
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import io.telrovio.sdk.internal.FocusChangeHandler
import io.telrovio.sdk.internal.KeyEventDispatcher
import io.telrovio.sdk.internal.MotionEventDispatcher
import io.telrovio.sdk.internal.WindowInputAttacher
import io.telrovio.sdk.internal.common.ClassAvailability
import java.lang.ref.WeakReference

internal class WindowFocusInterceptor(
    activity: Activity,
    windowCallback: Window.Callback,
    private val onWindowChange: WindowInputAttacher,
    private val onTouch: MotionEventDispatcher,
    private val onKeyPress: KeyEventDispatcher,
    private val onActionModeChange: FocusChangeHandler
) : WindowCallbackInterceptor(windowCallback, onTouch, onKeyPress, onActionModeChange) {

    /**
     * A weak reference, so this callback does not keep the activity alive.
     */
    private val activityRef: WeakReference<Activity> = WeakReference(activity)

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // The wrapped callback is always called first, before any dialog handling.
        windowCallback.onWindowFocusChanged(hasFocus)

        // Dialog handling is skipped when the fragment library is absent or the activity is not a
        // FragmentActivity.
        if (!ClassAvailability.isAvailable("androidx.fragment.app.FragmentActivity")) return
        val activity = (activityRef.get() as? FragmentActivity) ?: return

        activity.supportFragmentManager.fragments.forEach { fragment ->
            if (fragment is DialogFragment) {
                fragment.dialog?.window?.let { window ->
                    if (hasFocus) {
                        // On regaining focus, input handling returns to the activity window and
                        // the dialog's own callback is restored.
                        activityRef.get()?.window?.let { onWindowChange(it) }
                        // Fix window callback
                        if (window.callback is WindowCallbackInterceptor) {
                            window.callback = (window.callback as WindowCallbackInterceptor).windowCallback
                        }
                    } else {
                        onWindowChange(window)

                        // The type check prevents wrapping the same dialog window twice on
                        // repeated focus losses.
                        if (window.callback !is WindowCallbackInterceptor) {
                            window.callback = WindowCallbackInterceptor(
                                window.callback,
                                onTouch,
                                onKeyPress,
                                onActionModeChange
                            )
                        }
                    }
                }
            }
        }
    }
}
