/*
 * Collects a snapshot of device facts into one DeviceInfoModel and turns it into string key/value
 * pairs for the request. The facts include OS version, model, disk space, memory, orientation,
 * battery, screen, and root and emulator checks. captureData fills the model field by field from
 * helper functions, then synchronously hands it to the device info callback, clears the callback
 * and cancels any timer. getPretty reads the same model later, so it reflects the latest capture.
 * Both methods catch and log any Throwable, so a failing helper ends that pass early instead of
 * propagating.
 */
package com.dalratix.idplus.devicerisk.androidsdk.provider.info

import android.Manifest
import android.os.Build
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.dalratix.idplus.devicerisk.androidsdk.Interfaces
import com.dalratix.idplus.devicerisk.androidsdk.model.DeviceInfoModel
import com.dalratix.idplus.devicerisk.androidsdk.provider.Provider
import com.dalratix.idplus.devicerisk.androidsdk.uilts.getBatteryLevel
import com.dalratix.idplus.devicerisk.androidsdk.uilts.getBatteryState
import com.dalratix.idplus.devicerisk.androidsdk.uilts.getDeviceDiskSpace
import com.dalratix.idplus.devicerisk.androidsdk.uilts.getDeviceModel
import com.dalratix.idplus.devicerisk.androidsdk.uilts.getDeviceOrientation
import com.dalratix.idplus.devicerisk.androidsdk.uilts.getDeviceRam
import com.dalratix.idplus.devicerisk.androidsdk.uilts.getDeviceScreenSize
import com.dalratix.idplus.devicerisk.androidsdk.uilts.getIdentifierForVendor
import com.dalratix.idplus.devicerisk.androidsdk.uilts.getSystemVersion
import com.dalratix.idplus.devicerisk.androidsdk.uilts.getUserInterfaceIdiom
import com.dalratix.idplus.devicerisk.androidsdk.uilts.isDeviceRooted
import com.dalratix.idplus.devicerisk.androidsdk.uilts.isEmulator

internal class DeviceInfoProvider(name: String) : Provider(name) {

    enum class DeviceInfoEnum {
        Device,
        DeviceName,
        SystemName,
        SystemVersion,
        DeviceModel,
        DiskSpace,
        DeviceRAM,
        Orientation,
        UserInterfaceIdiom,
        BatteryLevel,
        BatteryState,
        ProximityState,
        DeviceScreenSize,
        DeviceNativeScale,
        Screens,
        IdentifierForVendor,
        Jailbroken,
        DeviceIsEmulator,
        BatteryAPI
    }

    /**
     * One model per provider, reused across captures. The callback receives this same instance, so
     * a later capture overwrites fields that an earlier receiver still holds.
     */
    private val deviceInfo = DeviceInfoModel()

    /**
     * Maps each entry to the key string used in the result map.
     */
    fun getKey(value: DeviceInfoEnum): String {
        return when (value) {
            DeviceInfoEnum.Device -> "device"
            DeviceInfoEnum.DeviceName -> "device_name"
            DeviceInfoEnum.SystemName -> "osName"
            DeviceInfoEnum.SystemVersion -> "osVersion"
            DeviceInfoEnum.DeviceModel -> "device_model"
            DeviceInfoEnum.DiskSpace -> "device_diskSpace"
            DeviceInfoEnum.DeviceRAM -> "deviceMemory"
            DeviceInfoEnum.Orientation -> "device_orientation"
            DeviceInfoEnum.UserInterfaceIdiom -> "device_userInterfaceIdiom"
            DeviceInfoEnum.BatteryLevel -> "device_batteryLevel"
            DeviceInfoEnum.BatteryState -> "device_batteryState"
            DeviceInfoEnum.ProximityState -> "device_proximityState"
            DeviceInfoEnum.DeviceScreenSize -> "device_deviceScreenSize"
            DeviceInfoEnum.DeviceNativeScale -> "device_deviceNativeScale"
            DeviceInfoEnum.Screens -> "screenResolution"
            DeviceInfoEnum.IdentifierForVendor -> "device_identifierForVendor"
            DeviceInfoEnum.Jailbroken -> "device_isJailbroken"
            DeviceInfoEnum.DeviceIsEmulator -> "device_isEmulator"
            DeviceInfoEnum.BatteryAPI -> "batteryAPI"
        }
    }

