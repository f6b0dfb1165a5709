/*
 * Wraps a store's dispatch function so that every later action is recorded before it is forwarded.
 */
package dosh.core.redux

import org.rekotlin.Action
import org.rekotlin.StoreType
import java.util.Collections

/** The actions dispatched to the store from now on, in order, as its middleware chain receives them; [onEach] sees each first. */
fun StoreType<*>.recordDispatches(onEach: (Action) -> Unit = {}): List<Action> {
    val dispatched = Collections.synchronizedList(mutableListOf<Action>())
    // The previous function is captured before it is replaced, so the wrapper forwards to it
    // instead of calling itself.
    val next = dispatchFunction
    dispatchFunction = { action -> onEach(action); dispatched += action; next(action) }
    return dispatched
}
