/*
 * Records a failed card-link configuration fetch in the link card state and ends its loading flag.
 */
package dosh.core.redux.action

import dosh.core.redux.appstate.PoweredByAppState

class FetchCardLinkConfigurationError(val configurationError: Throwable) : LinkCardAction() {
    override fun reduce(state: PoweredByAppState) {
        super.reduce(state)
        with(state.linkCardAppState) {
            // With no configuration, NumberChanged stops formatting card number input.
            cardLinkConfiguration = null
            isLoadingCardLinkConfiguration = false
            cardLinkConfigurationError = configurationError
        }
    }
}
