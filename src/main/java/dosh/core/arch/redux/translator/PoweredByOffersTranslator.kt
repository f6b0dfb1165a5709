/*
 * Reads offer-related values out of the shared app state for the powered-by build. Each getter
 * safe-casts the state to PoweredByAppState and returns null when the cast fails. The endpoint is
 * the exception: it is always authenticated, whatever the state.
 */
package dosh.core.arch.redux.translator

import com.solsaren.network.Endpoint
import dosh.core.Location
import dosh.core.redux.appstate.Address
import dosh.core.redux.appstate.BaseAppState
import dosh.core.redux.appstate.PoweredByAppState
import dosh.core.redux.appstate.offers.OffersAppState

class PoweredByOffersTranslator : OffersTranslator {
    override fun getEndPoint(state: BaseAppState): Endpoint = Endpoint.AUTHENTICATED

    override fun getNullableAuthenticationStatus(state: BaseAppState): Boolean? = (state as? PoweredByAppState)?.isAuthenticated

    /**
     * Unlike the nullable variant above, a state that is not a PoweredByAppState, or a null flag,
     * counts as authenticated.
     */
    override fun getAuthenticationStatus(state: BaseAppState): Boolean = (state as? PoweredByAppState)?.isAuthenticated ?: true

    override fun getUsersLastKnowLocation(state: BaseAppState): Location? = (state as? PoweredByAppState)?.locationAppState?.usersLastKnownLocation

    override fun getUsersLastKnowAddress(state: BaseAppState): Address? = (state as? PoweredByAppState)?.locationAppState?.usersLastKnownAddress

    override fun getOffersAppState(state: BaseAppState): OffersAppState? = (state as? PoweredByAppState)?.offersAppState

    override fun getOffersLocked(state: BaseAppState): Boolean? = (state as? PoweredByAppState)?.feedAppState?.offersLocked
}
