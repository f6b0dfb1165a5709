/*
 * Converts deep-link taps from the restrictions modal into store actions.
 */
package com.solsaren.poweredby.ui.brand.restrictions

import androidx.lifecycle.ViewModel

import dosh.core.deeplink.DeepLinkAction
import dosh.core.model.brand.OfferSelectionSource
import dosh.core.redux.action.OfferInterstitialActions
import dosh.core.redux.appstate.BaseAppState

import javax.inject.Inject

import org.rekotlin.StoreType

internal class OfferRestrictionsViewModel @Inject constructor(
    private val store: StoreType<out BaseAppState>
): ViewModel() {

    fun onDeepLinkActionTriggered(deepLinkAction: DeepLinkAction) {
        if (deepLinkAction is DeepLinkAction.OfferInterstitials) {
            // Only OfferInterstitials deep links are dispatched, tagged with RESTRICTIONS as their
            // source, and every other action is ignored.
            store.dispatch(OfferInterstitialActions.OfferSelected(offerInterstitialsDeepLink = deepLinkAction, source = OfferSelectionSource.RESTRICTIONS))
        }
    }

}
