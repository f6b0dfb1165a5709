/*
 * Collects one gravity-sensor reading and hands it to a SensorChangedCallbackGeneric, or reports
 * null once a timeout expires. userConsentProvided must be called before captureData, because it
 * resolves the SensorManager and the default gravity sensor. captureData reports data supplied
 * through passGravityData immediately. Otherwise it registers for sensor events and starts a
 * countdown. The first gravity event fills deviceRiskRequestModel, reports it, clears the callback
 * and unregisters. getPretty afterwards exposes the stored axes as string values.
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
import com.dalratix.idplus.devicerisk.androidsdk.model.GravityModel
import com.dalratix.idplus.devicerisk.androidsdk.provider.Provider

class GravitySensorProvider(name: String) : Provider(name), SensorEventListener {
    /**
     * Remains null until userConsentProvided, so the ?.-guarded register and unregister calls are
     * no-ops before then.
     */
    private var sensorManager: SensorManager? = null
    private var gravity: Sensor? = null

    /**
     * Shared store written by onSensorChanged and passGravityData and read by getPretty and
     * sendData. Writes are skipped if motionModel or gravityModel is null.
     */
    private var deviceRiskRequestModel: DeviceRiskRequestModel? =
        DeviceRiskRequestModel()

    enum class GravityDataSourcesEnum {
        Gravity,
        X,
        Y,
        Z
    }

    private fun getKey(value: GravityDataSourcesEnum): String {
        return when (value) {
            GravityDataSourcesEnum.Gravity -> "motion_gravity"
            GravityDataSourcesEnum.X -> "motion_gravity_x"
            GravityDataSourcesEnum.Y -> "motion_gravity_y"
            GravityDataSourcesEnum.Z -> "motion_gravity_z"
        }
    }

    /**
     * Adds the X, Y and Z entries to the given map and returns it. It adds nothing when the
     * gravity model is missing, and a null axis maps to an empty string.
     */
    override fun getPretty(resultJson: MutableMap<String, String>): MutableMap<String, String> {
        if (deviceRiskRequestModel?.motionModel != null && deviceRiskRequestModel?.motionModel?.gravityModel != null) {
            resultJson[getKey(GravityDataSourcesEnum.X)] =
                deviceRiskRequestModel?.motionModel?.gravityModel?.valueX?.extractNumber()
                    ?: ""
            resultJson[getKey(GravityDataSourcesEnum.Y)] =
                deviceRiskRequestModel?.motionModel?.gravityModel?.valueY?.extractNumber()
                    ?: ""
            resultJson[getKey(GravityDataSourcesEnum.Z)] =
                deviceRiskRequestModel?.motionModel?.gravityModel?.valueZ?.extractNumber()
                    ?: ""
        }
        return resultJson
    }

    /**
     * Stops sensor delivery before the base class finishing logic runs.
     */
    override fun onFinish() {
        sensorManager?.unregisterListener(this@GravitySensorProvider)
        super.onFinish()
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    override fun onSensorChanged(event: SensorEvent?) {
        try {
            // Each float is widened to Double. For example, 9.81f becomes 9.8100004196167.
            if (event != null && event.sensor.type == Sensor.TYPE_GRAVITY) {
                // X is taken from values[0] and Y from values[1]
                deviceRiskRequestModel?.motionModel?.gravityModel?.valueX = event.values[0]
                    .toDouble()
                deviceRiskRequestModel?.motionModel?.gravityModel?.valueY = event.values[1]
                    .toDouble()
                deviceRiskRequestModel?.motionModel?.gravityModel?.valueZ = event.values[2]
                    .toDouble()
                (callback as Interfaces.SensorChangedCallbackGeneric?)?.onGravityChanged(
                    deviceRiskRequestModel?.motionModel?.gravityModel
                )
                // Cleared right after reporting so the countdown's onFinish and any queued events
                // deliver nothing more. Unregistering then stops further events.
                callback = null

                sensorManager?.unregisterListener(this@GravitySensorProvider)
            }
        } catch (ex: NullPointerException) {
            ex.printStackTrace()
            sendData()
        }
    }

    override fun captureData(activity: FragmentActivity?, callbackGeneric: Interfaces.CallbackGeneric) {
        // Any callback that is not a SensorChangedCallbackGeneric causes a ClassCastException
        // here.
        callback = callbackGeneric as Interfaces.SensorChangedCallbackGeneric
        // True after passGravityData, which skips sensor registration entirely.
        if (dataProvided) {
            sendData()
        } else {
            sensorManager?.registerListener(
                this@GravitySensorProvider,
                gravity,
                SensorManager.SENSOR_DELAY_GAME
            )
            // After Constants.timeoutProvider milliseconds, reports null if the callback is still
            // set, meaning no gravity event arrived. Ticks every second do nothing.
            countDownTimer = object : CountDownTimer(Constants.timeoutProvider, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    (callback as Interfaces.SensorChangedCallbackGeneric?)?.onGravityChanged(null)
                    callback = null
                }
            }.start()
        }
    }

    /**
     * Delivers the stored model through the callback, then unregisters the listener.
     */
    private fun sendData() {
        (callback as Interfaces.SensorChangedCallbackGeneric?)?.onGravityChanged(
            deviceRiskRequestModel?.motionModel?.gravityModel
        )
        sensorManager?.unregisterListener(this@GravitySensorProvider)
    }

    override fun userConsentProvided(activity: FragmentActivity?): DeviceRiskUserConsentStatus {
        sensorManager = activity?.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        gravity = sensorManager?.getDefaultSensor(Sensor.TYPE_GRAVITY)
        // Granted reflects only that a gravity sensor exists. Devices without one get Unknown.
        return if (gravity != null) {
            DeviceRiskUserConsentStatus.Granted
        } else {
            DeviceRiskUserConsentStatus.Unknown
        }
    }

    override fun requestPermissions() {
    }

    /**
     * Stores caller-supplied axes and sets dataProvided so captureData reports them directly.
     */
    fun passGravityData(gravityModel: GravityModel) {
        dataProvided = true
        deviceRiskRequestModel?.motionModel?.gravityModel?.valueX = gravityModel.valueX
        deviceRiskRequestModel?.motionModel?.gravityModel?.valueY = gravityModel.valueY
        deviceRiskRequestModel?.motionModel?.gravityModel?.valueZ = gravityModel.valueZ
    }
}
