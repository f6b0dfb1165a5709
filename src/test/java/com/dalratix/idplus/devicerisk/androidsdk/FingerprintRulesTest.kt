package com.dalratix.idplus.devicerisk.androidsdk

import com.dalratix.idplus.devicerisk.androidsdk.uilts.isDeviceRooted
import com.dalratix.idplus.devicerisk.androidsdk.uilts.isEmulator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class FingerprintRulesTest {
    @Test
    fun lzStringCompressionDecodesBackToTheKey() {
        listOf("", " ", "sdk-key", "aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaab", "ключ-€-🔑", "abcabcabcabd".repeat(40)).forEach {
            assertEquals(it, DeviceRiskStandIn.decompressFromBase64(LZString.compressToBase64(it)))
        }
        assertEquals("", LZString.compressToBase64(null))
    }

    @Test
    fun emulatorAndRootChecksFollowTheBuildValues() {
        assertFalse(isEmulator())
        assertFalse(isDeviceRooted())
        ShadowBuild.setFingerprint("generic/sdk_gphone_x86/generic_x86:11/RSR1/1:userdebug/dev-keys")
        assertTrue(isEmulator())
        ShadowBuild.setTags("release-keys,test-keys")
        assertTrue(isDeviceRooted())
    }
}