    /**
     * Device name and interface idiom are written only when non-null. Every other field goes
     * through toString, so a missing value is stored as the text "null". If a read throws partway,
     * the keys already written stay in the map and the rest are absent.
     */
    override fun getPretty(resultJson: MutableMap<String, String>): MutableMap<String, String> {
        try {
            deviceInfo.deviceName?.let {
                resultJson[getKey(DeviceInfoEnum.DeviceName)] = it
            }
            resultJson[getKey(DeviceInfoEnum.SystemName)] = deviceInfo.systemName.toString()
            resultJson[getKey(DeviceInfoEnum.SystemVersion)] = deviceInfo.systemVersion.toString()
            resultJson[getKey(DeviceInfoEnum.DeviceModel)] = deviceInfo.deviceModel.toString()
            resultJson[getKey(DeviceInfoEnum.DiskSpace)] = deviceInfo.diskSpace.toString()
            resultJson[getKey(DeviceInfoEnum.DeviceRAM)] = deviceInfo.deviceRAM.toString()
            resultJson[getKey(DeviceInfoEnum.Orientation)] = deviceInfo.orientation.toString()
            deviceInfo.userInterfaceIdiom?.let {
                resultJson[getKey(DeviceInfoEnum.UserInterfaceIdiom)] = it
            }
            resultJson[getKey(DeviceInfoEnum.BatteryLevel)] = deviceInfo.batteryLevel.toString()
            resultJson[getKey(DeviceInfoEnum.BatteryState)] = deviceInfo.batteryState.toString()
            resultJson[getKey(DeviceInfoEnum.Screens)] = deviceInfo.screens.toString()
            resultJson[getKey(DeviceInfoEnum.IdentifierForVendor)] =
                deviceInfo.identifierForVendor.toString()
            resultJson[getKey(DeviceInfoEnum.Jailbroken)] = deviceInfo.jailbroken.toString()
            resultJson[getKey(DeviceInfoEnum.DeviceIsEmulator)] = deviceInfo.isEmulator.toString()
            // Joins state and level with a bar: a state rendered as "Charging" and a level
            // rendered as "80" give "Charging|80".
            resultJson[getKey(DeviceInfoEnum.BatteryAPI)] =
                deviceInfo.batteryState.toString() + "|" + deviceInfo.batteryLevel.toString()
        } catch (th: Throwable) {
            Log.e("DR_SDK_DIP", "getPretty th: ${Log.getStackTraceString(th)}")
        }

        return resultJson
    }


    override fun captureData(
        activity: FragmentActivity?, callbackGeneric: Interfaces.CallbackGeneric
    ) {
        this.callback = callbackGeneric as Interfaces.DeviceInfoCallbackGeneric
        // Fields are set in this order. If one helper throws, the later fields keep their previous
        // values, or their initial values on the first capture, yet the callback below is still
        // called.
        try {
            deviceInfo.deviceName = Build.MODEL
            deviceInfo.systemName = "Android"
            deviceInfo.systemVersion = getSystemVersion()
            deviceInfo.deviceModel = getDeviceModel()
            // Disk space is read only when READ_EXTERNAL_STORAGE is granted and an activity is
            // present. Otherwise the field holds the string "null", not a Kotlin null.
            deviceInfo.diskSpace = if (hasPermission(
                    activity?.applicationContext, Manifest.permission.READ_EXTERNAL_STORAGE
                ) && activity != null
            ) {
                activity.applicationContext.getDeviceDiskSpace()
            } else {
                "null"
            }
            deviceInfo.deviceRAM = getDeviceRam(activity)
            deviceInfo.orientation = getDeviceOrientation(activity)
            deviceInfo.userInterfaceIdiom = getUserInterfaceIdiom(activity)
            deviceInfo.batteryLevel = getBatteryLevel(activity)
            deviceInfo.batteryState = getBatteryState(activity)
            deviceInfo.screens = getDeviceScreenSize(activity)
            deviceInfo.identifierForVendor = getIdentifierForVendor(activity)
            deviceInfo.jailbroken = isDeviceRooted().toString()
            deviceInfo.isEmulator = isEmulator().toString()
        } catch (th: Throwable) {
            Log.e("DR_SDK_DIP", "captureData th: ${Log.getStackTraceString(th)}")
        }

        (this.callback as Interfaces.DeviceInfoCallbackGeneric?)?.onDeviceInfo(deviceInfo)
        // The model has been delivered synchronously by this point. The callback is cleared and
        // any timer held in countDownTimer is cancelled.
        this.callback = null
        countDownTimer?.cancel()
    }

    override fun requestPermissions() {
    }

    /**
     * Consent is always reported as granted. The disk space read checks its own permission
     * separately in captureData.
     */
    override fun userConsentProvided(activity: FragmentActivity?): DeviceRiskUserConsentStatus {
        return DeviceRiskUserConsentStatus.Granted
    }
}
