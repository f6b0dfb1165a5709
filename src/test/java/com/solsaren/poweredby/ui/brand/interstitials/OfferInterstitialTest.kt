/*
 * Exercises the offer interstitial through its view model and, in one test, through the fragment
 * on the SDK's store. An OfferSelected dispatch puts the link into state, and a view model built
 * afterwards reads it to show the outbound rules. Either the out animation or the confirm button
 * then sends the user to the partner link, and on resume after the return the view model shows the
 * inbound terms. A saved preference decides whether the rules need a button, and recorded
 * dispatches let the tests count the actions the screen sends.
 */
package com.solsaren.poweredby.ui.brand.interstitials

import android.os.Looper
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.solsaren.poweredby.PoweredByTestRig
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.brand.restrictions.OfferRestrictionsViewModel
import dosh.cae.analytics.AnalyticsProvidersDAO
import dosh.cae.analytics.OffersAnalyticsService
import dosh.core.arch.redux.translator.PoweredByBrandTranslator
import dosh.core.arch.utils.GlobalPreferencesImpl
import dosh.core.deeplink.DeepLinkAction
import dosh.core.model.brand.OfferInterstitialState
import dosh.core.model.brand.OfferInterstitials
import dosh.core.model.brand.OfferSelectionSource
import dosh.core.redux.PoweredByAppReducer
import dosh.core.redux.PoweredByReduxBuilder
import dosh.core.redux.action.OfferInterstitialActions
import dosh.core.redux.appstate.PoweredByAppState
import dosh.core.redux.recordDispatches
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The interstitial flow as the screen drives it: rules out, acknowledgment, the partner link,
 * and on return the terms, whose acknowledgment tells the store the user is back.
 */
@RunWith(RobolectricTestRunner::class)
class OfferInterstitialTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A store with no middleware, so dispatched actions change state only through the reducer.
     */
    private val store = PoweredByReduxBuilder.build(PoweredByAppReducer(), PoweredByAppState(), emptyList())
    /**
     * Records every action dispatched to this store from this point on, in order.
     */
    private val dispatched = store.recordDispatches()
    /**
     * Backed by the application context; the acknowledgment flag saved here is the one the view
     * model reads.
     */
    private val preferences = GlobalPreferencesImpl(app)
    private val redirect = DeepLinkAction.WebLink("https://partner.example/shop")

    /**
     * Built fresh on each call, so each view model reads whatever state the store holds at that
     * moment.
     */
    private fun viewModel() = OfferInterstitialViewModel(app, store, PoweredByBrandTranslator(), preferences,
        OffersAnalyticsService(AnalyticsProvidersDAO(emptyList())))

    /**
     * Holds both an inbound part, whose title and terms show on return, and an outbound part,
     * whose title shows first and whose two rules fill the rules container.
     */
    private val link = DeepLinkAction.OfferInterstitials("raw", null, "https://logo.example/a.png", OfferInterstitials(
        OfferInterstitials.In("Welcome back", "Terms:", "No returns", "Got it"),
        OfferInterstitials.Out("Leaving", "Do:", "Done", listOf("Use your card", "Shop"), "Continue")),
        redirect)

    /**
     * The view model reads the selected link from state when it is built, so this dispatch has to
     * come first.
     */
    private fun selectOffer() = store.dispatch(OfferInterstitialActions.OfferSelected(link, OfferSelectionSource.RESTRICTIONS))

    @Test
    fun acknowledgedOnceGoesStraightToThePartnerAndAReopenedScreenWaitsForTheReturn() {
        // A saved false flag means the rules were already acknowledged, so no confirm button is
        // shown.
        preferences.save("dosh_ack_button", false)
        selectOffer()
        val vm = viewModel()
        assertNull(vm.uiModelLiveData.value!!.buttonText)
        // With no button, finishing the out animation is what sends the user on to the partner
        // link.
        vm.onOutAnimationFinished()
        assertEquals(InterstitialDestination.DeepLink(redirect), vm.destinationLiveData.value)
        vm.onNavigationHandled()

        // A view model built after the navigation starts with no UI model and waits for the
        // return; only onResume brings up the terms.
        val reopened = viewModel()
        assertNull(reopened.uiModelLiveData.value)
        reopened.onResume()
        assertEquals(Content.TermsOfService("No returns"), reopened.uiModelLiveData.value!!.content)
    }

    @Test
    fun theScreenShowsTheRulesThenTheTermsWhenTheUserComesBack() = PoweredByTestRig().use { rig ->
        // The screen as the SDK's fragment factory builds it, on the SDK's store.
        val store = rig.dosh.dependencies.store
        val dispatched = store.recordDispatches()
        store.dispatch(OfferInterstitialActions.OfferSelected(link, OfferSelectionSource.RESTRICTIONS))
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // Built by the SDK's fragment factory, so the fragment gets the rig's store and
        // dependencies.
        val screen = rig.dosh.dependencies.fragmentFactory.instantiate(javaClass.classLoader!!, OfferInterstitialFragment::class.java.name)
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val view = screen.requireView()
        assertEquals("Leaving", view.findViewById<TextView>(R.id.titleTV).text.toString())
        // The container holds one child per outbound rule.
        assertEquals(2, view.findViewById<ViewGroup>(R.id.rulesContainer).childCount)

        // Five seconds of looper time lets any entry animation finish before checking that the
        // state has not moved on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // the rules wait for their acknowledgment before the partner opens
        assertEquals(OfferInterstitialState.OUT_STARTED, store.state.offersInterstitialAppState.offerInterstitialState)
        view.findViewById<Button>(R.id.confirmButton).performClick()
        assertEquals(OfferInterstitialState.OUT_ENDED, store.state.offersInterstitialAppState.offerInterstitialState)
        // Confirming the rules saves the flag as false, which is what lets a later visit skip the
        // button.
        assertFalse(preferences.get("dosh_ack_button", true))

        // Pausing and resuming the activity acts as the user's return from the partner, which
        // switches the screen to its inbound content.
        controller.pause().resume()
        assertEquals("Welcome back", view.findViewById<TextView>(R.id.titleTV).text.toString())
        assertEquals("No returns", view.findViewById<TextView>(R.id.termsOfService).text.toString())
        // acknowledging the terms tells the store once that the user is back, and closes the screen
        view.findViewById<Button>(R.id.confirmButton).run { performClick(); performClick() }
        // Two clicks but only one dispatch: the second click must not send
        // ComingBackFromInterstitial again.
        assertEquals(1, dispatched.count { it == OfferInterstitialActions.ComingBackFromInterstitial })
        // Drained first, so any pending close work has run before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun restrictionsButtonPreparesTheInterstitialOnlyForAnInterstitialLink() {
        val restrictions = OfferRestrictionsViewModel(store)
        restrictions.onDeepLinkActionTriggered(redirect)
        // A plain web link is not an interstitial link, so nothing is dispatched.
        assertEquals(0, dispatched.size)
        restrictions.onDeepLinkActionTriggered(link)
        assertEquals(OfferInterstitialActions.OfferSelected(link, OfferSelectionSource.RESTRICTIONS), dispatched.single())
        // A view model built after the dispatch shows the outbound title, which shows the
        // selection reached state.
        assertEquals("Leaving", viewModel().uiModelLiveData.value!!.title)
    }

    @Test
    fun withoutInterstitialsTheScreenCloses() {
        // With nothing selected in state, the view model asks to close the screen straight away.
        assertEquals(true, viewModel().closeScreenLiveData.value)
    }
}
