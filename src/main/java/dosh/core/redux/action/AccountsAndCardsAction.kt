/*
 * Tracks the accounts-and-cards loading lifecycle in the accounts part of the shared app state.
 * The base reduce narrows the whole state to accountsAppState, and each case changes that part in
 * place. Load or Refresh starts a fetch and clears any earlier error. Success or Failure then ends
 * it by lowering the loading flag.
 */
package dosh.core.redux.action

import dosh.core.model.Card
import dosh.core.redux.DoshAction
import dosh.core.redux.appstate.AccountsAppState
import dosh.core.redux.appstate.LoadingType
import dosh.core.redux.appstate.PoweredByAppState

public sealed class AccountsAndCardsAction : DoshAction() {

    public override fun reduce(state: PoweredByAppState) {
        reduce(state.accountsAppState)
    }

    public abstract fun reduce(state: AccountsAppState)

    public object Load : AccountsAndCardsAction() {
        public override fun reduce(state: AccountsAppState) {
            state.accountsLoading.type = LoadingType.FETCH
            state.accountsLoading.isLoading = true
            state.accountsError = null
            // Unlike Refresh, a fresh load drops the previous cards, so no earlier list survives
            // the fetch.
            state.cards = null
        }
    }

    public object Refresh : AccountsAndCardsAction() {
        public override fun reduce(state: AccountsAppState) {
            state.accountsLoading.type = LoadingType.REFRESH
            state.accountsLoading.isLoading = true
            // Cards stay as they are, so the current list remains in state during a refresh.
            state.accountsError = null
        }
    }

    public data class Success(val cards: List<Card>) : AccountsAndCardsAction() {
        public override fun reduce(state: PoweredByAppState) {
            super.reduce(state)
        }

        public override fun reduce(state: AccountsAppState) {
            // Loading type and error are left untouched, since Load or Refresh already cleared the
            // error.
            state.accountsLoading.isLoading = false
            state.cards = cards
        }
    }

    public data class Failure(val error: Throwable) : AccountsAndCardsAction() {
        public override fun reduce(state: AccountsAppState) {
            state.cards = null
            state.accountsLoading.isLoading = false
            state.accountsError = error
        }
    }
}
