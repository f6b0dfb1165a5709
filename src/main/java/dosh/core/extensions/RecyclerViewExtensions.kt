/*
 * Runs an action between saving and restoring layout manager state, keeping scroll position.
 */
package dosh.core.extensions

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.restoreStateAfter(action: (RecyclerView) -> Unit) {
    val savedRecyclerViewState = layoutManager?.onSaveInstanceState()
    action(this)
    layoutManager?.onRestoreInstanceState(savedRecyclerViewState)
}
