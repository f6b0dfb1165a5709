/*
 * Link-card action that stores a card expiry date cut to at most five characters.
 */
package dosh.core.redux.action

import dosh.core.redux.appstate.PoweredByAppState

class ExpirationDateChange(private val expiration: String) : LinkCardAction() {
    override fun reduce(state: PoweredByAppState) {
        super.reduce(state)

        // Example: "12/2025" is stored as "12/20".
        state.linkCardAppState.cardInfo.expDate =
                if (expiration.length > 5) expiration.substring(0, 5) else expiration
    }
}
