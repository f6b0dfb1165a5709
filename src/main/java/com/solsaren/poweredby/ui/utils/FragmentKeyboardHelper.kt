/*
 * Watches for the soft keyboard on behalf of a fragment. It listens to the lifecycle of fragments
 * in its parent's child fragment manager. When a view is created for a fragment of the same class,
 * it captures the first window insets, then adds a global layout listener that recomputes keyboard
 * visibility on every layout and calls keyboardListener only when visibility flips. When that view
 * is destroyed, the helper unregisters itself and removes the layout listener.
 */
package com.solsaren.poweredby.ui.utils

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowInsets
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.solsaren.poweredby.ui.common.extensions.hideKeyboard

internal class FragmentKeyboardHelper(
    private val fragment: Fragment,
    private val keyboardListener: ((isVisible: Boolean, keyboardHeight: Int) -> Unit)? = null
) : FragmentManager.FragmentLifecycleCallbacks() {
    /**
     * Matching is by class, so any fragment of this class in the same manager triggers the
     * callbacks.
     */
    private val fragmentClass = fragment.javaClass
    private var fragmentView: View? = null
    /**
     * Read only by layoutListener, which is added only after this is assigned, so it is never read
     * uninitialised.
     */
    private lateinit var cachedInsets: WindowInsets

    init {
        // Without a parent fragment nothing is registered and no visibility is ever reported;
        // false limits callbacks to direct children.
        fragment.parentFragment?.childFragmentManager?.registerFragmentLifecycleCallbacks(this, false)
    }

    override fun onFragmentViewCreated(fm: FragmentManager, fragment: Fragment, view: View, savedInstanceState: Bundle?) {
        if (fragmentClass == fragment.javaClass) {
            onViewCreated(view)
        }
    }

    override fun onFragmentViewDestroyed(fm: FragmentManager, fragment: Fragment) {
        if (fragmentClass == fragment.javaClass) {
            onViewDestroyed()
        }
    }

    private fun onViewCreated(view: View) {
        fragmentView = view

        view.setOnApplyWindowInsetsListener(object : View.OnApplyWindowInsetsListener {
            override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
                cachedInsets = insets
                // The listener removes itself, so insets are captured once per view, and layout
                // tracking starts only once they exist.
                view.setOnApplyWindowInsetsListener(null)
                view.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
                return insets
            }
        })
    }

    private fun onViewDestroyed() {
        // Unregistering on the first view destruction means a later view of the same fragment is
        // not tracked.
        fragment.parentFragment?.childFragmentManager?.unregisterFragmentLifecycleCallbacks(this)

        fragmentView?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)

        fragmentView = null
    }

    var isKeyboardVisible = false
        private set

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        fragmentView?.let {
            // A context that is not an Activity skips the check for this layout pass.
            val activity = (it.context as? Activity) ?: return@let
            val (newIsKeyboardVisible, newKeyboardHeight) = activity.isKeyboardVisible(cachedInsets)

            // Repeated layouts with an unchanged state do not notify; the height is reported only
            // with a change.
            if (isKeyboardVisible != newIsKeyboardVisible) {
                isKeyboardVisible = newIsKeyboardVisible
                keyboardListener?.invoke(isKeyboardVisible, newKeyboardHeight)
            }
        }
    }

    /**
     * Returns true only when it asked to hide a keyboard it believed was showing.
     */
    fun hideKeyboard(): Boolean {
        return if (isKeyboardVisible) {
            fragment.hideKeyboard(fragmentView)
            true
        } else {
            false
        }
    }
}
