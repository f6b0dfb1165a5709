/*
 * Declares one lookup from an app state to its education slice, which may be null.
 */
package dosh.core.arch.redux.translator

import dosh.core.redux.appstate.BaseAppState
import dosh.core.redux.appstate.EducationAppState

/**
 * Reads the educational alert part of an app state.
 */
interface EducationTranslator {
    fun getEducationAppState(state: BaseAppState): EducationAppState?
}
