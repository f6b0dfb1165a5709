/*
 * Mutable state for the welcome offer: loading, error and dismiss flags.
 */
package dosh.core.redux.appstate.offers

data class WelcomeOfferAppState(
    var loading: Boolean = false,
    var error: Throwable? = null,
    var shouldDismiss: Boolean = false
)
