/*
 * Builds a DeviceInfoModel describing the device's hardware, OS, battery, screen, root and
 * emulator status and advertising ID, then returns getPretty's result for the caller's map and
 * that model. Each value is set in one pass of captureData. Booleans are stored as text. The
 * advertising ID prefers the value passed to the constructor and falls back to a lookup.
 */
package com.dalratix.idplus.devicerisk.androidsdk.viewModel.deviceInfo

import android.os.Build
import androidx.ads.identifier.AdvertisingIdClient
import androidx.fragment.app.FragmentActivity
import com.dalratix.idplus.devicerisk.androidsdk.manager.hasPermission
import com.dalratix.idplus.devicerisk.androidsdk.model.DeviceInfoModel
import com.dalratix.idplus.devicerisk.androidsdk.uilts.getBatteryLevel
import com.dalratix.idplus.devicerisk.androidsdk.uilts.getBatteryState
import com.dalratix.idplus.devicerisk.androidsdk.uilts.getDeviceDiskSpace
import com.dalratix.idplus.devicerisk.androidsdk.uilts.getDeviceModel
import com.dalratix.idplus.devicerisk.androidsdk.uilts.getDeviceOrientation
import com.dalratix.idplus.devicerisk.androidsdk.uilts.getDeviceRam
import com.dalratix.idplus.devicerisk.androidsdk.uilts.getDeviceScreenSize
import com.dalratix.idplus.devicerisk.androidsdk.uilts.getIdentifierForVendor
import com.dalratix.idplus.devicerisk.androidsdk.uilts.getPretty
import com.dalratix.idplus.devicerisk.androidsdk.uilts.getSystemVersion
import com.dalratix.idplus.devicerisk.androidsdk.uilts.getUserInterfaceIdiom
import com.dalratix.idplus.devicerisk.androidsdk.uilts.isDeviceRooted
import com.dalratix.idplus.devicerisk.androidsdk.uilts.isEmulator

internal class DeviceInfoViewModel(val activity: FragmentActivity, val advertisingId: String?) {
    enum class DeviceInfoEnum {
        Device, DeviceName, SystemName, SystemVersion, DeviceModel, DiskSpace, DeviceRAM, Orientation,
        UserInterfaceIdiom, BatteryLevel, BatteryState, ProximityState,
        DeviceScreenSize, DeviceNativeScale, Screens, IdentifierForVendor,
        Jailbroken, DeviceIsEmulator, BatteryAPI
    }
    /**
     * Reported unchanged as systemName on every capture.
     */
    private val SYSTEM_NAME = "Android"
    fun captureData(resultJson: MutableMap<String, String>): Map<String, String> {
        val deviceModel = DeviceInfoModel()
        deviceModel.deviceName = Build.MODEL
        deviceModel.systemName = SYSTEM_NAME
        deviceModel.systemVersion = getSystemVersion()
        deviceModel.deviceModel = getDeviceModel()
        // Disk space is read only when hasPermission reports READ_EXTERNAL_STORAGE as granted.
        // Otherwise the field holds the literal text "null", not a Kotlin null.
        deviceModel.diskSpace = if (hasPermission(
                activity.applicationContext,
                "android.permission.READ_EXTERNAL_STORAGE"
            )
        ) activity.applicationContext.getDeviceDiskSpace() else "null"
        deviceModel.deviceRAM = getDeviceRam(activity)
        deviceModel.orientation = getDeviceOrientation(activity)
        deviceModel.userInterfaceIdiom = getUserInterfaceIdiom(activity)
        deviceModel.batteryLevel = getBatteryLevel(activity)
        deviceModel.batteryState = getBatteryState(activity)
        deviceModel.screens = getDeviceScreenSize(activity)
        deviceModel.identifierForVendor = getIdentifierForVendor(activity)
        // Root and emulator checks yield Booleans stored as "true" or "false".
        deviceModel.jailbroken = isDeviceRooted().toString()
        deviceModel.isEmulator = isEmulator().toString()
        // A non-empty constructor value is used as is. A null or empty one triggers a lookup whose
        // future is waited on with get(), which blocks the calling thread until it completes. Any
        // exception from either branch leaves a real null here, unlike the "null" text used for
        // disk space.
        deviceModel.deviceAdvertisingId = try {
            if(advertisingId.isNullOrEmpty()){
                val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(activity.applicationContext).get()
                adInfo.id
            } else {
                advertisingId
            }
        }catch (e: Exception) {
            null
        }

        return getPretty(resultJson, deviceModel)
    }
}
