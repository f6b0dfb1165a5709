/*
 * Card-linking view model for the powered-by SDK. It forwards every constructor argument unchanged
 * to LinkCardViewModel and changes only what happens after a card is linked.
 */
package com.solsaren.poweredby.ui.common.nav

import android.app.Application

import androidx.fragment.app.FragmentActivity

import com.solsaren.poweredby.PoweredByDosh
import com.solsaren.poweredby.ui.cardlinking.LinkCardViewModel

import dosh.cae.CAEAnalyticsService
import dosh.cae.analytics.CardLinkingAnalyticsService
import dosh.core.SupportedCallbacksManager
import dosh.core.arch.redux.translator.FeatureTranslator
import dosh.core.arch.redux.translator.LinkCardTranslator
import dosh.core.arch.redux.translator.TravelTranslator
import dosh.core.arch.utils.IGlobalPreferences
import dosh.core.redux.appstate.PoweredByAppState

import org.rekotlin.StoreType

class PoweredbyLinkCardViewModel(
    application: Application,
    store: StoreType<out PoweredByAppState>,
    globalPreferences: IGlobalPreferences,
    cardLinkingAnalyticsService: CardLinkingAnalyticsService,
    caeAnalyticsService: CAEAnalyticsService,
    featureTranslator: FeatureTranslator,
    linkCardTranslator: LinkCardTranslator,
    travelTranslator: TravelTranslator,
) : LinkCardViewModel(application,
    store,
    globalPreferences,
    cardLinkingAnalyticsService,
    caeAnalyticsService = caeAnalyticsService,
    featureTranslator,
    linkCardTranslator,
    travelTranslator) {

    /**
     * This replaces the base handling without calling super. When the host app supports the
     * card_link_success callback, the callback is fired with no payload. If the instance, its
     * dependencies, the handler or the callback interface is missing, the call does nothing.
     */
    override fun onCardLinked(activity: FragmentActivity) {
        if (SupportedCallbacksManager.isSdkCallbackSupported("card_link_success"))
            PoweredByDosh.instance?.dependencies?.deepLinkHandler?.doshCallbackInterface?.onCallBackTrigger("card_link_success", null)
    }
}
