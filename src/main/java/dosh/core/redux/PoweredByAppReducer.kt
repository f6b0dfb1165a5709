/*
 * Gives the base reducer its two hooks: a fresh PoweredByAppState as the default, and copies made
 * with the data class copy().
 */
package dosh.core.redux

import dosh.core.redux.appstate.PoweredByAppState

/**
 * The reducer of the PoweredBy store: starts from an empty [PoweredByAppState] and reduces each
 * action into a copy of the current state.
 */
internal class PoweredByAppReducer : BaseAppReducer<PoweredByAppState>() {
    override fun getDefault() = PoweredByAppState()

    override fun deepCopy(state: PoweredByAppState) = state.copy()
}
