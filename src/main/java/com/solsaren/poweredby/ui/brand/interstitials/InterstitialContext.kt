/*
 * Holds the dependencies and LiveData outputs shared by the interstitial screen and picks its
 * starting state. On construction it reads the offer interstitial state from the store. OUT_ENDED
 * leads to a state that waits for the affiliate to return. Any other value leads to the initial
 * state, which is handed this context through initialize.
 */
package com.solsaren.poweredby.ui.brand.interstitials

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.solsaren.poweredby.ui.brand.interstitials.states.InitialInterstitialState
import com.solsaren.poweredby.ui.brand.interstitials.states.InterstitialState
import com.solsaren.poweredby.ui.brand.interstitials.states.WaitForAffiliateToReturnInterstitialState
import com.solsaren.poweredby.ui.utils.SingleLiveEvent

import dosh.cae.analytics.OffersAnalyticsService
import dosh.core.arch.redux.translator.BrandTranslator
import dosh.core.arch.utils.IGlobalPreferences
import dosh.core.model.brand.OfferInterstitialState
import dosh.core.redux.appstate.BaseAppState

import org.rekotlin.StoreType

class InterstitialContext(
        val application: Application,
        val store: StoreType<out BaseAppState>,
        val brandTranslator: BrandTranslator,
        val iGlobalPreferences: IGlobalPreferences,
        val offersAnalyticsService: OffersAnalyticsService
) {
    val uiModelLiveData: MutableLiveData<OfferInterstitialUIModel> = MutableLiveData()
    val closeScreenLiveData: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()
    val destinationLiveData : SingleLiveEvent<InterstitialDestination> = SingleLiveEvent()

    /**
     * Public and mutable, so it can be reassigned after construction; init assigns it on both
     * branches.
     */
    var interstitialState : InterstitialState

    /**
     * The LiveData fields above are declared before init, so anything initialize reads from this
     * context already has a value.
     */
    init {
        // Because of the safe call, a missing interstitials app state gives null and takes the
        // else branch.
        val offerInterstitialState = brandTranslator.getOfferInterstitialsAppState(store.state)?.offerInterstitialState
        if (offerInterstitialState == OfferInterstitialState.OUT_ENDED) {
            // On this branch initialize is never called.
            interstitialState = WaitForAffiliateToReturnInterstitialState()
        } else {
            // The state is assigned before it is initialized
            interstitialState = InitialInterstitialState()
            interstitialState.initialize(this)
        }
    }
}
