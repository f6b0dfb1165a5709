/*
 * Runs DalratixSigmaDevice.fingerPrint under Robolectric against a local DeviceRiskStandIn server,
 * whose URL is published through a system property, and collects every callback outcome in a
 * queue. Uploads finish off the test thread, so waitFor keeps idling the main looper and any live
 * TelrovioDispatchThread looper until a condition yields a non-null value. The tests check the
 * upload body, the session id stored in shared preferences and sent again, and three error paths:
 * a refused key, an empty 200 body and no network. They also check behaviour capture after a
 * touch. setUp must run before any fingerPrint call, and tearDown clears the property and closes
 * the server so no state carries into the next test.
 */
package com.dalratix.idplus.devicerisk.androidsdk.sensors

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.fragment.app.FragmentActivity
import com.dalratix.idplus.devicerisk.androidsdk.Constants
import com.dalratix.idplus.devicerisk.androidsdk.DeviceRiskStandIn
import com.dalratix.idplus.devicerisk.androidsdk.model.DalratixFingerPrintOptions
import com.dalratix.idplus.devicerisk.androidsdk.model.DalratixFingerprintResult
import com.dalratix.idplus.devicerisk.androidsdk.model.DalratixSigmaDeviceConfig
import com.dalratix.idplus.devicerisk.androidsdk.sharedPrefs.DalratixSharedPrefs
import com.dalratix.idplus.devicerisk.androidsdk.uilts.DalratixFingerPrintContext
import com.sun.net.httpserver.HttpServer
import io.telrovio.sdk.Telrovio
import io.telrovio.sdk.base.TelrovioBase
import java.net.Inet4Address
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.NetworkInterface
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DalratixSigmaDeviceTest {
    private lateinit var server: DeviceRiskStandIn
    private lateinit var activity: FragmentActivity
    /**
     * Holds each callback outcome in arrival order, either a DalratixFingerprintResult or an
     * "errorType: message" string. It is a concurrent queue because callbacks come from other
     * threads, and poll returning null on an empty queue is what waitFor reads as not yet.
     */
    private val results = LinkedBlockingQueue<Any>()
    private val callback = object : DalratixSigmaDevice.DataUploadCallback {
        override fun dataUploadFinished(uploadResult: DalratixFingerprintResult) {
            results.add(uploadResult)
        }

        // A null message prints as "null"; the tests compare the whole string, for example
        // "DataUploadError: Unknown error".
        override fun onError(errorType: DalratixSigmaDevice.DalratixSigmaDeviceError, errorMessage: String?) {
            results.add("$errorType: $errorMessage")
        }
    }

    @Before
    fun setUp() {
        server = DeviceRiskStandIn()
        // Points the SDK at the local server; it must be set before fingerPrint runs, and tearDown
        // clears it so no other test inherits it.
        System.setProperty(Constants.BASE_URL_PROPERTY, server.baseUrl)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE
        )
        // setup() drives the activity through its lifecycle; the same activity goes into the
        // config and is read back for shared preferences.
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        System.clearProperty(Constants.BASE_URL_PROPERTY)
        server.close()
    }

    /**
     * Starts one upload on a fresh device with location left out and a Login context. The outcome
     * comes only through callback; the device is returned so behaviour tests can reach
     * mBehaviorManager.
     */
    private fun fingerPrint(key: String, behaviour: Boolean = false): DalratixSigmaDevice {
        val device = DalratixSigmaDevice()
        device.fingerPrint(
            DalratixSigmaDeviceConfig(SDKKey = key, enableBehavioralBiometrics = behaviour, activity = activity),
            DalratixFingerPrintOptions(omitLocationData = true, contextValue = DalratixFingerPrintContext.Login()),
            callback
        )
        return device
    }

    // Runs the main looper and Telrovio's dispatch thread until the condition holds (uploads arrive on other threads).
    private fun <T> waitFor(seconds: Int, condition: () -> T?): T {
        // Each pass sleeps 50 ms, so 20 passes make roughly a second: waitFor(10) tries 200 times
        // before it fails.
        repeat(seconds * 20) {
            shadowOf(Looper.getMainLooper()).idle()
            // Only live loopers with that thread name are idled, since the dispatch thread may not
            // exist yet or may already have ended.
            ShadowLooper.getAllLoopers().filter { it.thread.name == "TelrovioDispatchThread" && it.thread.isAlive }
                .forEach { shadowOf(it).idle() }
            // repeat is inline, so this return leaves waitFor itself with the first non-null
            // value.
            condition()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    /**
     * Each result is removed when it is read, so a second call waits for the next callback rather
     * than seeing the first one again.
     */
    private fun awaitResult(seconds: Int = 10): Any = waitFor(seconds) { results.poll() }

    @Test
    fun fingerPrintUploadsTheDeviceAndStoresTheSessionIdItSendsNextTime() {
        fingerPrint("sdk-key")
        val first = awaitResult() as DalratixFingerprintResult

        assertEquals("sdk-key", server.uploadKeys[0])
        val upload = server.uploads[0]
        assertEquals("android/2.0.5", upload["sdkVersion"].asString)
        val attributes = upload.getAsJsonObject("attributes")
        assertEquals("login", attributes["context"].asString)
        assertEquals("Android", attributes["osName"].asString)
        assertEquals("", attributes["device_advertisingID"].asString)
        listOf("language", "timezone", "accessibility_isBoldTextEnabled", "isReact", "durationOfCall")
            .forEach { assertTrue(it, attributes.has(it)) }
        // One of the device's IPv4 addresses off the loopback, or "" on a device that has none.
        val addresses = NetworkInterface.getNetworkInterfaces().toList().flatMap { it.inetAddresses.toList() }
            .filter { it is Inet4Address && !it.isLoopbackAddress }.map { it.hostAddress }
        val ipAddress = attributes["network_ipAddress"].asString
        // ifEmpty substitutes a list holding "", so a machine without a non-loopback IPv4 address
        // expects that value.
        assertTrue(ipAddress, ipAddress in addresses.ifEmpty { listOf("") })
        // The session id in the result must already be saved as the stored UUID, which the next
        // upload reads.
        assertEquals(first.deviceSessionID, DalratixSharedPrefs(activity).getUUID())

        fingerPrint("sdk-key")
        val second = awaitResult() as DalratixFingerprintResult
        // Index 1 is the second upload; it must carry the stored id as sessionId and get the same
        // id back.
        assertEquals(first.deviceSessionID, server.uploads[1]["sessionId"].asString)
        assertEquals(first.deviceSessionID, second.deviceSessionID)
    }

    @Test
    fun aServerSettingNamingAnotherHostKeepsTheDefaultHost() {
        System.setProperty(Constants.BASE_URL_PROPERTY, "http://risk.example/")
        // The property names another host, yet baseUrl must still return the default it is given.
        assertEquals("https://default.example/", Constants.baseUrl("https://default.example/"))
    }

    @Test
    fun aRefusedKeyReachesOnErrorWithTheErrorBody() {
        // A blank key is refused by the server, and its error body arrives unchanged as the
        // onError message.
        fingerPrint(" ")
        assertEquals("DataUploadError: {\"error\":\"Missing or invalid SDK key\"}", awaitResult())
    }

    @Test
    fun aSuccessWithAnEmptyBodyReachesOnError() {
        // Port 0 lets the system pick a free loopback port; the endpoint host below reads it back
        // from empty.address.
        val empty = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // A length of -1 sends headers with no body, so the SDK sees a 200 with nothing to parse.
        empty.createContext("/") { it.sendResponseHeaders(200, -1); it.close() }
        empty.start()
        try {
            DalratixSigmaDevice().fingerPrint(
                DalratixSigmaDeviceConfig(SDKKey = "sdk-key", fingerprintEndpointHost = "http://127.0.0.1:${empty.address.port}/", activity = activity),
                DalratixFingerPrintOptions(omitLocationData = true, contextValue = DalratixFingerPrintContext.Login()),
                callback
            )
            assertEquals("DataUploadError: Unknown error", awaitResult())
        } finally {
            // Stopped in finally so a failed assertion does not leave the server running.
            empty.stop(0)
        }
    }

    @Test
    fun noNetworkReachesOnErrorAfterTheRetries() {
        // A null active network makes the shadowed ConnectivityManager report no connection. The
        // wait is raised to 20 seconds to cover the retries, and no upload may reach the server.
        shadowOf(activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        fingerPrint("sdk-key")
        assertEquals("DataUploadError: Network not available", awaitResult(20))
        assertTrue(server.uploads.isEmpty())
    }

    /** Telrovio is one object per JVM; each test here starts it afresh, as a new process would. */
    private fun resetTelrovio() {
        // Clears the private initialized flag on the shared Telrovio object by reflection, so the
        // next fingerPrint initialises it again.
        TelrovioBase::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(Telrovio, false)
    }

    private fun touch() {
        val now = SystemClock.uptimeMillis()
        // A down and an up at the same point 50 ms apart, sent through the window callback that
        // carries real touches to the activity.
        activity.window.callback.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 30f, 40f, 0))
        activity.window.callback.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 30f, 40f, 0))
    }

    @Test
    fun behaviourIsUploadedAfterATouchWithTheFlagsFetchedAndCached() {
        resetTelrovio()
        val device = fingerPrint("sdk-key", behaviour = true)
        val result = awaitResult() as DalratixFingerprintResult
        // Waits until the behaviour manager exists and has a device UUID before the flag requests
        // are checked.
        waitFor(10) { device.mBehaviorManager?.deviceUUId }
        // The general flags file must be fetched first, then the one named after the key.
        assertEquals(listOf("/flags.json", "/flags-sdk-key.json"), server.flagRequests)
        assertEquals(server.baseUrl, waitFor(10) { DalratixSharedPrefs(activity).getFlag() }.endpoint)

        touch()
        // Advances the main looper clock by one second so delayed behaviour work runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        val behaviour = waitFor(10) {
            // Earlier behaviour uploads may hold no pointer events, so the first upload with at
            // least one is taken.
            server.behaviours.firstOrNull { it.getAsJsonObject("sessionData").getAsJsonObject("events").getAsJsonArray("pointerEvents").size() > 0 }
        }
        assertEquals("sdk-key", server.behaviourKeys[0])
        // server.sessions maps the fingerprint session id to the session id that behaviour uploads
        // must carry.
        assertEquals(server.sessions[result.deviceSessionID], behaviour["sessionId"].asString)
    }

    @Test
    fun aRefusedKeyStopsBehaviourCapture() {
        resetTelrovio()
        val device = fingerPrint("", behaviour = true)
        // With an empty key the fingerprint still yields a result; only behaviour capture is
        // expected to stop.
        awaitResult() as DalratixFingerprintResult
        val agent = waitFor(10) { device.mBehaviorManager?.deviceBehaviorTelrovioAgent }
        // getMetrics is a flow read with a suspending call, hence runBlocking. The lambda returns
        // true rather than false once the first value is null, because waitFor treats null as not
        // yet met.
        waitFor(15) { if (runBlocking { agent.getMetrics().firstOrNull() } == null) true else null }
        assertTrue(server.behaviours.isEmpty())
    }
}
