/*
 * Turns linear acceleration events into the same Accelerometer model the plain accelerometer uses,
 * so only producer id 12 tells them apart. SensorProducer handles registration and dispatch.
 */
package io.telrovio.sdk.internal.producer

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import io.telrovio.models.v2.Accelerometer
import io.telrovio.sdk.config.SensorType
import io.telrovio.sdk.internal.dispatch.MessageDispatcher

internal class LinearAccelerometerProducer(context: Context,
                                           dispatcher: MessageDispatcher,
                                           samplingRate: Int)
    : SensorProducer(context,
    dispatcher,
    SensorType.LINEAR_ACCELEROMETER,
    listOf(Sensor.TYPE_LINEAR_ACCELERATION),
    samplingRate,
    12) {

    override fun createData(event: SensorEvent): Any? {
        // Nanosecond timestamps become milliseconds, e.g. 7000000000 becomes 7000; the x, y and z
        // values are widened to Double.
        return Accelerometer(event.timestamp / 1000000,
            event.values[0].toDouble(),
            event.values[1].toDouble(),
            event.values[2].toDouble())
    }
}
