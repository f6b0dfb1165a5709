/*
 * Opens the offer's deep link and then waits for the user to come back from it.
 */
package com.solsaren.poweredby.ui.brand.interstitials.states

import com.solsaren.poweredby.ui.brand.interstitials.InterstitialContext
import com.solsaren.poweredby.ui.brand.interstitials.InterstitialDestination
import dosh.core.extensions.update
import dosh.core.utils.noOp

class NavigateToDestinationInterstitialState : InterstitialState() {

    override fun navigateToDestination(interstitialContext: InterstitialContext) {
        super.navigateToDestination(interstitialContext)
        interstitialContext.brandTranslator.apply {
            // With no app state or no deepLinkAction, nothing happens: no destination is emitted
            // and this stays the current state.
            getOfferInterstitialsAppState(interstitialContext.store.state)?.let { offersInterstitialAppState ->
                offersInterstitialAppState.deepLinkAction?.let { url ->
                    interstitialContext.apply {
                        // The state is switched before the destination is published, so the
                        // onResume after returning from the link reaches
                        // WaitForAffiliateToReturnInterstitialState.
                        interstitialState = WaitForAffiliateToReturnInterstitialState()
                        destinationLiveData.update(
                            InterstitialDestination.DeepLink(
                                url
                            )
                        )
                    }
                } ?: noOp()
            }
        }
    }
}
