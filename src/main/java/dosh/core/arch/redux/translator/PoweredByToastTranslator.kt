/*
 * Gives the toast layer the error state of a PoweredByAppState, or null for any other state.
 */
package dosh.core.arch.redux.translator

import dosh.core.redux.appstate.BaseAppState
import dosh.core.redux.appstate.ErrorAppState
import dosh.core.redux.appstate.PoweredByAppState

class PoweredByToastTranslator : ToastTranslator {
    override fun getErrorAppState(state: BaseAppState): ErrorAppState? = (state as? PoweredByAppState)?.errorAppState
}
