/*
 * Drives an ImpressionTrackerManager through a ScreenTracker whose visible items the test sets.
 * DateTimeUtils fixes Joda time, so each at() call places a sighting at an exact millisecond after
 * now. The manager comes from the factory with a CAEImpressionsTracker on the rig's provider.
 * onImpressionTracked collects each tracked id, and rig.sentEvents() shows what reached the
 * endpoint. onResume is called before the first at(), and tearDown restores the system clock so
 * fixed time does not leak into other tests.
 */
package com.solsaren.poweredby.ui.tracking

import dosh.cae.CAEImpressionsTracker
import dosh.cae.CAETestRig
import dosh.cae.event.ImpressionMetadata
import org.joda.time.DateTimeUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * An item on screen for a second is reported once, to the analytics endpoint stand-in, with the
 * signed-in user; shorter sightings are not; pausing reports what already met the second.
 */
@RunWith(RobolectricTestRunner::class)
class ImpressionTrackerManagerTest {

    /** Stands for a list on screen: the test says which items are visible. */
    class ScreenTracker : ImpressionViewTracker() {
        /**
         * Set by at() before each report, and returned as is by getVisibleImpressions.
         */
        var visible: List<ImpressionMetadata> = emptyList()
        override fun getVisibleImpressions() = visible
        override fun startTracking() = Unit
        override fun stopTracking() = Unit
    }

    private lateinit var rig: CAETestRig
    private val screen = ScreenTracker()
    private lateinit var manager: ImpressionTrackerManager
    private val tracked = mutableListOf<String>()
    private var now = 1_000_000L

    private val offerA = ImpressionMetadata("offer-a", "ContentFeedItemViewed", listOf("slot" to 1), null)
    private val offerB = ImpressionMetadata("offer-b", "ContentFeedItemViewed", listOf("slot" to 2), null)

    @Before
    fun setUp() {
        rig = CAETestRig()
        // The user is identified before the manager is built, so the sent event carries userId
        // user-7.
        rig.provider.identifyUser("user-7")
        DateTimeUtils.setCurrentMillisFixed(now)
        manager = ImpressionTrackerManagerFactory(CAEImpressionsTracker(rig.provider), rig.provider)
            .getImpressionTrackerManager(screen)
        manager.onImpressionTracked = { tracked += it }
    }

    @After
    fun tearDown() {
        DateTimeUtils.setCurrentMillisSystem()
        rig.close()
    }

    /** Moves the clock on, then the list reports what is on screen (as a scroll would). */
    private fun at(millis: Long, vararg visible: ImpressionMetadata) {
        DateTimeUtils.setCurrentMillisFixed(now + millis)
        screen.visible = visible.toList()
        // Reports the new visible list, which is read at the clock time just set.
        screen.trackContentChanges()
    }

    @Test
    fun visibleForASecondIsTrackedOnce() {
        manager.onResume()
        at(0, offerA, offerB)
        at(400, offerA, offerB)
        // offer-b was seen from 0 ms and is gone by 600 ms, so it never reaches a second and is
        // never tracked.
        at(600, offerA)
        // At 1000 ms offer-a has been on screen for a full second. The report at 1500 ms must not
        // track it again, so exactly one event is sent.
        at(1000, offerA)
        at(1500, offerA)

        assertEquals(listOf("offer-a"), tracked)
        val events = rig.sentEvents()
        assertEquals(1, events.size)
        assertEquals("ContentFeedItemViewed", events[0]["body"].asJsonObject["name"].asString)
        assertEquals("user-7", events[0]["userId"].asString)
    }

    @Test
    fun pauseReportsWhatWasSeenLongEnough() {
        manager.onResume()
        at(0, offerA)
        at(300, offerA, offerB)
        // At the pause, offer-a has been visible for 1100 ms and offer-b, seen since 300 ms, for
        // 800 ms. Only offer-a has met the second.
        DateTimeUtils.setCurrentMillisFixed(now + 1100)

        manager.onPause()

        assertEquals(listOf("offer-a"), tracked)
    }
}
