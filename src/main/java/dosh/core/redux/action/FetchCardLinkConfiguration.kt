/*
 * Starts a card link configuration load by clearing the previous result and error and raising the
 * loading flag.
 */
package dosh.core.redux.action

import dosh.core.redux.appstate.PoweredByAppState

object FetchCardLinkConfiguration : LinkCardAction() {
    override fun reduce(state: PoweredByAppState) {
        super.reduce(state)

        state.linkCardAppState.cardLinkConfiguration = null
        state.linkCardAppState.isLoadingCardLinkConfiguration = true
        state.linkCardAppState.cardLinkConfigurationError = null
    }
}
