/*
 * Declares two lookups for brand screens: a required endpoint, and the interstitial slice, where
 * both the state passed in and the result may be null.
 */
package dosh.core.arch.redux.translator

import com.solsaren.network.Endpoint
import dosh.core.redux.appstate.BaseAppState
import dosh.core.redux.appstate.OffersInterstitialAppState

/**
 * Reads what the brand screens and interstitials need from an app state.
 */
interface BrandTranslator {
    fun getEndPoint(state: BaseAppState): Endpoint

    fun getOfferInterstitialsAppState(state: BaseAppState?): OffersInterstitialAppState?
}
