/*
 * Narrows the general reduce to PoweredByAppState with a type check; subclasses override the typed
 * overload, whose default does nothing.
 */
package dosh.core.redux

import dosh.core.redux.action.BaseDoshAction
import dosh.core.redux.appstate.BaseAppState
import dosh.core.redux.appstate.PoweredByAppState

/**
 * An action of the PoweredBy store: it reduces only a [PoweredByAppState] and leaves other states
 * unchanged.
 */
abstract class DoshAction : BaseDoshAction() {
    override fun reduce(state: BaseAppState) {
        if (state is PoweredByAppState) reduce(state)
    }

    open fun reduce(state: PoweredByAppState) {}
}
