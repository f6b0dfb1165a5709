/*
 * Feeds impressions to CAEImpressionsTracker over the rig's provider. A repeat within a session is
 * dropped, and a new session lets the same impression through again.
 */
package dosh.cae

import dosh.cae.event.ImpressionMetadata
import dosh.core.model.feed.Analytic
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CAEImpressionsTrackerTest {
    private lateinit var rig: CAETestRig

    @Before
    fun setUp() {
        rig = CAETestRig()
    }

    @After
    fun tearDown() = rig.close()

    @Test
    fun eachImpressionIsSentOncePerSession() {
        val tracker = CAEImpressionsTracker(rig.provider)
        val impression = ImpressionMetadata("item-1", "OfferImpression", listOf("slot" to 2), listOf(Analytic("offerId", "o-1")), "user-1")
        tracker.trackImpressionEvent(impression)
        // An equal copy counts as the same impression and is not sent again.
        tracker.trackImpressionEvent(impression.copy())
        tracker.onUserSessionChanged()
        // After the session change, the same impression is sent once more, for two events in all.
        tracker.trackImpressionEvent(impression)

        val events = rig.sentEvents()
        assertEquals(2, events.size)
        assertEquals("OfferImpression", events[0]["body"].asJsonObject["name"].asString)
        // The analytics pair and the extra slot pair are merged into one metadata object.
        assertEquals("{\"offerId\":\"o-1\",\"slot\":2}", events[0]["body"].asJsonObject["metadata"].toString())
        assertEquals("user-1", events[0]["userId"].asString)
    }
}
