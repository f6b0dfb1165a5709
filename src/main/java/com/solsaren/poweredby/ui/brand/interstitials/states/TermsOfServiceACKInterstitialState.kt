/*
 * Ends the interstitial flow once the terms of service are acknowledged or the screen goes away.
 * Both paths share handleAck, which logs the acknowledgment, sets the close flag and tells the
 * store the user is back from the interstitial.
 */
package com.solsaren.poweredby.ui.brand.interstitials.states

import com.solsaren.poweredby.ui.brand.interstitials.InterstitialContext
import dosh.core.extensions.update
import dosh.core.redux.action.OfferInterstitialActions

class TermsOfServiceACKInterstitialState : InterstitialState() {
    override fun onAckButtonClicked(interstitialContext: InterstitialContext) {
        super.onAckButtonClicked(interstitialContext)
        handleAck(interstitialContext, true)
    }

    override fun onScreenDismissed(interstitialContext: InterstitialContext) {
        super.onScreenDismissed(interstitialContext)
        // Passes false because this runs when the ViewModel is cleared, so the screen is already
        // being torn down and no close request is needed.
        handleAck(interstitialContext, false)
    }

    private fun handleAck(interstitialContext: InterstitialContext, close: Boolean) {
        interstitialContext.apply {
            brandTranslator.getOfferInterstitialsAppState(store.state)?.let { offersInterstitialAppState ->
                offersAnalyticsService.onlineOfferInterstitialInAcknowledgmentTapped(offersInterstitialAppState.analytics.orEmpty())
            }
            closeScreenLiveData.update(close)
            // Replacing the state sends later events to ClosingState instead of repeating this
            // logging and dispatch.
            interstitialState = ClosingState
            // Let the store know that we are finished with the interstitial
            store.dispatch(OfferInterstitialActions.ComingBackFromInterstitial)
        }
    }

}
