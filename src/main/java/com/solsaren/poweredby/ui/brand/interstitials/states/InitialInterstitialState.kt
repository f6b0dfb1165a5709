/*
 * Builds the first interstitial screen from the store's offer-interstitial data, showing the steps
 * to follow before leaving for the offer, then hands control to
 * WaitForOutAnimationInterstitialState. When that data is missing, it closes the screen instead.
 */
package com.solsaren.poweredby.ui.brand.interstitials.states

import com.solsaren.poweredby.ui.brand.interstitials.Content
import com.solsaren.poweredby.ui.brand.interstitials.InterstitialContext
import com.solsaren.poweredby.ui.brand.interstitials.LogoSource
import com.solsaren.poweredby.ui.brand.interstitials.OfferInterstitialUIModel
import dosh.core.extensions.update

/**
 * This is the initial state of the interstitial flow.
 * This, as its name suggests, initializes the UI model of the interstitial
 * screen.
 * At the end, it goes into the WaitForOutAnimationInterstitialState
 */
class InitialInterstitialState : InterstitialState() {
    override fun initialize(interstitialContext: InterstitialContext) {
        super.initialize(interstitialContext)
        interstitialContext.offersAnalyticsService.interstitialFlowOutScreen()
        interstitialContext.apply {
            // The elvis closes the screen both when the app state is null and when it has no out
            // interstitial. The inner let yields null when out is missing, but Unit when out
            // exists, because its lambda ends in an assignment.
            brandTranslator.getOfferInterstitialsAppState(store.state)?.let { offersInterstitialAppState ->
                offersInterstitialAppState.offerInterstitials?.out?.let { outInterstitial ->
                    val uiModel = OfferInterstitialUIModel(
                        displayBackArrow = true,
                        title = outInterstitial.title,
                        leftLogo = LogoSource.FromImage(offersInterstitialAppState.logo),
                        rightLogo = null,
                        prefix = outInterstitial.stepsPrefix,
                        content = Content.Rules(outInterstitial.steps),
                        suffix = outInterstitial.stepsSuffix,
                        buttonText = if (iGlobalPreferences.get("dosh_ack_button", true)) outInterstitial.buttonTitle else null
                    )
                    // The ack button shows only while the "dosh_ack_button" preference is true,
                    // which is its default. RulesACKInterstitialState saves false, so later flows
                    // get a null buttonText.
                    uiModelLiveData.update(uiModel)
                    interstitialContext.interstitialState = WaitForOutAnimationInterstitialState()
                }
            } ?: closeScreenLiveData.update(true)
        }
    }

}
