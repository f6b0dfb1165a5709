/*
 * Keeps a first-in, first-out queue of toasts in the error state: DisplayToast appends to the end
 * and ToastDisplayed drops the oldest.
 */
package dosh.core.redux.action

import dosh.core.model.Toast
import dosh.core.redux.DoshAction
import dosh.core.redux.appstate.PoweredByAppState

sealed class ToastAction : DoshAction() {
    data class DisplayToast(val toast: Toast) : ToastAction() {
        override fun reduce(state: PoweredByAppState) {
            state.errorAppState.toastMessages.add(toast)
        }
    }

    object ToastDisplayed : ToastAction() {
        override fun reduce(state: PoweredByAppState) {
            // The check makes ToastDisplayed do nothing on an empty queue instead of throwing.
            if (state.errorAppState.toastMessages.isNotEmpty()) {
                state.errorAppState.toastMessages.removeAt(0)
            }
        }
    }
}
