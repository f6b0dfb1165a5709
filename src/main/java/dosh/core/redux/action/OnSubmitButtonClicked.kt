/*
 * Runs the base reduce, then only sets loading; an error from an earlier attempt is not cleared
 * here.
 */
package dosh.core.redux.action

import dosh.core.redux.appstate.PoweredByAppState

/**
 * The card form was submitted: the card is being tokenized and then linked.
 */
class OnSubmitButtonClicked : LinkCardAction() {
    override fun reduce(state: PoweredByAppState) {
        super.reduce(state)
        state.linkCardAppState.isLoading = true
    }
}
