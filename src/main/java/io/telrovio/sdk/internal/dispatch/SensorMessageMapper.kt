/*
 * Maps each listed SensorType to the integer message code that SessionDispatcher forwards to
 * sessionRegistry.dispatchEvent; any other type throws IllegalArgumentException.
 */
package io.telrovio.sdk.internal.dispatch

import io.telrovio.sdk.config.SensorType

internal object SensorMessageMapper {
    // dispatcher message code for each sensor type
    fun toMessageCode(sensorType: SensorType) =
        when (sensorType) {
            SensorType.ACCELEROMETER -> 6
            SensorType.GYROSCOPE -> 20
            SensorType.LINEAR_ACCELEROMETER -> 12
            SensorType.MAGNETOMETER -> 21
            SensorType.ORIENTATION -> 22
            SensorType.TOUCH -> 11
            SensorType.INPUT_CHANGE -> 13
            SensorType.KEY_PRESS -> 14
            SensorType.FOCUS_CHANGE -> 15
            else -> throw IllegalArgumentException("Invalid SensorType")
        }
}
