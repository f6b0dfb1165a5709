/*
 * Sends one PermissionEvent under producer id 18 for each producer id a session lists, saying
 * whether that sensor is allowed. Motion sensor types are checked against SamplingRateGate at the
 * configured rate, and all other types are reported as allowed. Each event carries the session
 * name as consumer_id metadata.
 */
package io.telrovio.sdk.internal.producer

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import io.telrovio.models.v2.PermissionEvent
import io.telrovio.models.v2.SensorType
import io.telrovio.sdk.internal.SamplingRateGate
import io.telrovio.sdk.internal.dispatch.MessageDispatcher
import io.telrovio.sdk.internal.session.TelrovioSession2

internal class PermissionProducer(private val context: Context,
                                  dispatcher: MessageDispatcher,
                                  private val samplingRate: Int)
    : BaseProducer(18), SessionSink {

    private val dispatcher = dispatcher

    override fun accept(consumer: TelrovioSession2) {
        // Items must be Ints, because the cast throws for anything else. Ids with no mapping, such
        // as 16 or 17, are reported as UNKNOWN_SENSOR.
        for (type in consumer.items) {
            // Map producer ids to the reported sensor types
            val sensorType = when (type as Int) {
                11 -> SensorType.POINTER
                6 -> SensorType.ACCELEROMETER
                22 -> SensorType.ORIENTATION
                12 -> SensorType.LINEAR_ACCELEROMETER
                21 -> SensorType.MAGNETOMETER
                20 -> SensorType.GYROSCOPE
                14 -> SensorType.KEY_PRESS
                13 -> SensorType.INPUT_CHANGE
                15 -> SensorType.FOCUS_CHANGE
                else -> SensorType.UNKNOWN_SENSOR
            }
            var status = PermissionEvent.PermissionStatus.ALLOWED
            // Only these five motion types can be DENIED, which happens when the device cannot
            // sample at samplingRate; pointer, key, input and focus types always stay ALLOWED.
            if (sensorType == SensorType.ACCELEROMETER
                    || sensorType == SensorType.LINEAR_ACCELEROMETER
                    || sensorType == SensorType.GYROSCOPE
                    || sensorType == SensorType.MAGNETOMETER
                    || sensorType == SensorType.ORIENTATION) {
                    if (!SamplingRateGate
                                    .canSampleAtRate(context,
                                                    samplingRate)) {
                        status = PermissionEvent.PermissionStatus.DENIED
                    }
            }
            // One event is sent per item, so a session listing 6 and 20 gets two events with the
            // same consumer_id.
            emitEvent(consumer.name,
                PermissionEvent(SystemClock.elapsedRealtime(),
                    sensorType,
                    status))
        }
    }

    private fun emitEvent(consumerId: String, eventData: PermissionEvent) {
        val metaData = Bundle()
        metaData.putString("consumer_id", consumerId)
        dispatcher.sendJson(id, eventData, metaData)
    }
}
