/*
 * Reduces the card-vaulting slice of the app state through a fetch lifecycle for a Braintree
 * configuration token. The start action clears the token and any old error and sets the loading
 * flag, then a success or error action ends loading. Each reducer changes the passed state in
 * place.
 */
package dosh.core.redux.action

import dosh.core.model.BraintreeConfigurationResponse
import dosh.core.redux.DoshAction
import dosh.core.redux.appstate.CardVaultingAppState
import dosh.core.redux.appstate.PoweredByAppState

sealed class CardVaultingAction : DoshAction() {

    /**
     * Passes the whole app state down to its card-vaulting slice, so subclasses only see that
     * slice.
     */
    override fun reduce(state: PoweredByAppState) =
        reduce(state.cardVaultingAppState)

    abstract fun reduce(cardVaultingAppState: CardVaultingAppState)

    object FetchBraintreeConfiguration : CardVaultingAction() {
        override fun reduce(cardVaultingAppState: CardVaultingAppState) {
            cardVaultingAppState.braintreeToken = null
            cardVaultingAppState.isLoadingBraintreeToken = true
            cardVaultingAppState.braintreeTokenError = null
        }
    }
    data class FetchBraintreeConfigurationSuccess(val response: BraintreeConfigurationResponse) :
        CardVaultingAction() {
        /**
         * Leaves braintreeTokenError as it is; it is null here only because
         * FetchBraintreeConfiguration cleared it when the fetch started.
         */
        override fun reduce(cardVaultingAppState: CardVaultingAppState) {
            cardVaultingAppState.braintreeToken = response.braintree.token
            cardVaultingAppState.isLoadingBraintreeToken = false
        }
    }
    data class FetchBraintreeConfigurationError(val throwable: Throwable) : CardVaultingAction() {
        override fun reduce(cardVaultingAppState: CardVaultingAppState) {
            cardVaultingAppState.isLoadingBraintreeToken = false
            cardVaultingAppState.braintreeTokenError = throwable
        }
    }
}
