/*
 * Session actions whose shared reduce does nothing, so most subtypes leave the state unchanged.
 * Only UserConfigurationFetched writes to state, copying the vendor keys and marketplace
 * environment from the response.
 */
package dosh.core.redux.action

import dosh.core.model.ConfigurationResponse
import dosh.core.redux.DoshAction
import dosh.core.redux.appstate.PoweredByAppState

sealed class SessionAction : DoshAction() {

    override fun reduce(state: PoweredByAppState) {
        //no op
    }

    object SessionTokenFetcherUpdated : SessionAction()

    object UserConfigurationUpdated : SessionAction()

    object UserConfigurationError : SessionAction()

    /**
     * This action does not override reduce, so the events list is never stored in the state.
     */
    data class ExcludedEventsUpdated(val events: List<String>) : SessionAction()

    data class UserConfigurationFetched(val configurationResponse: ConfigurationResponse) : SessionAction() {

        override fun reduce(state: PoweredByAppState) {
            super.reduce(state)
            state.vendorAppState.vendorKeys = configurationResponse.vendorKeys
            state.marketplaceEnvironment = configurationResponse.marketplaceEnvironment
        }
    }

    object UserCleared : SessionAction()
}
