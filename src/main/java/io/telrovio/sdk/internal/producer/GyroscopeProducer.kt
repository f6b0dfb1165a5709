/*
 * Turns gyroscope events into Gyroscope models sent under producer id 20. SensorProducer handles
 * registration and dispatch, and calls createData once per event.
 */
package io.telrovio.sdk.internal.producer

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import io.telrovio.models.v2.Gyroscope
import io.telrovio.sdk.config.SensorType
import io.telrovio.sdk.internal.dispatch.MessageDispatcher

internal class GyroscopeProducer(context: Context,
                                dispatcher: MessageDispatcher,
                                samplingRate: Int)
    : SensorProducer(context,
    dispatcher,
    SensorType.GYROSCOPE,
    listOf(Sensor.TYPE_GYROSCOPE),
    samplingRate,
    20) {

    override fun createData(event: SensorEvent): Any? {
        // Nanosecond event timestamps become milliseconds, e.g. 2500000000 becomes 2500; the three
        // axis values are widened to Double.
        return Gyroscope(event.timestamp / 1000000,
            event.values[0].toDouble(),
            event.values[1].toDouble(),
            event.values[2].toDouble())
    }
}
