/*
 * Mutable state for a Braintree token, its loading flag and any error from loading it.
 */
package dosh.core.redux.appstate

data class CardVaultingAppState(
    var braintreeToken: String? = null,
    var isLoadingBraintreeToken: Boolean = false,
    var braintreeTokenError: Throwable? = null
)
