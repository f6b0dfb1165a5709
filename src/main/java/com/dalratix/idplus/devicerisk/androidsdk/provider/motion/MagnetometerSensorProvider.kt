/*
 * Reads one magnetic-field sample and hands it to the inherited sensor callback, taking it either
 * from the device sensor or from values the host supplied earlier. userConsentProvided has to come
 * first, because it fetches the SensorManager and the magnetic field sensor that captureData
 * registers with. captureData then reports supplied values immediately, or waits for the first
 * magnetic field event while a countdown runs that reports null if it runs out. getPretty converts
 * the stored x, y and z values into string entries of the result map.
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
import com.dalratix.idplus.devicerisk.androidsdk.model.MagnetometerModel
import com.dalratix.idplus.devicerisk.androidsdk.provider.Provider

class MagnetometerSensorProvider(name: String) : Provider(name), SensorEventListener {
    private var sensorManager: SensorManager? = null
    private var magnetic: Sensor? = null
    /**
     * Keeps the most recent reading. Writes pass through safe calls on the motion and magnetometer
     * models, so a null model at either level makes the write do nothing.
     */
    private var deviceRiskRequestModel: DeviceRiskRequestModel? = DeviceRiskRequestModel()

    enum class MagnetometerDataSourcesEnum { Magnetometer, X, Y, Z }
    private fun getKey(value: MagnetometerDataSourcesEnum) = when (value) {
        MagnetometerDataSourcesEnum.Magnetometer -> "motion_magneticHeading"
        MagnetometerDataSourcesEnum.X -> "motion_magneticHeading_x"
        MagnetometerDataSourcesEnum.Y -> "motion_magneticHeading_y"
        MagnetometerDataSourcesEnum.Z -> "motion_magneticHeading_z"
    }

    override fun getPretty(resultJson: MutableMap<String, String>): MutableMap<String, String> {
        // The three axis keys are filled only when a magnetometer model exists, and an axis still
        // lacking a value maps to an empty string.
        if (deviceRiskRequestModel?.motionModel?.magnetometerModel != null) {
            resultJson[getKey(MagnetometerDataSourcesEnum.X)] =
                deviceRiskRequestModel?.motionModel?.magnetometerModel?.valueX?.extractNumber()
                    ?: ""
            resultJson[getKey(MagnetometerDataSourcesEnum.Y)] =
                deviceRiskRequestModel?.motionModel?.magnetometerModel?.valueY?.extractNumber()
                    ?: ""
            resultJson[getKey(MagnetometerDataSourcesEnum.Z)] =
                deviceRiskRequestModel?.motionModel?.magnetometerModel?.valueZ?.extractNumber()
                    ?: ""
        }
        return resultJson
    }

    override fun onFinish() {
        // The listener is unregistered first, so no sensor event arrives while the base class
        // finishes.
        sensorManager?.unregisterListener(this)
        super.onFinish()
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    override fun onSensorChanged(event: SensorEvent?) {
        try {
            // Only magnetic field events are taken. Their values are field strengths along the
            // device x, y and z axes in microtesla; for example, values[2] = -42.5f becomes a
            // valueZ of exactly -42.5.
            if (event != null && event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
                deviceRiskRequestModel?.motionModel?.magnetometerModel?.valueX =
                    event.values[0].toDouble()
                deviceRiskRequestModel?.motionModel?.magnetometerModel?.valueY =
                    event.values[1].toDouble()
                deviceRiskRequestModel?.motionModel?.magnetometerModel?.valueZ =
                    event.values[2].toDouble()
                (callback as Interfaces.SensorChangedCallbackGeneric?)?.onMagnetometerChanged(
                    deviceRiskRequestModel?.motionModel?.magnetometerModel
                )
                // With the callback null, the countdown's later finish and any event already
                // queued find no callback, so only this first reading is reported.
                callback = null
                sensorManager?.unregisterListener(this)
            }
        } catch (npe: NullPointerException) {
            npe.printStackTrace()
            // If a null pointer interrupts the copy, whatever values were stored so far are
            // reported and the listener is removed.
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
            // A reading supplied through passMagnetometerData is reported immediately, without
            // registering with the sensor.
            sendData()
        else {
            // This registration depends on sensorManager having been set by userConsentProvided.
            // Without it, nothing is registered and only the timer can report.
            sensorManager?.registerListener(this, magnetic, SensorManager.SENSOR_DELAY_GAME)
            // The timer allows Constants.timeoutProvider milliseconds for a first event; its
            // one-second ticks do nothing. When it ends, it reports null, unless a sensor event
            // has already reported and cleared the callback.
            countDownTimer = object : CountDownTimer(Constants.timeoutProvider, 1000) {
                override fun onTick(millisUntilFinished: Long) {}
                override fun onFinish() {
                    (callback as Interfaces.SensorChangedCallbackGeneric?)?.onMagnetometerChanged(
                        null
                    )
                    callback = null
                }
            }.start()
        }
    }

    private fun sendData() {
        (callback as Interfaces.SensorChangedCallbackGeneric?)?.onMagnetometerChanged(
            deviceRiskRequestModel?.motionModel?.magnetometerModel
        )
        sensorManager?.unregisterListener(this)
    }

    override fun userConsentProvided(activity: FragmentActivity?): DeviceRiskUserConsentStatus {
        sensorManager = activity?.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        magnetic = sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        // Only the presence of a magnetic field sensor decides the status: Granted if there is
        // one, Unknown if there is none.
        return if (magnetic != null)
            DeviceRiskUserConsentStatus.Granted
        else
            DeviceRiskUserConsentStatus.Unknown
    }

    fun passMagnetometerData(magnetometerModel: MagnetometerModel) {
        // With the flag set, the next captureData replays these three axis values instead of
        // listening to the sensor.
        dataProvided = true
        deviceRiskRequestModel?.motionModel?.magnetometerModel?.valueX = magnetometerModel.valueX
        deviceRiskRequestModel?.motionModel?.magnetometerModel?.valueY = magnetometerModel.valueY
        deviceRiskRequestModel?.motionModel?.magnetometerModel?.valueZ = magnetometerModel.valueZ
    }
}
