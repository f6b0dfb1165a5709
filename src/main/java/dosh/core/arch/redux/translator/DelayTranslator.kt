/*
 * Declares one lookup from an app state to its delay (scheduler) slice, which may be null.
 */
package dosh.core.arch.redux.translator

import dosh.core.redux.appstate.BaseAppState
import dosh.core.redux.appstate.DelayAppState

/**
 * Reads the scheduled (delayed) actions from an app state.
 */
interface DelayTranslator {
    fun getSchedulerAppState(state: BaseAppState): DelayAppState?
}
