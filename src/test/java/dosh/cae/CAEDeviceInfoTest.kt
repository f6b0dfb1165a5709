/*
 * Checks the device and app fields that a real CAEProvider puts into each posted batch and event.
 * It also checks how Android network type constants map to the generations CAEDeviceProvider
 * reports.
 */
package dosh.cae

import android.provider.Settings
import android.telephony.TelephonyManager
import dosh.cae.model.CAENetworkType
import dosh.core.monitors.LifecycleMonitorStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rUS-w360dp-h640dp-xhdpi")
class CAEDeviceInfoTest {
    private lateinit var rig: CAETestRig

    @Before
    fun setUp() {
        rig = CAETestRig()
    }

    @After
    fun tearDown() = rig.close()

    @Test
    fun deviceAndAppInfoFillTheBatchAndEvents() {
        // Robolectric's secure settings supply the ANDROID_ID that the batch reports as vendorId.
        Settings.Secure.putString(rig.app.contentResolver, Settings.Secure.ANDROID_ID, "android-id-1")
        rig.provider.track("First")
        rig.lifecycle.setApplicationLifecycleState(LifecycleMonitorStore.ApplicationState.FOREGROUND)
        // Events on either side of the foreground change share a session id but get different
        // foreground ids.
        rig.provider.track("Second")

        val (first, second) = rig.sentEvents()
        val batch = rig.server.batches.single()
        val device = batch["device"].asJsonObject
        assertEquals("android-id-1", device["vendorId"].asString)
        assertEquals("", device["advertisingId"].asString)
        assertEquals("Android", device["os"].asString)
        assertEquals("{\"height\":1280,\"width\":720,\"dpi\":320}", device["screen"].toString())
        assertEquals("4.0.120", batch["appVersion"].asString)
        assertEquals("[\"en-US\"]", batch["languages"].toString())
        assertEquals(first["sessionId"], second["sessionId"])
        assertNotEquals(first["foregroundId"], second["foregroundId"])
    }

    @Test
    fun networkTypesMapToGenerations() {
        assertEquals(CAENetworkType.TYPE_2_G, CAEDeviceProvider.getNetworkType(TelephonyManager.NETWORK_TYPE_EDGE))
        assertEquals(CAENetworkType.TYPE_3_G, CAEDeviceProvider.getNetworkType(TelephonyManager.NETWORK_TYPE_HSPAP))
        assertEquals(CAENetworkType.TYPE_LTE, CAEDeviceProvider.getNetworkType(TelephonyManager.NETWORK_TYPE_LTE))
        // NR and a null type both map to null rather than to a generation.
        assertNull(CAEDeviceProvider.getNetworkType(TelephonyManager.NETWORK_TYPE_NR))
        assertNull(CAEDeviceProvider.getNetworkType(null))
    }
}
