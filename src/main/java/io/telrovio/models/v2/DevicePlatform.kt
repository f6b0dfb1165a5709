/*
 * Enumerates device platforms with fixed integer codes. fromValue maps a code back to its constant
 * and returns null for any code outside 0 to 3.
 */
package io.telrovio.models.v2

enum class DevicePlatform(@get:JvmName("getValue") val value: Int) {
    UNKNOWN(0),
    iOS(1),
    ANDROID(2),
    WEB(3);

    companion object {
        @JvmStatic
        fun fromValue(value: Int): DevicePlatform? = when(value) {
            0 -> UNKNOWN
            1 -> iOS
            2 -> ANDROID
            3 -> WEB
            else -> null
        }
    }
}
