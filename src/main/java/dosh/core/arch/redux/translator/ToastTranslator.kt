/*
 * Declares one lookup from an app state to its error slice, which may be null.
 */
package dosh.core.arch.redux.translator

import dosh.core.redux.appstate.BaseAppState
import dosh.core.redux.appstate.ErrorAppState

/**
 * Reads the queued toasts and errors from an app state.
 */
interface ToastTranslator {
    fun getErrorAppState(state: BaseAppState): ErrorAppState?
}
