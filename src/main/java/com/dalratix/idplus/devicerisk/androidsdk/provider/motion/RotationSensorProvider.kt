/*
 * Captures one rotation-vector reading (x, y, z) for the device-risk report, either from values
 * the host passed in or from the device's rotation vector sensor. userConsentProvided must run
 * first to look up the SensorManager and the sensor. captureData then registers the listener and
 * starts a timeout, and whichever of the first sensor event or the timer comes first reports
 * through the callback and clears it. getPretty turns the stored components into three result-map
 * entries.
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
import com.dalratix.idplus.devicerisk.androidsdk.Interfaces.CallbackGeneric
import com.dalratix.idplus.devicerisk.androidsdk.Interfaces.SensorChangedCallbackGeneric
import com.dalratix.idplus.devicerisk.androidsdk.extractNumber
import com.dalratix.idplus.devicerisk.androidsdk.model.DeviceRiskRequestModel
import com.dalratix.idplus.devicerisk.androidsdk.model.RotationModel
import com.dalratix.idplus.devicerisk.androidsdk.provider.Provider

class RotationSensorProvider(name: String) : Provider(name), SensorEventListener {

    private var sensorManager: SensorManager? = null
    private var rotation: Sensor? = null
    /**
     * Its rotation model holds x, y and z. Sensor events and passRotationData write these values,
     * and getPretty and sendData read them.
     */
    private var deviceRiskRequestModel: DeviceRiskRequestModel? = DeviceRiskRequestModel()

    enum class RotationDataSourcesEnum {
        Rotation, X, Y, Z
    }

    private fun getKey(value: RotationDataSourcesEnum): String {
        return when (value) {
            RotationDataSourcesEnum.Rotation -> "motion_rotation"
            RotationDataSourcesEnum.X -> "motion_rotation_x"
            RotationDataSourcesEnum.Y -> "motion_rotation_y"
            RotationDataSourcesEnum.Z -> "motion_rotation_z"
        }
    }

    /**
     * Writes the x, y and z entries only when a rotation model exists. Each component passes
     * through extractNumber, and a null component becomes an empty string.
     */
    override fun getPretty(resultJson: MutableMap<String, String>): MutableMap<String, String> {
        if (deviceRiskRequestModel?.motionModel?.rotationModel != null) {
            resultJson[getKey(RotationDataSourcesEnum.X)] =
                deviceRiskRequestModel?.motionModel?.rotationModel?.valueX?.extractNumber() ?: ""
            resultJson[getKey(RotationDataSourcesEnum.Y)] =
                deviceRiskRequestModel?.motionModel?.rotationModel?.valueY?.extractNumber() ?: ""
            resultJson[getKey(RotationDataSourcesEnum.Z)] =
                deviceRiskRequestModel?.motionModel?.rotationModel?.valueZ?.extractNumber() ?: ""
        }
        return resultJson
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    override fun onFinish() {
        sensorManager?.unregisterListener(this)
        super.onFinish()
    }

    override fun onSensorChanged(event: SensorEvent?) {
        try {
            // Checks the sensor type rather than its name; values 0 to 2 of a rotation vector
            // event are its x, y and z components.
            if (event != null && event.sensor.type == Sensor.TYPE_ROTATION_VECTOR) {
                deviceRiskRequestModel?.motionModel?.rotationModel?.valueX = event.values[0].toDouble()
                deviceRiskRequestModel?.motionModel?.rotationModel?.valueY = event.values[1].toDouble()
                deviceRiskRequestModel?.motionModel?.rotationModel?.valueZ = event.values[2].toDouble()

                (callback as SensorChangedCallbackGeneric?)?.onRotationChanged(deviceRiskRequestModel?.motionModel?.rotationModel)
                callback = null
                sensorManager?.unregisterListener(this)
                countDownTimer?.cancel()
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
            sendData()
        }
    }

    override fun captureData(activity: FragmentActivity?, callbackGeneric: CallbackGeneric) {
        // The callback must be a SensorChangedCallbackGeneric, since any other type fails this
        // cast.
        callback = callbackGeneric as SensorChangedCallbackGeneric
        // Values given through passRotationData are reported at once, without the sensor.
        if (dataProvided) {
            sendData()
        } else {
            // If userConsentProvided has not run, sensorManager is null and nothing registers,
            // leaving the timer to report null.
            sensorManager?.registerListener(this, rotation, SensorManager.SENSOR_DELAY_GAME)

            // After Constants.timeoutProvider milliseconds without an event, null is reported; the
            // one-second ticks do nothing.
            countDownTimer = object : CountDownTimer(Constants.timeoutProvider, 1000) {
                override fun onTick(millisUntilFinished: Long) {}
                override fun onFinish() {
                    (callback as SensorChangedCallbackGeneric?)?.onRotationChanged(null)
                    callback = null
                }
            }.start()
        }
    }

    private fun sendData() {
        (callback as SensorChangedCallbackGeneric?)?.onRotationChanged(deviceRiskRequestModel?.motionModel?.rotationModel)
        sensorManager?.unregisterListener(this)
    }

    /**
     * Looks up the SensorManager and the default rotation vector sensor that captureData uses. It
     * returns Granted only when that sensor exists and Unknown otherwise.
     */
    override fun userConsentProvided(activity: FragmentActivity?): DeviceRiskUserConsentStatus {
        sensorManager = activity?.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        rotation = sensorManager?.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)

        if (rotation != null) {
            return DeviceRiskUserConsentStatus.Granted
        }
        return DeviceRiskUserConsentStatus.Unknown    }

    override fun requestPermissions() {}

    /**
     * Copies the host's three components into the stored model and sets dataProvided, so
     * captureData reports them without the sensor. For example, 0.1, 0.2 and 0.3 later appear
     * under motion_rotation_x, _y and _z after extractNumber.
     */
    fun passRotationData(rotationModel: RotationModel) {
        dataProvided = true
        deviceRiskRequestModel?.motionModel?.rotationModel?.valueX = rotationModel.valueX
        deviceRiskRequestModel?.motionModel?.rotationModel?.valueY = rotationModel.valueY
        deviceRiskRequestModel?.motionModel?.rotationModel?.valueZ = rotationModel.valueZ
    }
}
