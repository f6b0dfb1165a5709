/*
 * Drives DeviceRiskManager end to end under Robolectric against a local upload server and checks
 * the JSON attributes each upload carries. Every test builds a manager, calls setTracker with a
 * key, a tracker list, the activity and the shared callback, then calls sendData and blocks in
 * awaitResult until the callback has queued an outcome. The server records uploads in arrival
 * order, so attributes(n) reads the n-th upload. setUp points the SDK at the server through a
 * system property, and tearDown clears that property and closes the server, so tests never share
 * an endpoint.
 */
package com.dalratix.idplus.devicerisk.androidsdk.sensors

import android.Manifest
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.dalratix.idplus.devicerisk.androidsdk.Constants
import com.dalratix.idplus.devicerisk.androidsdk.DeviceRiskDataSourcesEnum
import com.dalratix.idplus.devicerisk.androidsdk.DeviceRiskStandIn
import com.dalratix.idplus.devicerisk.androidsdk.R
import com.dalratix.idplus.devicerisk.androidsdk.model.DalratixFingerprintResult
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class DeviceRiskManagerTest {
    private lateinit var server: DeviceRiskStandIn
    private lateinit var activity: FragmentActivity
    /**
     * Receives either a DalratixFingerprintResult or an error string from the callback. Tests cast
     * the value they dequeue, so an upload error fails at that cast instead of passing silently.
     */
    private val results = LinkedBlockingQueue<Any>()
    private val callback = object : DeviceRiskManager.DataUploadCallback {
        override fun dataUploadFinished(uploadResult: DalratixFingerprintResult) {
            results.add(uploadResult)
        }

        override fun onError(errorType: DeviceRiskManager.DalratixSDKErrorType, errorMessage: String?) {
            results.add("$errorType: $errorMessage")
        }
    }

    @Before
    fun setUp() {
        server = DeviceRiskStandIn()
        // Uploads reach the local server only through this property, which is set here before any
        // manager exists.
        System.setProperty(Constants.BASE_URL_PROPERTY, server.baseUrl)
        // These three grants apply to every test; fine location is granted only in the test that
        // needs it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE
        )
        // setup() takes the activity through create, start and resume, so the manager is handed a
        // live FragmentActivity.
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        System.clearProperty(Constants.BASE_URL_PROPERTY)
        server.close()
    }

    // Runs the main looper until the upload's callback arrives (it comes on OkHttp's thread).
    private fun awaitResult(): Any {
        // At most 200 rounds of a 50 ms poll, about ten seconds, before the wait gives up.
        repeat(200) {
            // Running queued main-looper work first lets callbacks posted to the main thread fire
            // while this thread waits.
            shadowOf(Looper.getMainLooper()).idle()
            results.poll(50, TimeUnit.MILLISECONDS)?.let {
                // Idling once more runs any main-thread work queued alongside the callback before
                // the test starts asserting.
                shadowOf(Looper.getMainLooper()).idle()
                return it
            }
        }
        throw AssertionError("no upload result")
    }

    /**
     * The index is the upload's arrival order at the server; this throws if fewer uploads have
     * arrived.
     */
    private fun attributes(upload: Int) = server.uploads[upload].getAsJsonObject("attributes")

    @Test
    fun defaultTrackersUploadAndStoreTheSessionIdThenSendItAgain() {
        val manager = DeviceRiskManager()
        // An empty tracker list yields the default set, which is reported below as accessibility,
        // device, locale and network.
        manager.setTracker("sdk-key", trackers = emptyList(), activity = activity, callback = callback)
        manager.sendData(DeviceRiskManager.Context.Login)
        val first = awaitResult() as DalratixFingerprintResult

        assertEquals("sdk-key", server.uploadKeys[0])
        assertEquals("android/2.0.4", server.uploads[0]["sdkVersion"].asString)
        val attributes = attributes(0)
        assertEquals("Android", attributes["osName"].asString)
        assertEquals("accessibility,device,locale,network", attributes["permissions_requested"].asString)
        assertEquals("accessibility,device,locale,network", attributes["permissions_received"].asString)
        assertEquals("login", attributes["context"].asString)
        assertEquals("false", attributes["isReact"].asString)
        // Passing the key as the message names the missing attribute when an assertion fails.
        listOf("language", "timezone", "network_connectionType", "accessibility_isBoldTextEnabled", "durationOfCall")
            .forEach { assertEquals(it, true, attributes.has(it)) }
        // The session ID returned by the first upload is persisted under the resource-named key in
        // the manager's preferences file.
        val stored = activity.getSharedPreferences(DeviceRiskManager.PREF_NAME, Context.MODE_PRIVATE)
            .getString(activity.getString(R.string.uuidKey), null)
        assertEquals(first.deviceSessionID, stored)

        // A free-form string is sent as "other - " plus the start of the input. The value "other -
        // a context longer " is 25 characters: 8 for the prefix and 17 from the input.
        manager.sendData("a context longer than the limit")
        val second = awaitResult() as DalratixFingerprintResult
        // The second upload sends the stored ID back as sessionId, and the result carries the same
        // ID.
        assertEquals(first.deviceSessionID, server.uploads[1]["sessionId"].asString)
        assertEquals(first.deviceSessionID, second.deviceSessionID)
        assertEquals("other - a context longer ", attributes(1)["context"].asString)
    }

    @Test
    fun setTrackerAgainUploadsOnceFromTheNewProviders() {
        val manager = DeviceRiskManager()
        manager.setTracker("sdk-key", trackers = emptyList(), activity = activity, callback = callback)
        // Calling setTracker twice before sending must not leave two sets of providers that both
        // upload.
        manager.setTracker("sdk-key", trackers = emptyList(), activity = activity, callback = callback)
        manager.sendData(DeviceRiskManager.Context.Login)
        awaitResult() as DalratixFingerprintResult
        // Advancing the looper by a second and then sleeping half a second gives any stray second
        // upload time to reach the server before the count is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Thread.sleep(500)

        assertEquals(1, server.uploads.size)
        assertEquals(true, attributes(0).has("language"))
    }

    @Test
    fun locationUpdatesStopWhenTheRoundIsCollected() {
        // Fine location is granted and the GPS provider is enabled so that the Location tracker
        // can register for updates.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val manager = DeviceRiskManager()
        manager.setTracker("sdk-key", trackers = listOf(DeviceRiskDataSourcesEnum.Location), activity = activity, callback = callback)
        manager.sendData()
        // a GPS fix reaches the manager before the 5 s timer ends
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER))
        awaitResult() as DalratixFingerprintResult

        // Once the result has arrived, the manager must have removed its listener, which leaves
        // the shadow with none.
        assertEquals(emptyList<Any>(), shadowOf(locationManager).locationUpdateListeners)
    }

    @Test
    fun motionTrackersReportTheSampleAndTimeOutWithoutOne() {
        val sensorManager = activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // Robolectric's SensorManager starts with no sensors, so each motion type is registered
        // here for the manager to find a default sensor.
        listOf(
            Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_GRAVITY,
            Sensor.TYPE_GYROSCOPE, Sensor.TYPE_ROTATION_VECTOR, Sensor.TYPE_PROXIMITY
        ).forEach { shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(it)) }
        // The constructor argument is echoed as the isReact attribute checked at the end.
        val manager = DeviceRiskManager("true")
        manager.setTracker("sdk-key", trackers = listOf(DeviceRiskDataSourcesEnum.Motion), activity = activity, callback = callback)
        manager.sendData(DeviceRiskManager.Context.SignUp)
        // Only the accelerometer gets an event, with the values 1, 2 and 3.
        shadowOf(sensorManager).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
                .setValues(floatArrayOf(1f, 2f, 3f)).setTimestamp(1L).build()
        )
        // the other five sensors send nothing: their 5 s timers report null
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        awaitResult() as DalratixFingerprintResult

        val attributes = attributes(0)
        // Sensor floats are written with fourteen decimals, so 1f uploads as "1.00000000000000".
        assertEquals("1.00000000000000", attributes["motion_acceleration_x"].asString)
        assertEquals("2.00000000000000", attributes["motion_acceleration_y"].asString)
        assertEquals("3.00000000000000", attributes["motion_acceleration_z"].asString)
        // A sensor whose timer ran out uploads an empty string, not a missing key.
        assertEquals("", attributes["motion_gravity_x"].asString)
        // The single Motion tracker expands to six sources, listed in alphabetical order.
        assertEquals(
            "accelerometer,gravity,gyroscope,magnetometer,motionproximity,rotation",
            attributes["permissions_requested"].asString
        )
        assertEquals("true", attributes["isReact"].asString)
    }

    @Test
    fun documentExifIsPassedThroughToTheUpload() {
        val manager = DeviceRiskManager()
        manager.setTracker("sdk-key", trackers = listOf(DeviceRiskDataSourcesEnum.Device), activity = activity, callback = callback)
        // The EXIF bytes are handed over before sendData and are expected in the upload that
        // sendData triggers.
        manager.passDocumentVerificationData(jpegWithMake("Acme"), "front")
        manager.sendData()
        awaitResult() as DalratixFingerprintResult

        // The key joins a fixed prefix, the side label passed above and the EXIF tag name.
        assertEquals("Acme", attributes(0)["dalratix_exif_front_Make"].asString)
        // Calling sendData without an argument sends no context attribute at all.
        assertEquals(false, attributes(0).has("context"))
    }

    // A JPEG holding only an EXIF segment whose first IFD names the camera maker.
    private fun jpegWithMake(make: String): ByteArray {
        // The maker string is NUL-terminated, as TIFF ASCII values are, so "Acme" gives 5 bytes.
        val value = (make + "\u0000").toByteArray()
        // Builds a little-endian TIFF block: "II", magic 42, the first IFD at offset 8, and one
        // entry of type 2 (ASCII) whose count is the string length and whose value sits at offset
        // 26, then a next-IFD offset of 0. The 26 is 8 header bytes plus 2 for the entry count, 12
        // for the entry and 4 for the next-IFD offset. With "Acme" the block is 31 bytes.
        val tiff = ByteBuffer.allocate(26 + value.size).order(ByteOrder.LITTLE_ENDIAN)
            .put("II".toByteArray()).putShort(42).putInt(8)
            .putShort(1).putShort(0x010F).putShort(2).putInt(value.size).putInt(26).putInt(0)
            .put(value).array()
        // An APP1 payload that carries EXIF starts with "Exif" and two NUL bytes.
        val exif = "Exif\u0000\u0000".toByteArray() + tiff
        // The JPEG segment length counts its own two bytes plus the payload, so the 37 payload
        // bytes for "Acme" give 39.
        val length = exif.size + 2
        // Writes start-of-image, the APP1 marker, the big-endian length, the payload and
        // end-of-image; the EXIF can be read without any image data.
        return byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 0xFF.toByte(), 0xE1.toByte(), (length shr 8).toByte(), length.toByte()) +
            exif + byteArrayOf(0xFF.toByte(), 0xD9.toByte())
    }
}
