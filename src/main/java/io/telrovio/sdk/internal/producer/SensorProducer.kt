/*
 * Base for producers driven by Android sensors. canProceed registers this listener for each listed
 * Android sensor type on the dispatcher's handler. onSensorChanged turns each event into a model
 * through the subclass's createData and sends it with dispatcher.sendObject under the producer id.
 * reset unregisters from all sensors at once. Subclasses return null from createData to skip an
 * event.
 */
package io.telrovio.sdk.internal.producer

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import io.telrovio.sdk.config.SensorType
import io.telrovio.sdk.exception.TelrovioException
import io.telrovio.sdk.exception.SensorPermissionException
import io.telrovio.sdk.internal.SamplingRateGate
import io.telrovio.sdk.internal.dispatch.MessageDispatcher

internal abstract class SensorProducer(
        val context: Context,
        val dispatcher: MessageDispatcher,
        val sensorType: SensorType,
        val androidSensorTypes: List<Int>,
        val samplingRate: Int,
        id: Int)
    : BaseProducer(id), SensorEventListener {

    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // Hook to listen to accuracy changes in the sensors
    }

    override fun reset() {
        // One call removes this listener from every sensor it was registered with, undoing
        // canProceed for all types.
        sensorManager.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent?) {

        if(event == null) return

        // A null model, such as OrientationProducer waiting for its second sensor, means no
        // message is sent.
        val data = createData(event) ?: return
        dispatcher.sendObject(id, data)
    }

    abstract fun createData(event: SensorEvent): Any?

    override fun canProceed(function: ((TelrovioException) -> Unit)?): Boolean {
        // Converts samples per second into a period in microseconds, e.g. 50 gives 1000 / 50 = 20
        // ms, or 20000 µs.
        val samplingPeriodUs: Int =
                ((1000.0 / this.samplingRate) * 1000).toInt()
        for (type in androidSensorTypes) {
            val sensor = sensorManager.getDefaultSensor(type)
            if (sensor == null) {
                // If any type has no sensor, listeners registered earlier in the loop are removed
                // too and false is returned. An empty type list returns true with nothing
                // registered.
                sensorManager.unregisterListener(this)
                return false
            } else {
                if (!SamplingRateGate.canSampleAtRate(context,
                                                samplingRate)) {
                    // The callback runs once for each listed type, so OrientationProducer reports
                    // twice, and registration still goes ahead at the fixed fallback rate.
                    function?.invoke(SensorPermissionException(
                            this.sensorType,
                            "Needs android.permission.HIGH_SAMPLING_RATE_SENSORS for high frequency sampling", null)
                    )
                    val lowFrequency = 200
                    val secondaryMinDelay: Int
                    // 200 samples per second gives 1000 / 200 = 5 ms, or a 5000 µs period.
                    secondaryMinDelay =
                            ((1000.0 / lowFrequency) * 1000).toInt()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        // From KitKat on, the overload with a maximum report latency is used, with
                        // the latency set equal to the period. Events are delivered on the
                        // dispatcher's handler.
                        sensorManager.registerListener(this,
                                sensor,
                                secondaryMinDelay,
                                secondaryMinDelay,
                                dispatcher.handler)
                    } else {
                        sensorManager.registerListener(this,
                                sensor,
                                secondaryMinDelay,
                                dispatcher.handler)
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        sensorManager.registerListener(this,
                                sensor,
                                samplingPeriodUs,
                                samplingPeriodUs,
                                dispatcher.handler)
                    } else {
                        sensorManager.registerListener(this,
                                sensor,
                                samplingPeriodUs,
                                dispatcher.handler)
                    }
                }
            }
        }
        // True means every listed type had a default sensor and was registered.
        return true
    }
}
