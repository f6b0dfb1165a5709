/*
 * Shows OfferSelectionFragment as a dialog over a plain AppCompatActivity with two offers at one
 * point, then checks its rows and its dismissal. show() initializes the SDK to get its view model
 * factory and adds the sheet under TAG. It then idles the main looper so the transaction and
 * inflation run, and lays out the RecyclerView by hand so every row gets a view holder. texts()
 * walks a row's view tree depth first and collects visible, non-empty TextView texts in child
 * order, so first() is the first such text in the row.
 */
package com.solsaren.poweredby.ui.offers.selection

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.solsaren.poweredby.PoweredByConfigurationProvider
import com.solsaren.poweredby.PoweredByDosh
import com.solsaren.poweredby.R
import dosh.cae.CAEProperties
import dosh.core.Location
import dosh.core.model.OffersMapMarkerData
import dosh.core.model.brand.BrandOfferNearbyDetails
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The sheet the offers map opens for several offers at one point, with the SDK's view models: one
 * row per offer and a close footer; choosing a row or closing dismisses it.
 */
@RunWith(RobolectricTestRunner::class)
class OfferSelectionFragmentTest {
    private val here = Location(39.8, -89.6)

    @Before
    fun setUp() {
        // The properties are set before each test and cleared afterwards, so these values are
        // present when show() initializes the SDK and do not carry into other tests in the same
        // JVM.
        System.setProperty(PoweredByConfigurationProvider.GRAPHQL_URL_PROPERTY, "http://127.0.0.1:9/")
        System.setProperty(CAEProperties.SERVER_PROPERTY, "http://127.0.0.1:9")
    }

    @After
    fun tearDown() {
        System.clearProperty(PoweredByConfigurationProvider.GRAPHQL_URL_PROPERTY)
        System.clearProperty(CAEProperties.SERVER_PROPERTY)
    }

    /**
     * All ids come from the one argument: offer("b1", ...) also yields the strings "v-b1" and
     * "o-b1". Every offer is placed at the same location, here.
     */
    private fun offer(id: String, name: String) = OffersMapMarkerData(id, name, null, here, null, "v-$id", BrandOfferNearbyDetails("o-$id", null))

    /**
     * Recurses through ViewGroups. A TextView that is not VISIBLE or has empty text adds nothing,
     * and neither does any other kind of view.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.visibility == View.VISIBLE && view.text.isNotEmpty()) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun show(): Pair<AppCompatActivity, RecyclerView> {
        val dosh = PoweredByDosh.initialize("test-market:line-app", RuntimeEnvironment.getApplication())
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.PoweredBy_Default_Main)
        val activity = controller.setup().get()
        OfferSelectionFragment(dosh.dependencies.viewModelFactory).apply {
            // Two offers and two locations are passed, one location for each offer in the same
            // order, both the same point.
            arguments = OfferSelectionFragment.buildArguments(arrayListOf(offer("b1", "Corner Coffee"), offer("b2", "Green Grocer")), arrayListOf(here, here))
        }.show(activity.supportFragmentManager, OfferSelectionFragment.TAG)
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag(OfferSelectionFragment.TAG) as OfferSelectionFragment
        val rows = sheet.requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            // measure(0, 0) passes UNSPECIFIED specs, since the value 0 encodes that mode. Laying
            // out at 1080 by 2000 pixels then gives all three rows room to be bound.
            measure(0, 0)
            layout(0, 0, 1080, 2000)
        }
        return activity to rows
    }

    @Test
    fun oneRowPerOfferAndAFooterThatCloses() {
        val (activity, rows) = show()
        // Two offers plus the close footer make three items.
        assertEquals(3, rows.adapter!!.itemCount)
        assertEquals("Corner Coffee", texts(rows.findViewHolderForAdapterPosition(0)!!.itemView).first())
        assertEquals("Green Grocer", texts(rows.findViewHolderForAdapterPosition(1)!!.itemView).first())
        rows.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<TextView>(R.id.text).apply {
            assertEquals("Close", text.toString())
            performClick()
        }
        // The dismissal is committed asynchronously, so the looper is idled before looking the
        // sheet up again.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag(OfferSelectionFragment.TAG))
    }

    @Test
    fun choosingAnOfferClosesTheSheet() {
        val (activity, rows) = show()
        // Clicking the second row's item view is enough to select its offer and close the sheet.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag(OfferSelectionFragment.TAG))
    }
}
