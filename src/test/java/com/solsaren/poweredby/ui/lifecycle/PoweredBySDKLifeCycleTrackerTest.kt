/*
 * Drives the SDK entry point and the rewards activity under Robolectric, then checks both places
 * the lifecycle tracker writes to. The first is its SharedPreferences, whose state and experience
 * stored() reads back as one string. The second is the LIFECYCLE events inside the batches the
 * analytics endpoint receives. setUp swaps RxJava's computation scheduler for a TestScheduler, so
 * the dispatcher only flushes when lifecycle() advances virtual time. tearDown resets the hooks
 * before closing the rig and the endpoint.
 */
package com.solsaren.poweredby.ui.lifecycle

import android.content.Context
import android.content.Intent
import com.solsaren.poweredby.PoweredByTestRig
import com.solsaren.poweredby.ui.PoweredByFeedActivity
import dosh.cae.CAEDispatcher
import dosh.cae.CAEEndpointStandIn
import dosh.core.awaitMainThread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rx.plugins.RxJavaHooks
import rx.schedulers.TestScheduler
import java.util.concurrent.TimeUnit

/**
 * The SDK's launch and dismiss events: one launch when the host opens the rewards screens, one
 * dismiss when the rewards activity goes away for good (a rotation is no dismissal), sent to the
 * analytics endpoint stand-in and kept in the tracker's preferences.
 */
@RunWith(RobolectricTestRunner::class)
class PoweredBySDKLifeCycleTrackerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val analytics = CAEEndpointStandIn()
    private val clock = TestScheduler()
    private lateinit var rig: PoweredByTestRig

    @Before
    fun setUp() {
        // This is set before the rig is built, so any computation scheduler the SDK fetches while
        // being set up is already the virtual clock.
        RxJavaHooks.setOnComputationScheduler { clock }
        // The rig gets the endpoint's origin, so the SDK's analytics batches go to this test's
        // endpoint.
        rig = PoweredByTestRig(analytics.origin)
    }

    @After
    fun tearDown() {
        RxJavaHooks.reset()
        rig.close()
        analytics.close()
    }

    /** Lets the first flush delay pass; the lifecycle events the endpoint has received by then. */
    private fun lifecycle(expected: Int): List<String> {
        fun received() = analytics.batches.flatMap { it.getAsJsonArray("events").map { e -> e.asJsonObject } }
            .filter { it["type"].asString == "LIFECYCLE" }
        // Each pass of the block advances the clock by the dispatcher's initial delay and reports
        // whether enough lifecycle events have arrived. awaitMainThread decides from that result
        // when to stop.
        awaitMainThread {
            clock.advanceTimeBy(CAEDispatcher.INITIAL_DELAY_SECONDS.toLong(), TimeUnit.SECONDS)
            received().size >= expected
        }
        // Each event is reduced to "state experience". For example, a body with state SDK_LAUNCH
        // and metadata experience offers becomes "SDK_LAUNCH offers".
        return received().map {
            val body = it["body"].asJsonObject
            "${body["state"].asString} ${body["metadata"].asJsonObject["experience"].asString}"
        }
    }

    private fun stored() = app.getSharedPreferences("powered-by-sdk-lifecycle-tracker", Context.MODE_PRIVATE)
        .let { "${it.getString("state", null)} ${it.getString("experience", null)}" }

    @Test
    fun launchOnceThenDismissWhenTheRewardsActivityFinishes() {
        rig.dosh.showDoshRewards(app)
        // The second call must not add a launch, because the final check expects exactly one
        // SDK_LAUNCH.
        rig.dosh.showDoshRewards(app)
        assertEquals("launched offers", stored())
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(PoweredByFeedActivity::class.java.name, intent.component!!.className)

        val controller = Robolectric.buildActivity(PoweredByFeedActivity::class.java, intent).setup()
        // recreate() destroys and rebuilds the activity as a configuration change does. The stored
        // state staying "launched" shows this is not counted as a dismissal.
        controller.recreate()
        assertEquals("launched offers", stored())
        // This is a real finish, and only now does the state flip to dismissed.
        controller.pause().stop().destroy()
        assertEquals("dismissed offers", stored())

        assertEquals(listOf("SDK_LAUNCH offers", "SDK_DISMISS offers"), lifecycle(2))
    }

    @Test
    fun aRewardsActivityRestoredInANewProcessStillReportsItsDismissal() {
        // An earlier process launched the rewards screens; the system brings their activity back.
        app.getSharedPreferences("powered-by-sdk-lifecycle-tracker", Context.MODE_PRIVATE).edit()
            .putString("state", "launched").putString("experience", "offers").commit()
        // The activity is built without showDoshRewards, so the dismissal can only come from the
        // preferences written just above. lifecycle(1) then shows that no launch event is sent for
        // it.
        Robolectric.buildActivity(PoweredByFeedActivity::class.java, Intent(app, PoweredByFeedActivity::class.java))
            .setup().pause().stop().destroy()
        assertEquals("dismissed offers", stored())
        assertEquals(listOf("SDK_DISMISS offers"), lifecycle(1))
    }
}
