/*
 * Runs the base LinkCardAction reduce first, then stops loading and stores the error. Unlike
 * LinkCardError, it leaves the failed-attempt count unchanged.
 */
package dosh.core.redux.action

import dosh.core.redux.appstate.PoweredByAppState

/**
 * The vault could not turn the card into a nonce, so nothing was sent to link.
 */
class CardTokenizationError(val error: Exception) : LinkCardAction() {
    override fun reduce(state: PoweredByAppState) {
        super.reduce(state)
        state.linkCardAppState.isLoading = false
        state.linkCardAppState.error = error
    }
}
