/*
 * Reads one gyroscope sample and reports it through the inherited sensor callback, either from the
 * device sensor or from values the host passed in earlier. userConsentProvided must run first,
 * because it looks up the SensorManager and the sensor that captureData registers against.
 * captureData then reports the supplied values at once, or listens for the first gyroscope event
 * while a countdown runs that reports null if it expires. getPretty later turns the stored x, y
 * and z values into string entries of the result map.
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
import com.dalratix.idplus.devicerisk.androidsdk.model.DeviceRiskRequestModel
import com.dalratix.idplus.devicerisk.androidsdk.model.GyroscopeModel
import com.dalratix.idplus.devicerisk.androidsdk.provider.Provider

class GyroscopeSensorProvider(name: String) : Provider(name), SensorEventListener {
    private var sensorManager: SensorManager? = null
    private var gyroscope: Sensor? = null
    /**
     * Holds the latest reading. Every write goes through safe calls on its motion and gyroscope
     * models, so if either of them is null the write is skipped.
     */
    private var deviceRiskRequestModel: DeviceRiskRequestModel? = DeviceRiskRequestModel()

    enum class GyroscopeDataSourcesEnum { Accelerometer, X, Y, Z }
    private fun getKey(value: GyroscopeDataSourcesEnum) = when (value) {
        GyroscopeDataSourcesEnum.Accelerometer -> "motion_gyroscope"
        GyroscopeDataSourcesEnum.X -> "motion_gyroscope_x"
        GyroscopeDataSourcesEnum.Y -> "motion_gyroscope_y"
        GyroscopeDataSourcesEnum.Z -> "motion_gyroscope_z"
    }

    /**
     * Entries are added only when a gyroscope model exists, and an axis with no value is written
     * as an empty string rather than left out.
     */
    override fun getPretty(resultJson: MutableMap<String, String>): MutableMap<String, String> {
        if (deviceRiskRequestModel?.motionModel?.gyroscopeModel != null) {
            resultJson[getKey(GyroscopeDataSourcesEnum.X)] =
                deviceRiskRequestModel?.motionModel?.gyroscopeModel?.valueX?.extractNumber() ?: ""
            resultJson[getKey(GyroscopeDataSourcesEnum.Y)] =
                deviceRiskRequestModel?.motionModel?.gyroscopeModel?.valueY?.extractNumber() ?: ""
            resultJson[getKey(GyroscopeDataSourcesEnum.Z)] =
                deviceRiskRequestModel?.motionModel?.gyroscopeModel?.valueZ?.extractNumber() ?: ""
        }
        return resultJson
    }

    override fun onFinish() {
        // Removing the listener before delegating stops further sensor events from reaching this
        // object during shutdown.
        sensorManager?.unregisterListener(this)
        super.onFinish()
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    override fun onSensorChanged(event: SensorEvent?) {
        try {
            // Values are rotation rates around the device x, y and z axes in radians per second.
            // For example, values[0] = 0.12f widens to a valueX of 0.11999999731779099.
            if (event != null && event.sensor.type == Sensor.TYPE_GYROSCOPE) {
                deviceRiskRequestModel?.motionModel?.gyroscopeModel?.valueX =
                    event.values[0].toDouble()
                deviceRiskRequestModel?.motionModel?.gyroscopeModel?.valueY =
                    event.values[1].toDouble()
                deviceRiskRequestModel?.motionModel?.gyroscopeModel?.valueZ =
                    event.values[2].toDouble()
                (callback as Interfaces.SensorChangedCallbackGeneric?)?.onGyroscopeChanged(
                    deviceRiskRequestModel?.motionModel?.gyroscopeModel
                )
                // Clearing the callback means a timer that finishes later, or an event already
                // queued, hits a null callback and reports nothing a second time.
                callback = null
                sensorManager?.unregisterListener(this)
            }
        } catch (npe: NullPointerException) {
            npe.printStackTrace()
            // Reports whatever axis values were stored before the failure, then stops listening.
            sendData()
        }
    }

    override fun requestPermissions() {}

    override fun captureData(
        activity: FragmentActivity?,
        callbackGeneric: Interfaces.CallbackGeneric
    ) {
        callback = callbackGeneric as Interfaces.SensorChangedCallbackGeneric?
        if (dataProvided)
            // Values supplied through passGyroscopeData are reported straight away, and the sensor
            // is never registered.
            sendData()
        else {
            // If userConsentProvided has not set sensorManager, the safe call registers nothing,
            // and only the timer can report.
            sensorManager?.registerListener(this, gyroscope, SensorManager.SENSOR_DELAY_GAME)
            // Waits Constants.timeoutProvider milliseconds and ignores the one-second ticks. On
            // finish it reports null, unless a sensor event has already cleared the callback.
            countDownTimer = object : CountDownTimer(Constants.timeoutProvider, 1000) {
                override fun onTick(millisUntilFinished: Long) {}
                override fun onFinish() {
                    (callback as Interfaces.SensorChangedCallbackGeneric?)?.onGyroscopeChanged(
                        null
                    )
                    callback = null
                }
            }.start()
        }
    }

    private fun sendData() {
        (callback as Interfaces.SensorChangedCallbackGeneric?)?.onGyroscopeChanged(
            deviceRiskRequestModel?.motionModel?.gyroscopeModel
        )
        sensorManager?.unregisterListener(this)
    }

    override fun userConsentProvided(activity: FragmentActivity?): DeviceRiskUserConsentStatus {
        sensorManager = activity?.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        gyroscope = sensorManager?.getDefaultSensor(Sensor.TYPE_GYROSCOPE)
        // Whether the device has a gyroscope alone decides the status: Granted if one exists,
        // otherwise Unknown.
        return if (gyroscope != null)
            DeviceRiskUserConsentStatus.Granted
        else
            DeviceRiskUserConsentStatus.Unknown
    }

    fun passGyroscopeData(gyroscopeModel: GyroscopeModel) {
        // Setting the flag makes the next captureData report these three axis values instead of
        // waiting on the sensor.
        dataProvided = true
        deviceRiskRequestModel?.motionModel?.gyroscopeModel?.valueX = gyroscopeModel.valueX
        deviceRiskRequestModel?.motionModel?.gyroscopeModel?.valueY = gyroscopeModel.valueY
        deviceRiskRequestModel?.motionModel?.gyroscopeModel?.valueZ = gyroscopeModel.valueZ
    }
}
