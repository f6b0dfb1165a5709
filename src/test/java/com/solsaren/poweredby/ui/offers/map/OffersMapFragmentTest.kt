package com.solsaren.poweredby.ui.offers.map

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solsaren.poweredby.R
import com.solsaren.poweredby.location.PoweredByLocationUtils
import com.solsaren.poweredby.ui.offers.OffersGoogleMapFragment
import com.solsaren.poweredby.ui.offers.OffersViewModel
import com.solsaren.poweredby.ui.tracking.ImpressionTrackerManagerFactory
import dosh.cae.CAEImpressionsTracker
import dosh.cae.CAETestRig
import dosh.cae.analytics.AnalyticsProvidersDAO
import dosh.cae.analytics.OffersAnalyticsService
import dosh.cae.analytics.StateAnalyticsService
import dosh.core.Location
import dosh.core.arch.redux.translator.PoweredByFeedTranslator
import dosh.core.arch.redux.translator.PoweredByOffersTranslator
import dosh.core.arch.utils.GlobalPreferencesImpl
import dosh.core.deeplink.DeepLinkAction
import dosh.core.redux.PoweredByAppReducer
import dosh.core.redux.PoweredByReduxBuilder
import dosh.core.redux.action.FeedAction
import dosh.core.redux.action.OffersActions
import dosh.core.redux.action.OffersLocationSearchAction
import dosh.core.redux.appstate.PoweredByAppState
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.rekotlin.Action
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import rx.schedulers.Schedulers

/**
 * The offers map as the nav graph opens it: it searches around the place the deep link set, shows
 * the store's title and the no-results panel, and tells the store when the user leaves. No map
 * arrives under Robolectric, as on a device without the maps runtime.
 */
@RunWith(RobolectricTestRunner::class)
class OffersMapFragmentTest {
    private val rig = CAETestRig()
    private val feed = DeepLinkAction.FeedNavigation.MAIN_FEED
    private val dispatched = mutableListOf<Action>()
    private val store = PoweredByReduxBuilder.build(PoweredByAppReducer(), PoweredByAppState(), listOf(
        { _, _ -> { next -> { action -> dispatched.add(action); next(action) } } }
    ))
    private val viewModels = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = OffersViewModel(store, rig.app, GlobalPreferencesImpl(rig.app),
            CAEImpressionsTracker(rig.provider), OffersAnalyticsService(AnalyticsProvidersDAO(emptyList())), null,
            PoweredByOffersTranslator(), PoweredByFeedTranslator(), Schedulers.immediate()) as T
    }
    private val screens = object : FragmentFactory() {
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment = when (className) {
            OffersMapFragment::class.java.name -> OffersMapFragment(StateAnalyticsService(AnalyticsProvidersDAO(emptyList())), EventBus(),
                PoweredByLocationUtils(), viewModels, ImpressionTrackerManagerFactory(CAEImpressionsTracker(rig.provider), rig.provider))
            OffersGoogleMapFragment::class.java.name -> OffersGoogleMapFragment(viewModels)
            else -> super.instantiate(classLoader, className)
        }
    }

    @After
    fun tearDown() = rig.close()

    @Test
    fun opensSearchesShowsNoResultsAndTellsTheStoreWhenLeft() {
        store.dispatch(FeedAction.Refresh(feed))
        store.dispatch(OffersLocationSearchAction.ShowOfferMapAction(feed, "Nearby", null, null, Location(30.0, -97.0)))
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val manager = controller.get().supportFragmentManager.apply { fragmentFactory = screens }
        val fragment = screens.instantiate(javaClass.classLoader!!, OffersMapFragment::class.java.name).apply {
            arguments = OffersMapFragmentArgs.Builder(feed).build().toBundle()
        }
        manager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(OffersActions.MapVenues(null, null, Location(30.0, -97.0)), dispatched.last())
        val view = fragment.requireView()
        assertEquals("Nearby", view.findViewById<TextView>(R.id.title).text.toString())

        store.dispatch(OffersActions.MapVenuesResponse(emptyList()))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.noResults).visibility)

        controller.pause().stop().destroy()
        assertEquals(OffersActions.MapExited, dispatched.last())
    }
}
