package com.dalratix.idplus.devicerisk.androidsdk

/**
 * Shared constants; companion values are reachable as Constants.X without an instance.
 */
class Constants {
    companion object {
        // Source Platform
        internal var SOURCE_PLATFORM: Platform = Platform.NATIVE

        // Data Constants
        const val CONTEXT = "context"
        const val PROXIMITY_SENSOR = "proximity"
        const val advertisingId = "device_advertisingID"
        const val UNKNOWN = "unknown"
        const val TAG_PREF = "DR_SDK_"
        const val PHONE = "phone"
        const val TABLET = "tablet"
        const val OTHER_CONTEXT_PREFIX = "other - "
        const val MAX_CONTEXT_CHARACTER = 25
        const val ORIENTATION_PORTRAIT = "portrait"
        const val ORIENTATION_LANDSCAPE = "landscape"
        /**
         * Same string as UNKNOWN and BATTERY_STATUS_UNKNOWN, so the value alone can't tell which
         * field it came from.
         */
        const val ORIENTATION_UNDEFINED = "unknown"
        const val BATTERY_STATUS_FULL = "full"
        const val BATTERY_STATUS_CHARGING = "charging"
        const val BATTERY_STATUS_UNKNOWN = "unknown"
        const val BATTERY_STATUS_DISCHARGING = "unplugged"


        //Certificate Pinning
        var CERT_PIN_DOMAIN="upload.service.example"
        /**
         * Pins take the "sha256/" plus base64 digest form. Covering leaf, intermediate and root
         * lets the chain still match if one certificate is replaced.
         */
        var CERT_PIN_DALRATIX="sha256/u4G1dHiq3ZguTn0rEvWkWLb5RY6ci1CdDTVt3GHZc4Q="
        var CERT_PIN_AMAZON_INTERMEDIATE="sha256/JSMzqOOrtyOT1kmau6zKhgT676hGgczD5VMdRMyJZFA="
        var CERT_PIN_AMAZON_ROOT="sha256/++MBgDH5WGvL9Bcn5Be30cRcL0f5O+NyoXuWtQdX1aI="
        var DOCUMENT_UPLOAD_FAILED_BY_ID_PLUS_KEY = "LicenseValidationError: Missing idPlusAuthKey"


        // Bond State
        const val BOND_BONDING = "connecting" // Indicates the Bluetooth connection is in the process of bonding.
        const val BOND_BONDED = "connected" // Indicates the Bluetooth connection is established and bonded.
        const val BOND_NONE = "disconnected" // Indicates that there's no active Bluetooth connection.

        // Device Type
        const val DEVICE_TYPE_UNKNOWN = "DEVICE_TYPE_UNKNOWN" //DEVICE_TYPE_UNKNOWN: This constant indicates that the device type is unknown.
        const val DEVICE_TYPE_CLASSIC = "DEVICE_TYPE_CLASSIC" //DEVICE_TYPE_CLASSIC: This constant represents a classic Bluetooth device.
        const val DEVICE_TYPE_LE = "DEVICE_TYPE_LE" //DEVICE_TYPE_LE: This constant represents a Bluetooth Low Energy (BLE) device.
        const val DEVICE_TYPE_DUAL = "DEVICE_TYPE_DUAL" //DEVICE_TYPE_DUAL: This constant indicates that the device supports both classic and BLE connections.

        // checking react device
        const val isReactDevice = "isReact"
        const val customerAppVersion = "customerAppVersion"
        const val durationOfCall = "durationOfCall"

        const val pk="pk"

        // provider Time Out
        const val timeoutProvider = 5000L // in milliSecond

        // Setting (system property) that points every default host at a server on this machine,
        // such as a local stand-in; unset, or naming another host, the default hosts stay.
        const val BASE_URL_PROPERTY = "dalratix.baseUrl"

        internal fun baseUrl(defaultUrl: String): String = System.getProperty(BASE_URL_PROPERTY)
            ?.takeIf { Regex("https?://(localhost|127(\\.\\d{1,3}){3}|\\[::1])(:\\d+)?(/.*)?").matches(it) } ?: defaultUrl

    }

    object ApiConstant {
        const val DALRATIX_API_KEY = "DalratixApiKey"
        const val DOCUMENT_TYPE = "documentType"
        const val AUTHORIZATION = "Authorization"
        /**
         * HTTP header names are case-insensitive, so lowercase here still matches "Content-Type".
         */
        const val HEADER_CONTENT_TYPE = "content-type"
        const val HEADER_CONTENT_TYPE_VALUE = "application/json; charset=UTF-8"
        const val USER_AGENT = "User-Agent"
        const val USER_AGENT_VALUE = "DalratixSdk Android"
        const val HEADER_DALRATIX_VERIFICATION_TOKEN = "X-Dalratix-Verification-Token"
        const val HEADER_CLIENT_NAME = "X-Dalratix-Client-Name"
        const val CLIENT_NAME = "native_android"
        const val HEADER_CLIENT_VERSION = "X-Dalratix-Client-Version"
        const val SPACE = " "

        // Http Time Out
        const val HTTP_TIME_OUT = 50L
    }

}
