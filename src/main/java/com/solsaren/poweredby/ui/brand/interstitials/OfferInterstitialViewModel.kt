package com.solsaren.poweredby.ui.brand.interstitials

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import dosh.cae.analytics.OffersAnalyticsService
import dosh.core.arch.redux.translator.BrandTranslator
import dosh.core.arch.utils.IGlobalPreferences
import dosh.core.redux.action.OfferInterstitialActions
import dosh.core.redux.appstate.BaseAppState
import org.rekotlin.StoreType

/**
 * Forwards each UI event to the context's current state. The state decides what happens and may
 * replace itself on the context, so the same call can act differently as the flow moves on.
 */
class OfferInterstitialViewModel(
    application: Application,
    private val store: StoreType<out BaseAppState>,
    brandTranslator: BrandTranslator,
    iGlobalPreferences: IGlobalPreferences,
    offersAnalyticsService: OffersAnalyticsService
) : AndroidViewModel(application) {

    private var interstitialContext = InterstitialContext(
        application,
        store,
        brandTranslator,
        iGlobalPreferences,
        offersAnalyticsService)

    /**
     * This is called by the UI when the out animation
     * on interstitial view is finished.
     */
    internal fun onOutAnimationFinished() = interstitialContext.apply {
        interstitialState.onOutAnimationFinished(this)
    }

    val uiModelLiveData: LiveData<OfferInterstitialUIModel>
        get() = interstitialContext.uiModelLiveData

    val closeScreenLiveData: LiveData<Boolean>
        get() = interstitialContext.closeScreenLiveData

    val destinationLiveData: LiveData<InterstitialDestination?>
        get() = interstitialContext.destinationLiveData

    /**
     * Called by the interstitial UI
     */
    internal fun onAckButtonClicked() = interstitialContext.apply {
        interstitialState.onAckButtonClicked(this)
    }

    /**
     * Called by the UI when the onResume method is called on its fragment
     * to handle the case when we come back from the affiliate
     */
    internal fun onResume() = interstitialContext.apply {
        interstitialState.onResume(this)
    }

    override fun onCleared() {
        interstitialContext.apply {
            // Runs before super.onCleared(). In the terms-of-service state this still records the
            // acknowledgment and dispatches ComingBackFromInterstitial.
            interstitialState.onScreenDismissed(this)
        }
        super.onCleared()
    }

    /**
     * The UI calls this after acting on destinationLiveData, so the store learns the app is
     * leaving for the destination.
     */
    fun onNavigationHandled() {
        store.dispatch(OfferInterstitialActions.NavigatingOutFromInterstitial)
    }
}
