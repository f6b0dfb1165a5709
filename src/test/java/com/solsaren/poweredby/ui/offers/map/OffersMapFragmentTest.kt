/*
 * Builds the offers map fragment through the SDK's fragment factory inside a plain
 * FragmentActivity and checks what it dispatches and shows. The steps run in order: the store is
 * seeded with a feed refresh and an offers-map action, then the factory is set on the fragment
 * manager. Only then is the fragment added with its navigation args, and the main looper is idled
 * before reading the first search. Destroying the activity at the end must leave MapExited as the
 * store's last action.
 */
package com.solsaren.poweredby.ui.offers.map

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.solsaren.poweredby.PoweredByTestRig
import com.solsaren.poweredby.R
import dosh.core.Location
import dosh.core.awaitMainThread
import dosh.core.deeplink.DeepLinkAction
import dosh.core.redux.action.FeedAction
import dosh.core.redux.action.OffersActions
import dosh.core.redux.action.OffersLocationSearchAction
import dosh.core.redux.recordDispatches
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The offers map as the SDK's fragment factory builds it, against the rewards API stand-in: it
 * searches around the place and in the categories the deep link set, shows the store's title and,
 * when no venue matches, the no-results panel, and tells the store when the user leaves. No map
 * arrives under Robolectric, as on a device without the maps runtime.
 */
@RunWith(RobolectricTestRunner::class)
class OffersMapFragmentTest {
    private val rig = PoweredByTestRig()
    private val dosh = rig.dosh
    private val feed = DeepLinkAction.FeedNavigation.MAIN_FEED
    /**
     * Recording starts at construction, before the test's own dispatches, so the list holds both
     * the test's actions and the fragment's.
     */
    private val dispatched = dosh.dependencies.store.recordDispatches()

    @After
    fun tearDown() = rig.close()

    @Test
    fun opensSearchesShowsNoResultsAndTellsTheStoreWhenLeft() {
        val store = dosh.dependencies.store
        store.dispatch(FeedAction.Refresh(feed))
        // As the deep-link handler does for an offers-map link; no venue of the seed is in this category.
        store.dispatch(OffersLocationSearchAction.ShowOfferMapAction(feed, "Nearby", listOf("travel"), null, Location(30.0, -97.0)))
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme is set before setup() so that the SDK's layouts inflate with its styles when
        // the activity is created.
        controller.get().setTheme(R.style.PoweredBy_Default_Main)
        controller.setup()
        val factory = dosh.dependencies.fragmentFactory
        // Setting the SDK factory on the manager lets it re-create the fragment with its
        // dependencies whenever it instantiates the fragment by class name.
        val manager = controller.get().supportFragmentManager.apply { fragmentFactory = factory }
        val fragment = factory.instantiate(javaClass.classLoader!!, PoweredByOffersMapFragment::class.java.name).apply {
            // The args carry only the feed; the title, categories and location come from the
            // ShowOfferMapAction already in the store.
            arguments = OffersMapFragmentArgs.Builder(feed).build().toBundle()
        }
        manager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Idling runs the posted work, so the fragment's first venues search is dispatched before
        // it is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(OffersActions.MapVenues(null, listOf("travel"), Location(30.0, -97.0)), dispatched.last { it is OffersActions.MapVenues })
        val view = fragment.requireView()
        assertEquals("Nearby", view.findViewById<TextView>(R.id.title).text.toString())

        // This waits for the search to come back empty, since no seeded venue is in the travel
        // category.
        awaitMainThread { view.findViewById<View>(R.id.noResults).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.noResults).visibility)

        // Destroying the host activity takes the fragment down with it, and MapExited must be the
        // very last action dispatched.
        controller.pause().stop().destroy()
        assertEquals(OffersActions.MapExited, dispatched.last())
    }
}
