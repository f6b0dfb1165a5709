/*
 * Collects one accelerometer reading and hands it to a SensorChangedCallbackGeneric, or reports
 * null if no reading arrives in time. userConsentProvided must run first, because it looks up the
 * SensorManager and the default accelerometer that captureData registers against. captureData then
 * takes one of two paths. If values were already supplied through passAccelerometerData, it
 * reports them at once. Otherwise it starts listening and arms a timeout. The first matching
 * sensor event stores the X, Y and Z values in deviceRiskRequestModel, reports them and stops
 * listening, and getPretty later turns the same stored values into string entries.
 */
package com.dalratix.idplus.devicerisk.androidsdk.provider.motion

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.CountDownTimer
import androidx.fragment.app.FragmentActivity
import com.dalratix.idplus.devicerisk.androidsdk.Constants
import com.dalratix.idplus.devicerisk.androidsdk.Interfaces
import com.dalratix.idplus.devicerisk.androidsdk.extractNumber
import com.dalratix.idplus.devicerisk.androidsdk.model.AccelerometerModel
import com.dalratix.idplus.devicerisk.androidsdk.model.DeviceRiskRequestModel
import com.dalratix.idplus.devicerisk.androidsdk.provider.Provider

class AccelerometerSensorProvider(name: String) : Provider(name), SensorEventListener {

    /**
     * Stays null until userConsentProvided runs, and every use goes through ?., so register and
     * unregister calls made earlier do nothing.
     */
    private var sensorManager: SensorManager? = null
    private var accelerometer: Sensor? = null

    /**
     * Single store for readings from both the sensor and passAccelerometerData. Any write through
     * the ?. chain is skipped if motionModel or accelerometerModel is null.
     */
    private var deviceRiskRequestModel: DeviceRiskRequestModel? =
        DeviceRiskRequestModel()

    enum class AccelerometerDataSourcesEnum {
        Accelerometer,
        X,
        Y,
        Z
    }

    private fun getKey(value: AccelerometerDataSourcesEnum): String {
        return when (value) {
            AccelerometerDataSourcesEnum.Accelerometer -> "motion_acceleration"
            AccelerometerDataSourcesEnum.X -> "motion_acceleration_x"
            AccelerometerDataSourcesEnum.Y -> "motion_acceleration_y"
            AccelerometerDataSourcesEnum.Z -> "motion_acceleration_z"
        }
    }

    /**
     * Writes into the caller's map in place and returns that same map. Nothing is added when the
     * accelerometer model is absent, and a null axis value becomes an empty string.
     */
    override fun getPretty(resultJson: MutableMap<String, String>): MutableMap<String, String> {
        if (deviceRiskRequestModel?.motionModel != null && deviceRiskRequestModel?.motionModel?.accelerometerModel != null) {
            resultJson[getKey(AccelerometerDataSourcesEnum.X)] =
                deviceRiskRequestModel?.motionModel?.accelerometerModel?.valueX?.extractNumber()
                    ?: ""
            resultJson[getKey(AccelerometerDataSourcesEnum.Y)] =
                deviceRiskRequestModel?.motionModel?.accelerometerModel?.valueY?.extractNumber()
                    ?: ""
            resultJson[getKey(AccelerometerDataSourcesEnum.Z)] =
                deviceRiskRequestModel?.motionModel?.accelerometerModel?.valueZ?.extractNumber()
                    ?: ""
        }
        return resultJson
    }

    /**
     * Unregisters before delegating so the sensor stops delivering events once the provider
     * finishes.
     */
    override fun onFinish() {
        sensorManager?.unregisterListener(this@AccelerometerSensorProvider)
        super.onFinish()
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    override fun onSensorChanged(event: SensorEvent?) {
        try {
            // Float readings are widened to Double. For example, values [0.1f, 9.8f, 0.3f] store
            // 9.8f as 9.800000190734863.
            if (event != null && event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                // X is taken from values[0] and Y from values[1]
                deviceRiskRequestModel?.motionModel?.accelerometerModel?.valueX = event.values[0]
                    .toDouble()
                deviceRiskRequestModel?.motionModel?.accelerometerModel?.valueY = event.values[1]
                    .toDouble()
                deviceRiskRequestModel?.motionModel?.accelerometerModel?.valueZ = event.values[2]
                    .toDouble()

                // sendData reports and unregisters. Clearing the callback afterwards makes later
                // queued events and the timeout's onFinish find no callback, so only one result is
                // delivered.
                sendData()
                callback = null
            }
        } catch (ex: NullPointerException) {
            ex.printStackTrace()
            sendData()
        }
    }

    override fun captureData(activity: FragmentActivity?, callbackGeneric: Interfaces.CallbackGeneric) {
        // Throws ClassCastException if the caller passes any other CallbackGeneric type.
        callback = callbackGeneric as Interfaces.SensorChangedCallbackGeneric
        // Set by passAccelerometerData, so values supplied that way are reported without touching
        // the sensor.
        if (dataProvided) {
            sendData()
        } else {
            sensorManager?.registerListener(
                this@AccelerometerSensorProvider,
                accelerometer,
                SensorManager.SENSOR_DELAY_GAME
            )
            // Runs for Constants.timeoutProvider milliseconds with unused 1-second ticks. If no
            // event has cleared the callback by then, null is reported once.
            countDownTimer = object : CountDownTimer(Constants.timeoutProvider, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    (callback as Interfaces.SensorChangedCallbackGeneric?)?.onAccelerometerChanged(
                        null
                    )
                    callback = null
                }
            }.start()
        }
    }

    /**
     * Reports the stored model, which may be null, and stops sensor updates.
     */
    private fun sendData() {
        (callback as Interfaces.SensorChangedCallbackGeneric?)?.onAccelerometerChanged(
            deviceRiskRequestModel?.motionModel?.accelerometerModel
        )
        sensorManager?.unregisterListener(this@AccelerometerSensorProvider)
    }

    override fun userConsentProvided(activity: FragmentActivity?): DeviceRiskUserConsentStatus {
        sensorManager = activity?.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        accelerometer = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        // Granted here only means the device has an accelerometer, since no runtime permission is
        // involved.
        return if (accelerometer != null) {
            DeviceRiskUserConsentStatus.Granted
        } else {
            DeviceRiskUserConsentStatus.Unknown
        }
    }

    override fun requestPermissions() {
    }

    /**
     * Marks data as provided so the next captureData call reports these values instead of reading
     * the sensor.
     */
    fun passAccelerometerData(accelerometerModel: AccelerometerModel) {
        dataProvided = true
        deviceRiskRequestModel?.motionModel?.accelerometerModel?.valueX = accelerometerModel.valueX
        deviceRiskRequestModel?.motionModel?.accelerometerModel?.valueY = accelerometerModel.valueY
        deviceRiskRequestModel?.motionModel?.accelerometerModel?.valueZ = accelerometerModel.valueZ
    }
}
