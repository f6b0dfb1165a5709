/*
 * Reduces the accounts slice of the app state for two card operations, unlinking a card and
 * renaming it, each with load, success and failure actions that change a fetch holder in place.
 * Load or Set marks loading and clears the old error, so success and failure depend on that order
 * and never reset the error themselves. ErrorHandled clears the errors of both operations at once.
 */
package dosh.core.redux.action

import dosh.core.model.Card
import dosh.core.model.RemoveLinkedCardResponse
import dosh.core.model.SetCardNameResponse
import dosh.core.redux.DoshAction
import dosh.core.redux.appstate.AccountsAppState
import dosh.core.redux.appstate.DataFetch
import dosh.core.redux.appstate.PoweredByAppState

sealed class CardsAction : DoshAction() {
    override fun reduce(state: PoweredByAppState) =
        reduce(state.accountsAppState)

    abstract fun reduce(state: AccountsAppState)

    sealed class DeLink : CardsAction() {
        // Narrows the accounts state to its delink fetch holder, so the three subclasses only
        // touch its loading, data and error fields.
        override fun reduce(state: AccountsAppState) = reduce(state.delink)
        abstract fun reduce(dataFetch: DataFetch<RemoveLinkedCardResponse>)
        data class Load(val card: Card) : DeLink() {
            override fun reduce(dataFetch: DataFetch<RemoveLinkedCardResponse>) {
                dataFetch.loading = true
                dataFetch.error = null
            }
        }

        data class Success(val data: RemoveLinkedCardResponse) : DeLink() {
            override fun reduce(dataFetch: DataFetch<RemoveLinkedCardResponse>) {
                dataFetch.loading = false
                dataFetch.data = data
            }
        }

        data class Failure(val error: Throwable) : DeLink() {
            override fun reduce(dataFetch: DataFetch<RemoveLinkedCardResponse>) {
                dataFetch.loading = false
                dataFetch.error = error
            }
        }
    }

    sealed class SetCardName: CardsAction(){
        // Every concrete subclass overrides this, so the call dispatches to the subclass.
        override fun reduce(state: AccountsAppState) {
            reduce(state)
        }
        data class Set(val card: Card, val cardName: String): SetCardName() {
            override fun reduce(state: AccountsAppState) {
                state.setCardName.loading = true
                state.setCardName.error = null
            }
        }

        data class Success(val data: SetCardNameResponse): SetCardName(){
            override fun reduce(state: AccountsAppState) {
                state.setCardName.loading = false
                state.setCardName.data = data
                // Replaces only the card whose cardId matches the response, copying it with the
                // new name. For example, cards [A id 1, B id 2] with a response for id 2 become
                // [A, B renamed]. A null list stays null, and if no card matches, every card stays
                // as it was.
                state.cards = state.cards?.map { card ->
                    if (card.cardId == data.cardId) {
                        card.copy(cardName = data.cardName)
                    } else {
                        card
                    }
                }
            }
        }

        data class Failure(val error: Throwable): SetCardName(){
            override fun reduce(state: AccountsAppState) {
                state.setCardName.loading = false
                state.setCardName.error = error
            }
        }
    }

    /**
     * Clears only the error fields, leaving the loading flags and fetched data as they are.
     */
    object ErrorHandled : CardsAction() {
        override fun reduce(state: AccountsAppState) {
            state.delink.error = null
            state.setCardName.error = null
        }
    }
}
