/*
 * Collects device facts from Build, system services, resources and secure settings, each returned
 * as text. It also flattens a DeviceInfoModel into a string map under fixed keys. getKey supplies
 * the key names, and getPretty reads only the model, calling none of the collectors. A collector
 * given a null FragmentActivity returns an unknown or undefined constant, or null for the
 * interface idiom.
 */
package com.dalratix.idplus.devicerisk.androidsdk.uilts

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.BatteryManager
import android.os.Build
import android.os.StatFs
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import com.dalratix.idplus.devicerisk.androidsdk.Constants
import com.dalratix.idplus.devicerisk.androidsdk.getDeviceName
import com.dalratix.idplus.devicerisk.androidsdk.model.DeviceInfoModel
import com.dalratix.idplus.devicerisk.androidsdk.viewModel.deviceInfo.DeviceInfoViewModel
import java.io.File

/**
 * Wire name for each DeviceInfoEnum value. The when is exhaustive, so a new enum value does not
 * compile until it gets a key here.
 */
private fun getKey(value: DeviceInfoViewModel.DeviceInfoEnum): String {
    return when (value) {
        DeviceInfoViewModel.DeviceInfoEnum.Device -> "device"
        DeviceInfoViewModel.DeviceInfoEnum.DeviceName -> "device_name"
        DeviceInfoViewModel.DeviceInfoEnum.SystemName -> "osName"
        DeviceInfoViewModel.DeviceInfoEnum.SystemVersion -> "osVersion"
        DeviceInfoViewModel.DeviceInfoEnum.DeviceModel -> "device_model"
        DeviceInfoViewModel.DeviceInfoEnum.DiskSpace -> "device_diskSpace"
        DeviceInfoViewModel.DeviceInfoEnum.DeviceRAM -> "deviceMemory"
        DeviceInfoViewModel.DeviceInfoEnum.Orientation -> "device_orientation"
        DeviceInfoViewModel.DeviceInfoEnum.UserInterfaceIdiom -> "device_userInterfaceIdiom"
        DeviceInfoViewModel.DeviceInfoEnum.BatteryLevel -> "device_batteryLevel"
        DeviceInfoViewModel.DeviceInfoEnum.BatteryState -> "device_batteryState"
        DeviceInfoViewModel.DeviceInfoEnum.ProximityState -> "device_proximityState"
        DeviceInfoViewModel.DeviceInfoEnum.DeviceScreenSize -> "device_deviceScreenSize"
        DeviceInfoViewModel.DeviceInfoEnum.DeviceNativeScale -> "device_deviceNativeScale"
        DeviceInfoViewModel.DeviceInfoEnum.Screens -> "screenResolution"
        DeviceInfoViewModel.DeviceInfoEnum.IdentifierForVendor -> "device_identifierForVendor"
        DeviceInfoViewModel.DeviceInfoEnum.Jailbroken -> "device_isJailbroken"
        DeviceInfoViewModel.DeviceInfoEnum.DeviceIsEmulator -> "device_isEmulator"
        DeviceInfoViewModel.DeviceInfoEnum.BatteryAPI -> "batteryAPI"
    }
}

/**
 * Writes the device keys into the given map and returns it, as DeviceInfoProvider.getPretty does.
 */
internal fun getPretty(resultJson: MutableMap<String, String>, deviceInfo: DeviceInfoModel): Map<String, String> {
    // Only deviceName and userInterfaceIdiom are skipped when null. Their key is then not written,
    // so the map keeps whatever it already held there.
    deviceInfo.deviceName?.let { resultJson[getKey(DeviceInfoViewModel.DeviceInfoEnum.DeviceName)] = it }
    // The other fields call toString() on a nullable String, so a null field is stored as the text
    // null.
    resultJson[getKey(DeviceInfoViewModel.DeviceInfoEnum.SystemName)] = deviceInfo.systemName.toString()
    resultJson[getKey(DeviceInfoViewModel.DeviceInfoEnum.SystemVersion)] = deviceInfo.systemVersion.toString()
    resultJson[getKey(DeviceInfoViewModel.DeviceInfoEnum.DeviceModel)] = deviceInfo.deviceModel.toString()
    resultJson[getKey(DeviceInfoViewModel.DeviceInfoEnum.DiskSpace)] = deviceInfo.diskSpace.toString()
    resultJson[getKey(DeviceInfoViewModel.DeviceInfoEnum.DeviceRAM)] = deviceInfo.deviceRAM.toString()
    resultJson[getKey(DeviceInfoViewModel.DeviceInfoEnum.Orientation)] = deviceInfo.orientation.toString()
    deviceInfo.userInterfaceIdiom?.let { resultJson[getKey(DeviceInfoViewModel.DeviceInfoEnum.UserInterfaceIdiom)] = it }
    resultJson[getKey(DeviceInfoViewModel.DeviceInfoEnum.BatteryLevel)] = deviceInfo.batteryLevel.toString()
    resultJson[getKey(DeviceInfoViewModel.DeviceInfoEnum.BatteryState)] = deviceInfo.batteryState.toString()
    resultJson[getKey(DeviceInfoViewModel.DeviceInfoEnum.Screens)] = deviceInfo.screens.toString()
    resultJson[getKey(DeviceInfoViewModel.DeviceInfoEnum.IdentifierForVendor)] = deviceInfo.identifierForVendor.toString()
    resultJson[getKey(DeviceInfoViewModel.DeviceInfoEnum.Jailbroken)] = deviceInfo.jailbroken.toString()
    resultJson[getKey(DeviceInfoViewModel.DeviceInfoEnum.DeviceIsEmulator)] = deviceInfo.isEmulator.toString()
    // Combined value in state|level form. With state S and level 85 it is S|85, and two null
    // fields give null|null.
    resultJson[getKey(DeviceInfoViewModel.DeviceInfoEnum.BatteryAPI)] =
        deviceInfo.batteryState.toString() + "|" + deviceInfo.batteryLevel.toString()
    // The caller's own map is filled and returned, not a copy; entries under other keys stay.
    return resultJson
}

