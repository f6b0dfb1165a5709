/*
 * Builds a new link-card slice from constructor defaults and copies back just two fields. Every
 * other field, including any new field added to LinkCardAppState, resets unless it is copied here.
 */
package dosh.core.redux.action

import dosh.core.redux.appstate.LinkCardAppState
import dosh.core.redux.appstate.PoweredByAppState

/**
 * Starts the card form again: the card details and the last result are cleared, while the fetched
 * card link configuration and the count of failed attempts stay.
 */
class ResetAppState : LinkCardAction() {
    override fun reduce(state: PoweredByAppState) {
        super.reduce(state)
        state.linkCardAppState = LinkCardAppState(
            numberOfFailedLinkAttempts = state.linkCardAppState.numberOfFailedLinkAttempts,
            cardLinkConfiguration = state.linkCardAppState.cardLinkConfiguration
        )
    }
}
