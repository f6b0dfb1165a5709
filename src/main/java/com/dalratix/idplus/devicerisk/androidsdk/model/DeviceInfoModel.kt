package com.dalratix.idplus.devicerisk.androidsdk.model

import java.io.Serializable

/**
 * Device facts as text; a field stays null until captured.
 */
class DeviceInfoModel(
    var deviceName: String? = null,
    var systemName: String? = null,
    var systemVersion: String? = null,
    var deviceModel: String? = null,
    var diskSpace: String? = null,
    var deviceRAM: String? = null,
    var orientation: String? = null,
    var userInterfaceIdiom: String? = null,
    var batteryLevel: String? = null,
    var batteryState: String? = null,
    var screens: String? = null,
    var identifierForVendor: String? = null,
    var jailbroken: String? = null,
    var isEmulator: String? = null,
    var deviceAdvertisingId: String? = null
) : Serializable
