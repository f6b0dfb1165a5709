/*
 * Helpers on FragmentManager for committing a block-built transaction, finding the top back-stack
 * fragment, reading or popping the screen in the primary navigation fragment's child manager, and
 * calling back once a destination fragment leaves; without a primary navigation fragment the
 * navigation helpers yield null or do nothing.
 */
package com.solsaren.poweredby.ui.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.bumptech.glide.manager.SupportRequestManagerFragment
import dosh.core.extensions.secondLastOrNull

inline fun FragmentManager.inTransaction(func: FragmentTransaction.() -> FragmentTransaction) =
    beginTransaction().func().commit()

fun FragmentManager.lastFragmentOrNullInBackStack(): Fragment? {
    if (backStackEntryCount == 0) return null
    val entry = getBackStackEntryAt(backStackEntryCount - 1)
    // The top entry's name is used as a tag, so this finds a fragment only if it was added with
    // that same tag.
    return findFragmentByTag(entry.name)
}

/**
 * Glide's SupportRequestManagerFragment is filtered out because it is not a screen. The child
 * fragment list must still hold another fragment, otherwise null is returned.
 */
val FragmentManager.currentNavigationFragment: Fragment?
    get() = primaryNavigationFragment
        ?.childFragmentManager
        ?.fragments
        ?.filter { it !is SupportRequestManagerFragment }
        ?.lastOrNull()

val FragmentManager.previousFragment: Fragment?
    get() = primaryNavigationFragment
        ?.childFragmentManager
        ?.fragments
        ?.filter { it !is SupportRequestManagerFragment }
        ?.secondLastOrNull()

fun FragmentManager.popCurrentNavigationFragment() {
    primaryNavigationFragment?.childFragmentManager?.popBackStack()
}

fun FragmentManager.addReturnCallback(
    destinationFragment: Fragment,
    containerId: Int,
    callback: () -> Unit
) {
    addOnBackStackChangedListener(object : FragmentManager.OnBackStackChangedListener {
        override fun onBackStackChanged() {
            // Fires once: the listener removes itself before calling back when the container is
            // empty or destinationFragment has left this manager's fragments.
            if (findFragmentById(containerId) == null || !fragments.contains(destinationFragment)) {
                removeOnBackStackChangedListener(this)
                callback.invoke()
            }
        }
    })
}
