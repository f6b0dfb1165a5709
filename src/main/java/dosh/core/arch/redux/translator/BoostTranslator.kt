/*
 * Declares one lookup from an app state to its boost slice, which may be null.
 */
package dosh.core.arch.redux.translator

import dosh.core.redux.appstate.BaseAppState
import dosh.core.redux.appstate.BoostAppState

/**
 * Reads the boost (offer activation) part of an app state.
 */
interface BoostTranslator {
    fun getBoostAppState(baseAppState: BaseAppState): BoostAppState?
}