internal fun getSystemVersion(): String = Build.VERSION.RELEASE

internal fun getDeviceModel(): String = getDeviceName()

// Total bytes of the app's data partition.
internal fun Context.getDeviceDiskSpace(): String = StatFs(filesDir.path).totalBytes.toString()

/**
 * A null activity, or a null service from the nullable cast, gives UNKNOWN. Otherwise the result
 * is totalMem, the total RAM in bytes.
 */
internal fun getDeviceRam(activity: FragmentActivity?): String {
    val activityManager = activity?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        ?: return Constants.UNKNOWN
    val memoryInfo = ActivityManager.MemoryInfo()
    // getMemoryInfo fills the passed object in place rather than returning one.
    activityManager.getMemoryInfo(memoryInfo)
    return memoryInfo.totalMem.toString()
}

/**
 * Any other value, including the null from a null activity, maps to ORIENTATION_UNDEFINED.
 */
internal fun getDeviceOrientation(activity: FragmentActivity?): String =
    when (activity?.resources?.configuration?.orientation) {
        Configuration.ORIENTATION_PORTRAIT -> Constants.ORIENTATION_PORTRAIT
        Configuration.ORIENTATION_LANDSCAPE -> Constants.ORIENTATION_LANDSCAPE
        else -> Constants.ORIENTATION_UNDEFINED
    }

// Large and extra-large screens count as tablets.
internal fun getUserInterfaceIdiom(activity: FragmentActivity?): String? {
    val screenLayout = activity?.resources?.configuration?.screenLayout ?: return null
    // The mask isolates the size bits of screenLayout: large and extra-large pass the test, small
    // and normal do not. A null activity gives null, which getPretty leaves out.
    return if ((screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
        Constants.TABLET
    } else {
        Constants.PHONE
    }
}

/**
 * Registering a null receiver for the sticky ACTION_BATTERY_CHANGED broadcast returns its last
 * Intent and keeps no registration. A null activity gives null.
 */
private fun batteryStatus(activity: FragmentActivity?): Intent? =
    activity?.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))

// Charge in percent, or unknown when the battery state is not available.
internal fun getBatteryLevel(activity: FragmentActivity?): String {
    val battery = batteryStatus(activity) ?: return Constants.UNKNOWN
    val level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
    val scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
    // -1 marks a missing extra, and requiring scale above zero avoids a division by zero. Integer
    // division truncates: level 45 with scale 50 gives 90, and level 1 with scale 3 gives 33.
    return if (level < 0 || scale <= 0) Constants.UNKNOWN else (level * 100 / scale).toString()
}

internal fun getBatteryState(activity: FragmentActivity?): String =
    when (batteryStatus(activity)?.getIntExtra(BatteryManager.EXTRA_STATUS, -1)) {
        BatteryManager.BATTERY_STATUS_FULL -> Constants.BATTERY_STATUS_FULL
        BatteryManager.BATTERY_STATUS_CHARGING -> Constants.BATTERY_STATUS_CHARGING
        // Not charging is reported as discharging. A missing status (-1), a null Intent or any
        // other code ends as BATTERY_STATUS_UNKNOWN.
        BatteryManager.BATTERY_STATUS_DISCHARGING, BatteryManager.BATTERY_STATUS_NOT_CHARGING -> Constants.BATTERY_STATUS_DISCHARGING
        else -> Constants.BATTERY_STATUS_UNKNOWN
    }

// Width x height in pixels.
internal fun getDeviceScreenSize(activity: FragmentActivity?): String {
    // Reads the activity's DisplayMetrics; a 1080 by 2400 pixel display gives 1080x2400.
    val metrics = activity?.resources?.displayMetrics ?: return Constants.UNKNOWN
    return "${metrics.widthPixels}x${metrics.heightPixels}"
}

/**
 * Also gives UNKNOWN when getString returns null, because that null passes through let into the
 * elvis.
 */
internal fun getIdentifierForVendor(activity: FragmentActivity?): String =
    activity?.let { Settings.Secure.getString(it.contentResolver, Settings.Secure.ANDROID_ID) } ?: Constants.UNKNOWN

// A build signed with test keys, or an su binary on one of the usual paths.
internal fun isDeviceRooted(): Boolean {
    // Build.TAGS may be null, and == true treats null as no match. A match returns before any file
    // is checked.
    if (Build.TAGS?.contains("test-keys") == true) return true
    // any stops at the first path that exists.
    return listOf(
        "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su",
        "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"
    ).any { File(it).exists() }
}

// Build values that emulator images report.
internal fun isEmulator(): Boolean =
    Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown") ||
        Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator") ||
        Build.MODEL.contains("Android SDK built for") || Build.MANUFACTURER.contains("Genymotion") ||
        (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) ||
        Build.PRODUCT == "google_sdk" || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu")
