/*
 * Actions for the offer interstitial flow change only the offers interstitial part of app state,
 * since the base reduce hands that sub-state to each action's own reduce. Selecting an offer
 * copies the deep link's logo, analytics, redirect and interstitials and marks the flow
 * out-started; navigating out marks it out-ended, and coming back changes nothing.
 */
package dosh.core.redux.action

import dosh.core.deeplink.DeepLinkAction
import dosh.core.model.Image
import dosh.core.model.brand.OfferInterstitialState
import dosh.core.model.brand.OfferSelectionSource
import dosh.core.redux.DoshAction
import dosh.core.redux.appstate.OffersInterstitialAppState
import dosh.core.redux.appstate.PoweredByAppState

sealed class OfferInterstitialActions : DoshAction() {
    abstract fun reduce(state: OffersInterstitialAppState)

    override fun reduce(state: PoweredByAppState) {
        reduce(state.offersInterstitialAppState)
    }

    data class OfferSelected(
            val offerInterstitialsDeepLink: DeepLinkAction.OfferInterstitials,
            val source: OfferSelectionSource
    ) : OfferInterstitialActions() {

        /**
         * Empty because this action needs the deep link data and does its work in the overload
         * below.
         */
        override fun reduce(state: OffersInterstitialAppState) {
            /* No Op */
        }

        override fun reduce(state: PoweredByAppState) {
            with(state.offersInterstitialAppState) {
                logo = offerInterstitialsDeepLink.logo.let { Image(it, Image.ScalingMode.FIT) }
                analytics = offerInterstitialsDeepLink.analytics
                deepLinkAction = offerInterstitialsDeepLink.redirectUrl
                offerInterstitials = offerInterstitialsDeepLink.offerInterstitials
                offerInterstitialState = OfferInterstitialState.OUT_STARTED
                flowSource = source
            }

            // Forwards to the base, which only calls the empty sub-state reduce above, so this
            // adds no change.
            super.reduce(state)
        }
    }

    object NavigatingOutFromInterstitial : OfferInterstitialActions() {
        override fun reduce(state: OffersInterstitialAppState) {
            state.offerInterstitialState = OfferInterstitialState.OUT_ENDED
        }
    }

    object ComingBackFromInterstitial : OfferInterstitialActions() {
        override fun reduce(state: OffersInterstitialAppState) {
            /* No Op */
        }
    }
}
