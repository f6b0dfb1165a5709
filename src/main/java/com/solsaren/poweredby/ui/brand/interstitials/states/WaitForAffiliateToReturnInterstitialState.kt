package com.solsaren.poweredby.ui.brand.interstitials.states

import com.solsaren.poweredby.ui.brand.interstitials.Content
import com.solsaren.poweredby.ui.brand.interstitials.InterstitialContext
import com.solsaren.poweredby.ui.brand.interstitials.LogoSource
import com.solsaren.poweredby.ui.brand.interstitials.OfferInterstitialUIModel
import dosh.core.extensions.update

/**
 * We come to this state when we want to wait for the user to return from the affiliate to the app.
 * On resume, it shows the offer's terms of service and moves to
 * [TermsOfServiceACKInterstitialState].
 */
class WaitForAffiliateToReturnInterstitialState : InterstitialState() {

    /**
     * This runs on every resume while waiting, including resumes before the user has left. If the
     * app state or its `in` section is missing, nothing changes and the next resume tries again.
     */
    override fun onResume(interstitialContext: InterstitialContext) {
        super.onResume(interstitialContext)
        interstitialContext.offersAnalyticsService.interstitialFlowInScreen()
        interstitialContext.apply {
            brandTranslator.getOfferInterstitialsAppState(store.state)?.let { offersInterstitialAppState ->
                offersInterstitialAppState.offerInterstitials?.`in`?.let { inInterstitial ->
                    OfferInterstitialUIModel(
                        displayBackArrow = false,
                        title = inInterstitial.title,
                        leftLogo = LogoSource.FromImage(offersInterstitialAppState.logo),
                        rightLogo = null,
                        prefix = inInterstitial.termsPrefix,
                        content = Content.TermsOfService(inInterstitial.termsAndConditions),
                        suffix = null,
                        buttonText = inInterstitial.buttonTitle
                    )
                }
            }?.let { uiModel ->
                interstitialState = TermsOfServiceACKInterstitialState()
                // The state switches before the model is published, so an acknowledgment tap on
                // the terms screen reaches TermsOfServiceACKInterstitialState.
                uiModelLiveData.update(uiModel)
            }
        }
    }

}
