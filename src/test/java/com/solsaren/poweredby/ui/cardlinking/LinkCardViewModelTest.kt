/*
 * Checks card submission through the view model. Tokenizing first dispatches a request for the
 * processor configuration. Once the success action delivers a client token, the card is tokenized
 * and a LinkCard action is dispatched carrying the resulting nonce. CAETestRig supplies the
 * analytics provider and is closed by use when the test ends.
 */
package com.solsaren.poweredby.ui.cardlinking

import androidx.fragment.app.Fragment
import dosh.cae.CAEAnalyticsService
import dosh.cae.CAETestRig
import dosh.cae.analytics.AnalyticsProvidersDAO
import dosh.cae.analytics.CardLinkingAnalyticsService
import dosh.core.arch.redux.translator.PoweredByFeatureTranslator
import dosh.core.arch.redux.translator.PoweredByTravelTranslator
import dosh.core.arch.utils.GlobalPreferencesImpl
import dosh.core.model.Braintree
import dosh.core.model.BraintreeConfigurationResponse
import dosh.core.model.CardLinkConfiguration.Rule.BINMatch
import dosh.core.model.CardModel
import dosh.core.model.DoshCardMatch
import dosh.core.redux.PoweredByAppReducer
import dosh.core.redux.PoweredByReduxBuilder
import dosh.core.redux.action.CardVaultingAction
import dosh.core.redux.action.LinkCard
import dosh.core.redux.appstate.PoweredByAppState
import dosh.core.redux.recordDispatches
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LinkCardViewModelTest {

    @Test
    fun submittedCardIsTokenizedByTheVaultAndLinkedByItsNonce() = CAETestRig().use { cae ->
        val store = PoweredByReduxBuilder.build(PoweredByAppReducer(), PoweredByAppState(), emptyList())
        val dispatched = store.recordDispatches()
        val app = RuntimeEnvironment.getApplication()
        // Every dependency is a real one, and the analytics provider list is empty, so tracking
        // records nothing.
        val viewModel = LinkCardViewModel(
            app, store, GlobalPreferencesImpl(app), CardLinkingAnalyticsService(AnalyticsProvidersDAO(emptyList())),
            CAEAnalyticsService(cae.provider), PoweredByFeatureTranslator(), PoweredByCardLinkTranslator(),
            PoweredByTravelTranslator()
        )
        // Every field is filled, so the card is complete: number, expiry, CVV and zip.
        val card = CardModel(DoshCardMatch(BINMatch.FULL_MATCH), "4111 1111 1111 1111", "12/30", "123", "12345")

        // Before any configuration arrives, the only visible effect is the fetch request checked
        // next.
        viewModel.tokenizeCard(Fragment(), card, viewModel::onCardSubmitted, viewModel::onCardTokenizationError)
        assertEquals(CardVaultingAction.FetchBraintreeConfiguration, dispatched.last())

        // The processor token the card-vaulting middleware would fetch from the server.
        store.dispatch(CardVaultingAction.FetchBraintreeConfigurationSuccess(BraintreeConfigurationResponse(Braintree("token-1"))))
        // single() fails unless exactly one LinkCard was dispatched after the success action, and
        // the nonce must be non-null with the checked prefix.
        assertTrue(dispatched.filterIsInstance<LinkCard>().single().cardNonce!!.startsWith("tokencc_"))
    }
}
