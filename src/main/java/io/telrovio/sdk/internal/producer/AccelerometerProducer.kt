/*
 * Turns raw accelerometer events into Accelerometer models sent under producer id 6.
 * SensorProducer handles sensor registration, sampling rate and dispatch, and calls createData
 * once for each event.
 */
package io.telrovio.sdk.internal.producer

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import io.telrovio.models.v2.Accelerometer
import io.telrovio.sdk.config.SensorType
import io.telrovio.sdk.internal.dispatch.MessageDispatcher

internal class AccelerometerProducer(context: Context,
                                     dispatcher: MessageDispatcher,
                                     samplingRate: Int)
    : SensorProducer(context,
    dispatcher,
    SensorType.ACCELEROMETER,
    listOf(Sensor.TYPE_ACCELEROMETER),
    samplingRate,
    6) {

    override fun createData(event: SensorEvent): Any? {
        // SensorEvent timestamps are in nanoseconds, so dividing by 1000000 gives whole
        // milliseconds, e.g. 5000000000 becomes 5000.
        return Accelerometer(event.timestamp / 1000000,
            event.values[0].toDouble(),
            event.values[1].toDouble(),
            event.values[2].toDouble())
    }
}
