/*
 * Drives OffersWidget inside Robolectric activities wired to PoweredByTestRig, and records every
 * store dispatch so a test can check both the actions a widget sends and the layer it shows.
 * host() builds a themed activity holding one configured widget and idles the looper. awaitVisible
 * then waits on the main thread for a given layer, because loading finishes off the main thread.
 * Widgets built later in the same test run against the same rig, and the later-widget tests rely
 * on the offers that earlier widgets already loaded.
 */
package com.solsaren.poweredby.ui.widget

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.solsaren.poweredby.PoweredByTestRig
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.boost.BoostToggle
import com.solsaren.poweredby.ui.common.DoshSegmentedController
import dosh.core.arch.redux.action.PoweredByOffersWidgetAction
import dosh.core.awaitMainThread
import dosh.core.redux.action.BoostAction
import dosh.core.redux.recordDispatches
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The offers widget a host puts in its own screen, against the rewards API stand-in: loading, then
 * the offers not yet active (at most three); a boost in a row activates that offer; once all are
 * active the widget is empty and its button opens the program education; when the API cannot be
 * reached it shows the error, whose button fetches again.
 */
@RunWith(RobolectricTestRunner::class)
class OffersWidgetTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own rig, which tearDown
     * closes.
     */
    private val rig = PoweredByTestRig()
    /**
     * Recording starts when the test class is constructed, before any widget exists, so the load
     * action a widget dispatches on attach is captured.
     */
    private val dispatched = rig.dosh.dependencies.store.recordDispatches()

    @After
    fun tearDown() = rig.close()

    private fun host(): Pair<AppCompatActivity, OffersWidget> {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup() so that it is in place when the activity is created and
        // the widget is inflated in it.
        controller.get().setTheme(R.style.PoweredBy_Default_Main)
        val activity = controller.setup().get()
        val widget = OffersWidget(activity).apply {
            setConfiguration(DoshOffersWidgetConfiguration().apply { style = Style.VerticalList })
        }
        // The widget is the whole content view, full width and only as tall as its content.
        activity.setContentView(widget, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // Idling runs the work the widget posts on attach before the test looks at dispatches or
        // layers.
        shadowOf(Looper.getMainLooper()).idle()
        return activity to widget
    }

    /**
     * Polls on the main thread until the view with this id is visible. The id must exist inside
     * the widget, or findViewById returns null and the call throws.
     */
    private fun awaitVisible(widget: View, id: Int) = awaitMainThread { widget.findViewById<View>(id).visibility == View.VISIBLE }

    @Test
    fun offersThenBoostsThenEmptyOpensProgramEducation() {
        val (_, widget) = host()
        // The first widget action recorded is the load for "main-widget-id", the id used by the
        // default configuration.
        assertEquals(PoweredByOffersWidgetAction.LoadOffersWidget("main-widget-id"),
            dispatched.first { it is PoweredByOffersWidgetAction })
        awaitVisible(widget, R.id.offersLayer)
        val rows = widget.findViewById<RecyclerView>(R.id.offersRecyclerView)
        assertEquals(3, rows.adapter!!.itemCount)
        assertEquals("See all offers", widget.findViewById<TextView>(R.id.offersButton).text.toString())

        for (i in 0 until 3) {
            // Measuring with 0,0 (UNSPECIFIED) and laying out 3000 px tall gives room for all
            // three holders, so findViewHolderForAdapterPosition finds position i. This is redone
            // on each pass because a click may rebind rows.
            rows.measure(0, 0)
            rows.layout(0, 0, 1080, 3000)
            val toggle = rows.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<BoostToggle>(R.id.boostToggle)
            // Clicking segment 0 of the row's segmented control boosts that offer, and each click
            // adds exactly one Activation dispatch.
            toggle.findViewById<DoshSegmentedController>(R.id.segmentedController).getChildAt(0).performClick()
            assertEquals(i + 1, dispatched.filterIsInstance<BoostAction.Activation>().size)
        }
        // Three distinct activation ids show that each click activated a different offer, not the
        // same one three times.
        assertEquals(3, dispatched.filterIsInstance<BoostAction.Activation>().map { it.offerItemActivationDetails.activationId }.toSet().size)
        // Waits until the rewards API has served three ActivateOfferItem calls, so that the next
        // widget's load sees every offer already active.
        awaitMainThread { rig.rewards.operations.count { it == "ActivateOfferItem" } >= 3 }

        // A widget opened later finds every offer active.
        val (activity, later) = host()
        awaitVisible(later, R.id.emptyLayer)
        assertEquals("You're all set", later.findViewById<TextView>(R.id.emptyTitleTextView).text.toString())
        later.findViewById<TextView>(R.id.emptyButton).performClick()
        // Idling commits the fragment transaction the empty button started, so the fragment can be
        // found by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val education = activity.supportFragmentManager.findFragmentByTag("DoshProgramEducationFragment")!!
        // The fragment receives the alert to show as its "alertId" argument.
        assertEquals("sdk-how-cash-back-offers-work", education.requireArguments().getString("alertId"))
        val steps = education.requireView().findViewById<RecyclerView>(R.id.programEducationContent)
        // The education steps load asynchronously, so the test waits for any to appear before
        // counting all three.
        awaitMainThread { steps.adapter!!.itemCount > 0 }
        assertEquals(3, steps.adapter!!.itemCount)
        assertEquals("How cash back offers work", education.requireView().findViewById<TextView>(R.id.programEducationTitle).text.toString())
    }

    @Test
    fun aWidgetInflatedFromXmlWhileTheSharedModelIsLoadedRendersIt() {
        val (activity, first) = host()
        awaitVisible(first, R.id.offersLayer)
        // Builds the attributes XML inflation would pass, choosing the vertical list through
        // dosh_widgetStyle instead of setConfiguration.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.dosh_widgetStyle, "verticalList").build()
        val inflated = OffersWidget(activity, attrs)
        // No wait or idle here: because the model is already loaded, the offers layer must be
        // visible as soon as the constructor returns.
        assertEquals(View.VISIBLE, inflated.findViewById<View>(R.id.offersLayer).visibility)
    }

    @Test
    fun aWidgetCreatedInCodeWhileTheSharedModelIsLoadedRendersItOnceConfigured() {
        val (activity, first) = host()
        awaitVisible(first, R.id.offersLayer)
        val second = OffersWidget(activity).apply { setConfiguration(DoshOffersWidgetConfiguration().apply { style = Style.VerticalList }) }
        // Likewise visible as soon as setConfiguration returns, without idling the looper.
        assertEquals(View.VISIBLE, second.findViewById<View>(R.id.offersLayer).visibility)
    }

    @Test
    fun unreachableApiShowsTheErrorWhoseButtonFetchesAgain() {
        // Closing the rewards API before any widget exists makes the first fetch fail.
        rig.rewards.close()
        val (_, widget) = host()
        awaitVisible(widget, R.id.errorLayer)
        widget.findViewById<TextView>(R.id.errorButton).performClick()
        // The button dispatches FetchOffersWidget for the same widget id, with true as its second
        // argument.
        assertEquals(PoweredByOffersWidgetAction.FetchOffersWidget("main-widget-id", true), dispatched.last { it is PoweredByOffersWidgetAction.FetchOffersWidget })
        // The loading view shows at once, before the new fetch has failed.
        assertEquals(View.VISIBLE, widget.findViewById<View>(R.id.offersLoadingView).visibility)
        // With the API still closed, the second fetch fails too and the widget returns to the
        // error layer.
        awaitVisible(widget, R.id.errorLayer)
    }
}
