/*
 * Sets loading only for a non-null nonce. A null nonce also skips the base LinkCardAction reduce,
 * so this action leaves the state untouched.
 */
package dosh.core.redux.action

import dosh.core.redux.appstate.PoweredByAppState

/**
 * Links the card that the vault turned into [cardNonce]; a null nonce fails at once.
 */
class LinkCard(val cardNonce: String?) : LinkCardAction() {
    override fun reduce(state: PoweredByAppState) {
        // The middleware has already reported a null nonce as LinkCardError before this runs.
        if (cardNonce == null) return
        super.reduce(state)
        state.linkCardAppState.isLoading = true
    }
}
