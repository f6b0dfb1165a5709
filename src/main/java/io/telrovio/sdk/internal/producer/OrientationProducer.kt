/*
 * Fuses the latest accelerometer and magnetometer readings into an Orientation model sent under
 * producer id 22. SensorProducer registers both Android sensors and routes their events here.
 * createData stores each reading, and once both are fresh it computes a rotation matrix and the
 * angles from it. Every other call returns null and sends nothing.
 */
package io.telrovio.sdk.internal.producer

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorManager
import io.telrovio.models.v2.Orientation
import io.telrovio.sdk.config.SensorType
import io.telrovio.sdk.internal.dispatch.MessageDispatcher

internal class OrientationProducer(context: Context,
                                    dispatcher: MessageDispatcher,
                                    samplingRate: Int)
    : SensorProducer(context,
    dispatcher,
    SensorType.ORIENTATION,
    listOf(Sensor.TYPE_ACCELEROMETER,
        Sensor.TYPE_MAGNETIC_FIELD),
    samplingRate,
    22){

    /**
     * Each flag is set by its own sensor's event and both are cleared after an orientation is
     * emitted, so each output needs one new reading from each sensor.
     */
    private var accelerometerReady = false
    private var magnetometerReady = false
    private val accelerometerValues = FloatArray(3)
    private val magnetometerValues = FloatArray(3)
    private val rotationMatrix = FloatArray(9)
    private val orientationValues = FloatArray(3)

    /**
     * Clears the flags after unregistering, so readings from before a reset are never paired with
     * later ones.
     */
    override fun reset() {
        super.reset()
        accelerometerReady = false
        magnetometerReady = false
    }

    override fun createData(event: SensorEvent): Any? {
        when (event.sensor.type) {
            Sensor.TYPE_ACCELEROMETER -> {
                // Only the first three values are copied: the x, y and z axes that
                // getRotationMatrix expects.
                System.arraycopy(
                    event.values,
                    0,
                    accelerometerValues,
                    0,
                    accelerometerValues.size
                )

                accelerometerReady = true
            }
            Sensor.TYPE_MAGNETIC_FIELD -> {
                System.arraycopy(
                    event.values,
                    0,
                    magnetometerValues,
                    0,
                    magnetometerValues.size
                )

                magnetometerReady = true
            }
        }
        if (accelerometerReady && magnetometerReady) {
            // When no matrix can be computed, the flags stay set, and the next event from either
            // sensor retries with the newest values.
            if (SensorManager.getRotationMatrix(rotationMatrix,
                    null,
                    accelerometerValues,
                    magnetometerValues)) {
                SensorManager.getOrientation(rotationMatrix, orientationValues)
                accelerometerReady = false
                magnetometerReady = false
                // Azimuth and pitch are negated while roll is kept, e.g. 0.5, 0.2 and 0.1 radians
                // become -0.5, -0.2 and 0.1.
                return Orientation(event.timestamp / 1000000,
                    (orientationValues[0] * -1.0f),
                    (orientationValues[1] * -1.0f),
                    (orientationValues[2]))
            }
        }
        return null
    }
}
