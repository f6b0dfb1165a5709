/*
 * Always reports the authenticated endpoint, whatever the state. Returns the offers interstitial
 * slice only when the state is a PoweredByAppState, and gives null for a null or different state.
 */
package dosh.core.arch.redux.translator

import com.solsaren.network.Endpoint

import dosh.core.redux.appstate.BaseAppState
import dosh.core.redux.appstate.OffersInterstitialAppState
import dosh.core.redux.appstate.PoweredByAppState

class PoweredByBrandTranslator() : BrandTranslator {

    override fun getEndPoint(state: BaseAppState): Endpoint {
        return Endpoint.AUTHENTICATED
    }

    override fun getOfferInterstitialsAppState(state: BaseAppState?) : OffersInterstitialAppState? {
        return (state as? PoweredByAppState)?.offersInterstitialAppState
    }
}
