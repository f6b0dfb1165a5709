/*
 * Declares what the offers screens read from an app state: the endpoint, the offers slice, the
 * user's last location and address, and a locked flag. Authentication status comes in both a
 * nullable and a plain Boolean form.
 */
package dosh.core.arch.redux.translator

import com.solsaren.network.Endpoint
import dosh.core.Location
import dosh.core.redux.appstate.Address
import dosh.core.redux.appstate.BaseAppState
import dosh.core.redux.appstate.offers.OffersAppState

/**
 * Reads what the offers map and location search need from an app state.
 */
interface OffersTranslator {
    fun getEndPoint(state: BaseAppState): Endpoint

    fun getNullableAuthenticationStatus(state: BaseAppState): Boolean?

    fun getAuthenticationStatus(state: BaseAppState): Boolean

    fun getUsersLastKnowLocation(state: BaseAppState): Location?

    fun getUsersLastKnowAddress(state: BaseAppState): Address?

    fun getOffersAppState(state: BaseAppState): OffersAppState?

    fun getOffersLocked(state: BaseAppState): Boolean?
}
