/*
 * Generic reducer: a null state yields getDefault(), a BaseDoshAction reduces a copy, and other
 * actions return the state unchanged.
 */
package dosh.core.redux

import dosh.core.redux.action.BaseDoshAction
import dosh.core.redux.appstate.BaseAppState
import org.rekotlin.Action

internal abstract class BaseAppReducer<T : BaseAppState> : (Action, T?) -> T {

    abstract fun getDefault(): T

    abstract fun deepCopy(state: T): T

    override fun invoke(action: Action, state: T?): T {
        if (state == null) return getDefault()

        return when (action) {
            is BaseDoshAction -> {
                // reduce mutates its argument, so it gets the deepCopy result rather than the
                // incoming state object.
                val newState = deepCopy(state)
                action.reduce(newState)
                newState
            }
            else -> state
        }
    }
}
