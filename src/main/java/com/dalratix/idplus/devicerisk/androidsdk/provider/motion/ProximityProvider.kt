/*
 * Reads one proximity value for the device-risk report, either from a value the host app passed in
 * or from the device's proximity sensor. userConsentProvided must run first, because it looks up
 * the SensorManager and the sensor that captureData registers with. captureData then waits for the
 * first matching sensor event or for the timer, and the path that fires first reports through the
 * callback and clears it. getPretty later copies the stored value into the result map.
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
import com.dalratix.idplus.devicerisk.androidsdk.model.DeviceRiskRequestModel
import com.dalratix.idplus.devicerisk.androidsdk.provider.Provider

import java.util.Locale

class ProximityProvider(name: String) : Provider(name), SensorEventListener {

    private var sensorManager: SensorManager? = null
    private var proximity: Sensor? = null
    /**
     * Holds the captured or passed-in reading, which getPretty and sendData read.
     */
    private var deviceRiskRequestModel: DeviceRiskRequestModel? = DeviceRiskRequestModel()


    enum class ProximityDataSourcesEnum {
        Proximity
    }

    private fun getKey(value: ProximityDataSourcesEnum): String {
        return when (value) {
            ProximityDataSourcesEnum.Proximity -> "motion_proximity"
        }
    }

    /**
     * Adds the reading under motion_proximity only when one exists; otherwise the map comes back
     * unchanged.
     */
    override fun getPretty(resultJson: MutableMap<String, String>): MutableMap<String, String> {
        if (deviceRiskRequestModel?.motionModel?.proximityState != null)
            resultJson[getKey(ProximityDataSourcesEnum.Proximity)] = "${deviceRiskRequestModel?.motionModel?.proximityState}"

        return resultJson
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    override fun onFinish() {
        sensorManager?.unregisterListener(this)
        super.onFinish()
    }

    override fun onSensorChanged(event: SensorEvent?) {
        event?.let {
            try {
                // Matches on the sensor name, ignoring case, and the first matching event wins: a
                // reading of 5.0 is stored and reported as "5.0".
                if (it.sensor.name.lowercase(Locale.ROOT).contains("proximity")) {
                    deviceRiskRequestModel?.motionModel?.proximityState = it.values[0].toString()
                    (callback as SensorChangedCallbackGeneric?)?.onProximityChanged(it.values[0].toString())
                    // Clearing the callback, unregistering and cancelling the timer make this the
                    // only report, so later events and the timeout cannot call the host again.
                    callback = null
                    sensorManager?.unregisterListener(this)
                    countDownTimer?.cancel()
                }
            } catch (e: NullPointerException) {
                e.printStackTrace()
                sendData()
            }
        }
    }

    override fun captureData(activity: FragmentActivity?, callbackGeneric: CallbackGeneric) {
        // The callback must be a SensorChangedCallbackGeneric, since any other type fails this
        // cast.
        callback = callbackGeneric as SensorChangedCallbackGeneric
        // A value given through passProximityData skips the sensor and is reported at once.
        if (dataProvided) {
            sendData()
        } else {
            sensorManager?.registerListener(this, proximity, SensorManager.SENSOR_DELAY_NORMAL)

            // If no reading arrives within Constants.timeoutProvider milliseconds, null is
            // reported; the ticks do nothing.
            countDownTimer = object : CountDownTimer(Constants.timeoutProvider, 1000) {
                override fun onTick(millisUntilFinished: Long) {}
                override fun onFinish() {
                    (callback as SensorChangedCallbackGeneric?)?.onProximityChanged(null)
                    callback = null
                }
            }.start()
        }
    }

    private fun sendData() {
        (callback as SensorChangedCallbackGeneric?)?.onProximityChanged(deviceRiskRequestModel?.motionModel?.proximityState)
        sensorManager?.unregisterListener(this)
    }

    override fun userConsentProvided(activity: FragmentActivity?): DeviceRiskUserConsentStatus {
        sensorManager = activity?.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        proximity = sensorManager?.getDefaultSensor(Sensor.TYPE_PROXIMITY)

        if (proximity != null) {
            return DeviceRiskUserConsentStatus.Granted
        }
        return DeviceRiskUserConsentStatus.Unknown
    }

    override fun requestPermissions() {}

    /**
     * Sets dataProvided so that the next captureData reports this value without using the sensor.
     */
    fun passProximityData(proximityModel: String) {
        dataProvided = true
        deviceRiskRequestModel?.motionModel?.proximityState = proximityModel
    }
}
