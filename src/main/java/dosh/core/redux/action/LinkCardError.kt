/*
 * Stops loading, stores the error and adds one to the failed-attempt count, for example from 2 to
 * 3 on a third failure; ResetAppState keeps that count.
 */
package dosh.core.redux.action

import dosh.core.redux.appstate.PoweredByAppState

/**
 * The card could not be linked; each failure counts as one more failed attempt.
 */
class LinkCardError(val error: Throwable) : LinkCardAction() {
    override fun reduce(state: PoweredByAppState) {
        super.reduce(state)
        with(state.linkCardAppState) {
            isLoading = false
            this.error = this@LinkCardError.error
            numberOfFailedLinkAttempts++
        }
    }
}
