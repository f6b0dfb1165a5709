/*
 * Stores the typed CVV in link-card state, cut to the matched card's security-code length.
 */
package dosh.core.redux.action

import dosh.core.redux.appstate.PoweredByAppState

public class CVVChanged(private val cvv: String) : LinkCardAction() {

    override fun reduce(state: PoweredByAppState) {
        super.reduce(state)
        val linkCardAppState = state.linkCardAppState
        val length = linkCardAppState.cardInfo.match.securityCodeLength

        // With a length of 3, input 1234 becomes 123; shorter input stays as typed.
        linkCardAppState.cardInfo.cvv = if (cvv.length > length) {
            cvv.substring(0, length)
        } else {
            cvv
        }
    }
}
