package com.solsaren.poweredby.ui.brand.interstitials.states

import com.solsaren.poweredby.ui.brand.interstitials.InterstitialContext

/**
 * When we come to this state, we are in the process of displaying an animation for when the user
 * is out of our app and going to the affiliate's app or vertical.
 * The reason that we get out of this state is when the animation is finished and then,
 * based on the "dosh_ack_button" preference, we go to either
 * [RulesACKInterstitialState] or directly to [NavigateToDestinationInterstitialState]
 */
class WaitForOutAnimationInterstitialState : InterstitialState() {

    override fun onOutAnimationFinished(interstitialContext: InterstitialContext) {
        super.onOutAnimationFinished(interstitialContext)
        interstitialContext.iGlobalPreferences.apply {
            // On the first flow the preference defaults to true, so the rules state waits for the
            // acknowledgment tap. Once it is saved as false, navigation starts as soon as the
            // animation ends.
            if (get("dosh_ack_button", true)) {
                interstitialContext.interstitialState = RulesACKInterstitialState()
            } else {
                interstitialContext.apply {
                    interstitialState = NavigateToDestinationInterstitialState()
                    interstitialState.navigateToDestination(this)
                }
            }
        }
    }

}
