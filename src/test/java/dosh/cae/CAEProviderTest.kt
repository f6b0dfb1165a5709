/*
 * Exercises the CAE analytics provider through CAETestRig. Tracked events are grouped into batches
 * kept in the Room database, posted to the rig's server after a delay, and then deleted or kept
 * depending on the server's answer. advance(n) moves the rig's clock so the test controls when
 * posts and retries happen. stored() reads the batches still in the database, and server.batches
 * and server.answers record what was posted and how the server replied. A fresh rig is built
 * before each test and closed after it.
 */
package dosh.cae

import android.app.Activity
import com.google.gson.JsonParser
import dosh.cae.storage.CAEBatchEntity
import dosh.cae.storage.CAEDatabase
import dosh.core.ApplicationId
import dosh.core.Environment
import dosh.core.Location
import dosh.core.PartnerType
import dosh.core.SDKUrlFactory
import dosh.core.model.Experiment
import dosh.core.model.Experiments
import dosh.core.utils.ApplicationLifeCycleObserver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class CAEProviderTest {
    /**
     * lateinit so that a test can close this rig and swap in one configured differently; tearDown
     * closes whichever rig is current.
     */
    private lateinit var rig: CAETestRig

    @Before
    fun setUp() {
        rig = CAETestRig()
    }

    @After
    fun tearDown() = rig.close()

    @Test
    fun trackedEventsAreStoredInBatchesOfTwentyPostedAfterTheDelayAndDeleted() {
        // 21 events are stored as one batch of 20 and one of 1, so a batch holds at most twenty
        // events.
        repeat(21) { rig.provider.track("OfferTapped", "index" to it) }
        rig.settle()
        assertEquals(listOf(1, 20), rig.stored().map { JsonParser.parseString(it.serializedContent).asJsonObject.getAsJsonArray("events").size() }.sorted())

        // After four steps of the rig's clock nothing has been posted. The fifth step reaches the
        // post delay, and both batches go out together.
        rig.advance(4)
        assertTrue(rig.server.batches.isEmpty())
        rig.advance(1)
        assertEquals(listOf(1, 20), rig.server.batches.map { it.getAsJsonArray("events").size() }.sorted())
        // Every posted batch is then removed from storage.
        assertTrue(rig.stored().isEmpty())

        rig.provider.track("OfferTapped")
        // 22 counts the 21 earlier events plus this one.
        assertEquals(22, rig.sentEvents().size)
    }

    @Test
    fun eachPostReturnsItsConnectionToThePool() {
        rig.provider.track("OfferTapped")
        rig.sentEvents()
        rig.provider.track("OfferTapped")
        assertEquals(2, rig.sentEvents().size)
        // After two posts in a row the pool holds one idle connection, because the second post
        // reused the connection the first had returned.
        assertEquals(1, rig.client.connectionPool.idleConnectionCount())
    }

    @Test
    fun goingToTheBackgroundFlushesAtOnce() {
        // Registers the observer on the rig's lifecycle, so stopping the only activity counts as
        // the app going to the background.
        ApplicationLifeCycleObserver(rig.lifecycle).register()
        val activity = Robolectric.buildActivity(Activity::class.java).setup()
        rig.provider.track("OfferTapped")
        rig.settle()
        assertTrue(rig.server.batches.isEmpty())

        // Stopping the activity flushes the stored batch without any advance of the rig's clock.
        activity.stop()
        rig.settle()
        assertEquals(1, rig.server.batches.size)
    }

    @Test
    fun rateLimitedBatchIsKeptAndRetriedWithBackOff() {
        // A quota of 0 makes the server answer 429.
        rig.server.quota.set(0)
        rig.provider.track("OfferTapped")
        assertTrue(rig.sentEvents().isEmpty())
        assertEquals(listOf(429), rig.server.answers)
        // The rate-limited batch stays stored, with retryCounter 1 after the first failed post.
        assertEquals(listOf(1), rig.stored().map { it.retryCounter })

        rig.server.quota.set(Int.MAX_VALUE)
        // With the quota restored, three steps are still inside the back-off. The fourth step
        // retries the post, gets 200 and deletes the batch.
        rig.advance(3)
        assertEquals(1, rig.server.answers.size)
        rig.advance(1)
        assertEquals(listOf(429, 200), rig.server.answers)
        assertTrue(rig.stored().isEmpty())
    }

    @Test
    fun productionEndpointOfEachPartnerIsNotItsDevelopmentOne() {
        val id = ApplicationId.create(CAETestRig.APPLICATION_ID)!!
        for (partner in PartnerType.values()) {
            // Checks every PartnerType value: its Dev and Prod endpoint URLs must differ.
            assertNotEquals(SDKUrlFactory.getCAEEndpointUrl(id, Environment.Dev, partner), SDKUrlFactory.getCAEEndpointUrl(id, Environment.Prod, partner))
        }
    }

    @Test
    fun batchIsKeptWhileTheEndpointCannotBeReached() {
        // With the server closed, posts cannot connect. The batch is kept, and its retryCounter
        // goes from 1 to 2 after four steps.
        rig.server.close()
        rig.provider.track("OfferTapped")
        rig.sentEvents()
        assertEquals(listOf(1), rig.stored().map { it.retryCounter })
        rig.advance(4)
        assertEquals(listOf(2), rig.stored().map { it.retryCounter })
    }

    @Test
    fun batchTheEndpointRejectsIsDropped() {
        rig.close()
        // For this events application id the server answers 400. The batch is deleted at once, and
        // even 3600 steps later nothing is posted again.
        rig = CAETestRig(eventsApplicationId = "other-market:app-2")
        rig.provider.track("OfferTapped")
        rig.sentEvents()
        assertEquals(listOf(400), rig.server.answers)
        assertTrue(rig.stored().isEmpty())
        rig.advance(3600)
        assertEquals(1, rig.server.answers.size)
    }

    @Test
    fun unreadableStoredBatchIsDeleted() {
        val dao = CAEDatabase.getDatabase(RuntimeEnvironment.getApplication()).caeBatchDao()
        // Inserts a row straight through the DAO on a background thread, since Room refuses
        // queries on the main thread by default; get() waits for the insert. The content "not a
        // batch" cannot be parsed as a batch.
        Executors.newSingleThreadExecutor().submit { dao.insert(CAEBatchEntity(0, 0, "not a batch")) }.get()
        rig.provider.track("OfferTapped")
        // Only the newly tracked event is sent, and the unreadable row is deleted instead of being
        // retried.
        assertEquals(1, rig.sentEvents().size)
        assertTrue(rig.stored().isEmpty())
    }

    @Test
    fun eventsCarryUserMarketLocationAndVariantsAndExcludedNamesAreDropped() {
        rig.provider.identifyUser("user-1")
        rig.provider.identifyMarketId("market-1")
        rig.provider.updateLocation(Location(1.5, 2.5))
        rig.provider.setExperimentVariants(Experiments(mapOf("e" to Experiment("e", "b"))))
        // Names in the event config are excluded, so "Excluded" is never sent.
        rig.provider.setEventConfig(listOf("Excluded"))
        rig.provider.track("Excluded")
        // The entry with a null value is left out of the serialized metadata.
        rig.provider.track("OfferTapped", "offerId" to "o-1", "missing" to null)
        // Clearing the user before trackError gives the error no userId, while the earlier tap
        // keeps "user-1".
        rig.provider.clearUser()
        rig.provider.trackError("failed", "ImageDownload", "warning")

        // The excluded event is never sent, so the first two events sent are the tap and the
        // error.
        val (tapped, error) = rig.sentEvents()
        assertEquals("EVENT", tapped["type"].asString)
        assertEquals("OfferTapped", tapped["body"].asJsonObject["name"].asString)
        assertEquals("{\"offerId\":\"o-1\"}", tapped["body"].asJsonObject["metadata"].toString())
        assertEquals("user-1", tapped["userId"].asString)
        assertEquals("market-1", tapped["marketplaceUserId"].asString)
        assertEquals("{\"lat\":1.5,\"lon\":2.5,\"accuracy\":\"full\"}", tapped["location"].toString())
        assertEquals("[{\"name\":\"e\",\"variant\":\"b\"}]", tapped["variants"].toString())
        assertEquals(CAETestRig.APPLICATION_ID, tapped["applicationId"].asString)
        assertEquals("ERROR", error["type"].asString)
        assertEquals("ImageDownload", error["body"].asJsonObject["code"].asString)
        assertEquals(null, error["userId"])
    }
}
