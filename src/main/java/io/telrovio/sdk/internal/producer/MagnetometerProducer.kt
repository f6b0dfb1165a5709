/*
 * Turns magnetic field events into Magnetometer models sent under producer id 21. SensorProducer
 * handles registration and dispatch, and calls createData for each event.
 */
package io.telrovio.sdk.internal.producer

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import io.telrovio.models.v2.Magnetometer
import io.telrovio.sdk.config.SensorType
import io.telrovio.sdk.internal.dispatch.MessageDispatcher

internal class MagnetometerProducer(context: Context,
                                    dispatcher: MessageDispatcher,
                                    samplingRate: Int)
    : SensorProducer(context,
    dispatcher,
    SensorType.MAGNETOMETER,
    listOf(Sensor.TYPE_MAGNETIC_FIELD),
    samplingRate,
    21){

    override fun createData(event: SensorEvent): Any? {
        // Nanosecond timestamps become milliseconds, e.g. 3000000000 becomes 3000; the three axis
        // values are widened to Double.
        return Magnetometer(event.timestamp / 1000000,
            event.values[0].toDouble(),
            event.values[1].toDouble(),
            event.values[2].toDouble())
    }
}
