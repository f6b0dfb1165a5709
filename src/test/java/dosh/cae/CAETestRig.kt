/*
 * Wires a real CAEProvider to the rig's server, so tests can see what is posted and what is
 * stored. RxJava's io scheduler is redirected to one executor thread and its computation scheduler
 * to a TestScheduler. The test can therefore wait for all io work and decide when timers fire.
 * settle, advance, sentEvents and stored all go through that thread. close undoes the global hooks
 * and the system property, so every test must close its rig.
 */
package dosh.cae

import android.app.Application
import android.os.Looper
import com.google.gson.JsonObject
import dosh.cae.storage.CAEBatchEntity
import dosh.cae.storage.CAEDatabase
import dosh.core.ApplicationId
import dosh.core.DeviceIdRetriever
import dosh.core.Environment
import dosh.core.GoogleAdIdRetriever
import dosh.core.PartnerType
import dosh.core.SDKUrlFactory
import dosh.core.monitors.LifecycleMonitorStore
import dosh.core.utils.ContextUtils
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rx.plugins.RxJavaHooks
import rx.schedulers.Schedulers
import rx.schedulers.TestScheduler
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * A real CAEProvider sending to the analytics endpoint stand-in, found through the production URL
 * and the server setting. Database and network work run on one io thread that the test waits for;
 * the flush timer runs on a test clock.
 */
class CAETestRig(eventsApplicationId: String = APPLICATION_ID) : AutoCloseable {
    val server = CAEEndpointStandIn()
    val lifecycle = LifecycleMonitorStore()
    val app: Application = RuntimeEnvironment.getApplication()
    /**
     * One thread runs io tasks in submission order, so an empty task submitted later finishes only
     * after all earlier work.
     */
    private val io = Executors.newSingleThreadExecutor()
    /**
     * Timers scheduled on the computation scheduler fire only when advance moves this clock.
     */
    private val clock = TestScheduler()
    val client = OkHttpClient()
    val provider: CAEProvider

    init {
        RxJavaHooks.setOnIOScheduler { Schedulers.from(io) }
        RxJavaHooks.setOnComputationScheduler { clock }
        // Points the provider at the server's origin. The property is cleared again in close.
        System.setProperty(CAEProperties.SERVER_PROPERTY, server.origin)
        ContextUtils.context = app
        val applicationId = ApplicationId.create(APPLICATION_ID)!!
        // Only the events' application id comes from the parameter. The endpoint URL always uses
        // APPLICATION_ID, which is how a test sets up a mismatch.
        val baseInfo = CAEBaseInfoProvider(app, lifecycle).apply { this.applicationId = eventsApplicationId }
        provider = CAEProvider(lifecycle, app, client,
            CAEProperties(SDKUrlFactory.getCAEEndpointUrl(applicationId, Environment.Prod, PartnerType.DOSH)),
            baseInfo, CAEDeviceProvider(app, GoogleAdIdRetriever(), DeviceIdRetriever(app)))
    }

    /** Lets the io thread and the main looper run until neither has work. */
    fun settle() = repeat(3) {
        // Each round empties the io queue and then the main looper. Three rounds cover work handed
        // back and forth between them a few times.
        io.submit(Callable {}).get()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun advance(seconds: Long) {
        // TestScheduler runs due actions on the thread that advances it, so they run on the io
        // thread like the provider's other work.
        io.submit(Callable { clock.advanceTimeBy(seconds, TimeUnit.SECONDS) }).get()
        settle()
    }

    /** Lets the first flush delay pass; every event the endpoint has received. */
    fun sentEvents(): List<JsonObject> {
        settle()
        advance(CAEDispatcher.INITIAL_DELAY_SECONDS.toLong())
        // Includes events from every batch received so far, not only new ones.
        return server.batches.flatMap { batch -> batch.getAsJsonArray("events").map { it.asJsonObject } }
    }

    /**
     * Read on the io thread, which keeps the Room query off the main thread.
     */
    fun stored(): List<CAEBatchEntity> = io.submit(Callable { CAEDatabase.getDatabase(app).caeBatchDao().all }).get()

    override fun close() {
        // RxJavaHooks are global, so they are reset before the next test runs.
        RxJavaHooks.reset()
        System.clearProperty(CAEProperties.SERVER_PROPERTY)
        server.close()
        io.shutdownNow()
    }

    companion object {
        const val APPLICATION_ID = "test-market:app-1"
    }
}
