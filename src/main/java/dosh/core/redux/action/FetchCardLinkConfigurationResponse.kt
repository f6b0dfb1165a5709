/*
 * Stores a fetched card-link configuration, ends loading and clears any earlier fetch error, after
 * the base link card reset.
 */
package dosh.core.redux.action

import dosh.core.model.CardLinkConfiguration
import dosh.core.redux.appstate.PoweredByAppState

class FetchCardLinkConfigurationResponse(val configuration: CardLinkConfiguration) : LinkCardAction() {
    override fun reduce(state: PoweredByAppState) {
        super.reduce(state)
        with(state.linkCardAppState) {
            // A present configuration is what lets NumberChanged format input.
            cardLinkConfiguration = configuration
            isLoadingCardLinkConfiguration = false
            cardLinkConfigurationError = null
        }
    }
}
