/*
 * Applies a successful card link: stores the response, ends loading and appends the linked card to
 * the account cards list.
 */
package dosh.core.redux.action

import dosh.core.model.Card
import dosh.core.model.LinkCardResponse
import dosh.core.redux.appstate.PoweredByAppState

class LinkCardSuccess(
        val response: LinkCardResponse
) : LinkCardAction() {
    override fun reduce(state: PoweredByAppState) {
        super.reduce(state)
        state.linkCardAppState.response = response
        state.linkCardAppState.isLoading = false

        // Builds a new list from the current cards, or an empty one when the list is null, appends
        // the linked card and assigns it back.
        state.accountsAppState.cards = (state.accountsAppState.cards?.toMutableList() ?: mutableListOf<Card>()).let {
            it.add(Card(
                    response.card.cardId,
                    response.card.cardName,
                    response.card.cardNetwork,
                    response.card.cardImageBase64,
                    response.card.last4,
                    response.card.description
            ))
            it
        }
    }
}
