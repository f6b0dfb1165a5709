/*
 * Waits for the user to acknowledge the rules, records that acknowledgment and then navigates on.
 */
package com.solsaren.poweredby.ui.brand.interstitials.states

import com.solsaren.poweredby.ui.brand.interstitials.InterstitialContext

class RulesACKInterstitialState : InterstitialState() {
    override fun onAckButtonClicked(interstitialContext: InterstitialContext) {
        super.onAckButtonClicked(interstitialContext)
        interstitialContext.apply {
            brandTranslator.getOfferInterstitialsAppState(store.state)?.let { offersInterstitialAppState ->
                offersAnalyticsService.onlineOfferInterstitialOutAcknowledgmentTapped(offersInterstitialAppState.analytics.orEmpty())
            }
            // Saving false hides the ack button in later flows and makes
            // WaitForOutAnimationInterstitialState skip this state. navigateToDestination is
            // called on the newly set state, which does the navigation.
            iGlobalPreferences.let {
                it.save("dosh_ack_button", false)
                interstitialState = NavigateToDestinationInterstitialState()
                interstitialState.navigateToDestination(this)
            }
        }

    }
}
