/*
 * Keeps its own stack of destination ids alongside the fragment manager's back stack. Each
 * transaction is named "index-id", so a pop can target exactly the top entry. navigate pushes an
 * id only when a new back stack entry is made, and popBackStack removes the named entry and the id
 * together. onSaveState and onRestoreState carry the id stack across recreation, so the names
 * still match the fragment manager's restored stack.
 */
package com.solsaren.poweredby.core.nav

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator

/**
 * The fragment navigator of the rewards screens. A fragment that implements
 * [RequiresAddTransaction] (a modal) is added on top of the current screen, which stays below it;
 * every other fragment replaces the screen. Each navigation is one entry of the fragment manager's
 * back stack, so popping an entry removes a modal or brings the replaced screen back.
 */
@Navigator.Name("fragment")
internal class VoyageFragmentNavigator(
    private val context: Context,
    private val fragmentManager: FragmentManager,
    private val containerId: Int
) : FragmentNavigator(context, fragmentManager, containerId) {

    /**
     * Destination ids from bottom to top. Its size is the index in every entry name, so it must
     * change in step with every commit and pop.
     */
    private val backStack = ArrayDeque<Int>()

    override fun navigate(
        destination: Destination,
        args: Bundle?,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?
    ): NavDestination? {
        // Committing after state is saved throws, so the navigation is dropped and null tells the
        // caller nothing changed.
        if (fragmentManager.isStateSaved) return null
        // A class name that starts with a dot is relative to the app package: ".ui.Foo" becomes
        // the package name followed by ".ui.Foo".
        val className = destination.className.let { if (it.startsWith(".")) context.packageName + it else it }
        val fragment = instantiateFragment(context, fragmentManager, className, args)
        fragment.arguments = args

        val transaction = fragmentManager.beginTransaction()
        // NavOptions uses -1 for an unset animation; raising it to 0 means no animation in that
        // slot.
        navOptions?.let {
            transaction.setCustomAnimations(
                it.enterAnim.coerceAtLeast(0),
                it.exitAnim.coerceAtLeast(0),
                it.popEnterAnim.coerceAtLeast(0),
                it.popExitAnim.coerceAtLeast(0)
            )
        }
        if (fragment is RequiresAddTransaction) {
            transaction.add(containerId, fragment)
        } else {
            transaction.replace(containerId, fragment)
        }
        transaction.setPrimaryNavigationFragment(fragment)

        // The first navigation is the root screen and gets no fragment manager back stack entry.
        val initialNavigation = backStack.isEmpty()
        val singleTopReplacement = navOptions != null && !initialNavigation &&
            navOptions.shouldLaunchSingleTop() && backStack.last() == destination.id
        // Example: with stack [1, 2], a singleTop navigate to 2 pops entry "2-2" and commits the
        // new fragment as "2-2", so the stack stays [1, 2] and null is returned. A plain navigate
        // to 3 adds "3-3" and pushes 3. With stack [2] alone, singleTop to 2 swaps the fragment
        // without touching any back stack.
        val added = when {
            initialNavigation -> true
            singleTopReplacement -> {
                if (backStack.size > 1) {
                    fragmentManager.popBackStack(
                        backStackName(backStack.size, backStack.last()),
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                    transaction.addToBackStack(backStackName(backStack.size, destination.id))
                }
                false
            }
            else -> {
                transaction.addToBackStack(backStackName(backStack.size + 1, destination.id))
                true
            }
        }
        transaction.setReorderingAllowed(true)
        transaction.commit()
        return if (added) {
            backStack.addLast(destination.id)
            destination
        } else null
    }

    /**
     * Pops the entry named after the top id. On an empty stack or after state is saved it returns
     * false and leaves both stacks as they were.
     */
    override fun popBackStack(): Boolean {
        if (backStack.isEmpty() || fragmentManager.isStateSaved) return false
        fragmentManager.popBackStack(
            backStackName(backStack.size, backStack.last()),
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
        backStack.removeLast()
        return true
    }

    override fun onSaveState(): Bundle =
        Bundle().apply { putIntArray(KEY_BACK_STACK_IDS, backStack.toIntArray()) }

    /**
     * A bundle without the key leaves the current stack unchanged.
     */
    override fun onRestoreState(savedState: Bundle) {
        savedState.getIntArray(KEY_BACK_STACK_IDS)?.let {
            backStack.clear()
            backStack.addAll(it.toList())
        }
    }

    private fun backStackName(index: Int, id: Int) = "$index-$id"

    private companion object {
        const val KEY_BACK_STACK_IDS = "voyageFragmentNavigator:backStackIds"
    }
}
