/*
 * Gives the delay slice of a PoweredByAppState as scheduler state, otherwise null.
 */
package dosh.core.arch.redux.translator

import dosh.core.redux.appstate.BaseAppState
import dosh.core.redux.appstate.PoweredByAppState

class PoweredByDelayTranslator : DelayTranslator {
    override fun getSchedulerAppState(state: BaseAppState) =
            (state as? PoweredByAppState)?.delayAppState
}
