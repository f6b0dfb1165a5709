package com.solsaren.poweredby.ui.cardlinking

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solsaren.poweredby.R
import dosh.cae.CAEAnalyticsService
import dosh.cae.CAETestRig
import dosh.cae.analytics.AnalyticsProvidersDAO
import dosh.cae.analytics.CardLinkingAnalyticsService
import dosh.cae.analytics.StateAnalyticsService
import dosh.core.arch.redux.translator.PoweredByFeatureTranslator
import dosh.core.arch.redux.translator.PoweredByTravelTranslator
import dosh.core.arch.utils.GlobalPreferencesImpl
import dosh.core.model.BasicAlert
import dosh.core.model.CardLinkConfiguration
import dosh.core.model.CardLinkConfiguration.Rule.BIN
import dosh.core.model.FormattedText
import dosh.core.redux.PoweredByAppReducer
import dosh.core.redux.PoweredByReduxBuilder
import dosh.core.redux.action.CardVaultingAction
import dosh.core.redux.action.FetchCardLinkConfigurationResponse
import dosh.core.redux.appstate.PoweredByAppState
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.rekotlin.Action
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LinkCardFragmentTest {

    @Test
    fun filledFormOffersSubmitWhichStartsVaulting() = CAETestRig().use { cae ->
        val dispatched = mutableListOf<Action>()
        val store = PoweredByReduxBuilder.build(PoweredByAppReducer(), PoweredByAppState(), listOf { _, _ ->
            { next -> { action -> dispatched += action; next(action) } }
        })
        val app = RuntimeEnvironment.getApplication()
        val analytics = AnalyticsProvidersDAO(emptyList())
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = LinkCardViewModel(
                app, store, GlobalPreferencesImpl(app), CardLinkingAnalyticsService(analytics), CAEAnalyticsService(cae.provider),
                PoweredByFeatureTranslator(), PoweredByCardLinkTranslator(), PoweredByTravelTranslator()
            ) as T
        }
        val fragment = PoweredByLinkCardFragment(factory, EventBus.getDefault(), StateAnalyticsService(analytics), CardLinkingAnalyticsService(analytics))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The configuration the card-link middleware would fetch from the server.
        store.dispatch(FetchCardLinkConfigurationResponse(CardLinkConfiguration(
            listOf(CardLinkConfiguration.Rule(listOf(BIN.Single("4", 16, 16, listOf(4, 8, 12))), true, null, 3, null, null)),
            CardLinkConfiguration.InvalidCard(BasicAlert("Card not supported", "Try another card", "OK"), null),
            CardLinkConfiguration.Terms(FormattedText("Terms", null, null))
        )))
        shadowOf(Looper.getMainLooper()).idle()

        val view = fragment.requireView()
        fun type(id: Int, text: String) = view.findViewById<EditText>(id).apply { requestFocus(); append(text) }
        type(R.id.cardNumberField, "4111111111111111")
        assertTrue(view.findViewById<EditText>(R.id.expirationDateField).hasFocus())
        assertEquals("1111", view.findViewById<EditText>(R.id.cardNumberField).text.toString())
        type(R.id.expirationDateField, "1230")
        type(R.id.cvvField, "123")
        type(R.id.zipCodeField, "12345")
        shadowOf(Looper.getMainLooper()).idle()

        val submit = view.findViewById<View>(R.id.submitButton)
        assertEquals(View.VISIBLE, submit.visibility)
        submit.performClick()
        assertEquals(CardVaultingAction.FetchBraintreeConfiguration, dispatched.last())
    }
}
