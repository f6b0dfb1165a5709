/*
 * Drives one BoostToggle in three steps: bind it, click the first child of its segmented
 * controller, then drain the main looper. The listener's callbacks are recorded in order. Text and
 * alpha of child views are read straight from the toggle, and animating reports whether a boost
 * animation is still running. The tests rely on the order bind, tap, finish.
 */
package com.solsaren.poweredby.ui.boost

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.DoshSegmentedController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The boost toggle: a tap runs the boost animation into the boosted cash back; a rebind of the
 * animating activation waits for the animation; locked-in cash back shows no toggle.
 */
@RunWith(RobolectricTestRunner::class)
class BoostToggleTest {
    private val toggle = BoostToggle(RuntimeEnvironment.getApplication())
    private val events = mutableListOf<String>()
    /**
     * Appends to events, so tests check both which callbacks ran and in what order: started on the
     * tap, finished when the animation ends.
     */
    private val listener = object : BoostToggle.BoostListener {
        override fun onBoostStarted() {
            events += "started"
        }

        override fun onBoostAnimationFinished() {
            events += "finished"
        }
    }

    private fun text(id: Int) = toggle.findViewById<TextView>(id).text.toString()

    private fun alpha(id: Int) = toggle.findViewById<View>(id).alpha

    /**
     * Clicks the segmented controller's first child, which is the only tap these tests make.
     */
    private fun tap() = toggle.findViewById<DoshSegmentedController>(R.id.segmentedController).getChildAt(0).performClick()

    /**
     * Two seconds of main-looper time is taken to cover every boost animation.
     */
    private fun finishAnimations() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    @Test
    fun tapBoostsIntoTheBoostedCashBack() {
        toggle.bindAsBoostable("2%", "5%", newActivationId = "act-1", boostListener = listener, label = "cash back")
        assertEquals("2%", text(R.id.leftTab))
        assertEquals("5%", text(R.id.rightTab))
        assertEquals("Tap to boost", text(R.id.tapToBoostLabel))
        // Before the tap, the final cash back view is present but fully transparent.
        assertEquals(0f, alpha(R.id.cashbackValue))

        tap()
        assertTrue(toggle.animating)
        assertEquals(listOf("started"), events)

        // After the animation the roles swap: the final cash back is opaque and the switch
        // container is transparent.
        finishAnimations()
        assertFalse(toggle.animating)
        assertEquals(listOf("started", "finished"), events)
        assertEquals("5%", text(R.id.cashbackValue))
        assertEquals("cash back", text(R.id.finalCashbackLabel))
        assertEquals(1f, alpha(R.id.cashbackValue))
        assertEquals(0f, alpha(R.id.switchContainer))
    }

    @Test
    fun rebindOfTheAnimatingActivationWaitsForTheAnimation() {
        // With no current cash back, the label reads Tap to activate rather than Tap to boost.
        toggle.bindAsBoostable(null, "5%", newActivationId = "act-1", boostListener = listener)
        assertEquals("Tap to activate", text(R.id.tapToBoostLabel))
        tap()

        // This bind uses the same activation id as the running animation, so its values are held:
        // the right tab still shows the old 5%.
        toggle.bindAsBoostable("5%", "8%", newActivationId = "act-1", boostListener = listener)
        assertEquals("5%", text(R.id.rightTab))

        // Once the animation ends, the held bind is applied: the tabs move to 5% and 8%, and the
        // switch shows again.
        finishAnimations()
        assertEquals("5%", text(R.id.leftTab))
        assertEquals("8%", text(R.id.rightTab))
        assertEquals(1f, alpha(R.id.switchContainer))
    }

    @Test
    fun lockedInCashBackIgnoresTaps() {
        // No boostable pair is given, so the final value shows at once and the switch stays
        // hidden.
        toggle.bindAsCashBack("7%", newActivationId = "act-2", label = "cash back")
        assertEquals("7%", text(R.id.cashbackValue))
        assertEquals(1f, alpha(R.id.cashbackValue))

        tap()
        finishAnimations()

        // The tap started no animation, and the switch never became visible.
        assertFalse(toggle.animating)
        assertEquals(0f, alpha(R.id.switchContainer))
    }
}
