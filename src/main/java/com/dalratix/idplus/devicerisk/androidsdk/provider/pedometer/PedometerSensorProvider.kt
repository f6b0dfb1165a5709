/*
 * Obtains one step-counter reading from the Android sensor framework and hands it to a pedometer
 * callback. userConsentProvided must run first, because it fetches the SensorManager and both step
 * sensors. captureData then either sends data already supplied through passPedometerData, or
 * registers for both sensors and starts a timeout timer. Whichever comes first, the first
 * step-counter event or the timer's end, calls sendData, which passes the model's pedometer data
 * to the callback and unregisters the listener.
 */
package com.dalratix.idplus.devicerisk.androidsdk.provider.pedometer

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.CountDownTimer
import androidx.fragment.app.FragmentActivity
import com.dalratix.idplus.devicerisk.androidsdk.Constants
import com.dalratix.idplus.devicerisk.androidsdk.Interfaces
import com.dalratix.idplus.devicerisk.androidsdk.model.DeviceRiskRequestModel
import com.dalratix.idplus.devicerisk.androidsdk.model.PedometerModel
import com.dalratix.idplus.devicerisk.androidsdk.provider.Provider

class PedometerSensorProvider(name: String) : Provider(name), SensorEventListener {
    private var sensorManager: SensorManager? = null
    private var pedometer: Sensor? = null
    private var stepDetector: Sensor? = null
    private var deviceRiskRequestModel: DeviceRiskRequestModel? = DeviceRiskRequestModel()

    enum class DeviceSensorEnum {
        Pedometer
    }

    override fun requestPermissions() { }

    override fun getPretty(resultJson: MutableMap<String, String>): MutableMap<String, String> {
        return resultJson
    }

    override fun userConsentProvided(activity: FragmentActivity?): DeviceRiskUserConsentStatus {
        // The cast is non-null, so a null activity makes this line throw instead of leaving
        // sensorManager null.
        sensorManager = activity?.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        pedometer = sensorManager!!.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
        stepDetector = sensorManager!!.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR)
        if(pedometer==null ||stepDetector == null)
            return DeviceRiskUserConsentStatus.Unknown
        return DeviceRiskUserConsentStatus.Granted
    }

    fun getKey(value: DeviceSensorEnum): String {
        var pedometerData: String? = null
        when(value){
            DeviceSensorEnum.Pedometer -> pedometerData="motion/pedometer"
        }
        // The when covers every enum constant, so pedometerData is always set before the non-null
        // assertion.
        return pedometerData!!

    }

    fun passPedometerData(pedometerModel: PedometerModel) {
        deviceRiskRequestModel?.pedometerModel = pedometerModel
        this.dataProvided = true
    }

    override fun onFinish() {
        sensorManager?.unregisterListener(this)
        super.onFinish()
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) { }

    override fun onSensorChanged(event: SensorEvent?) {

        try {
            if (event != null) {
                // Step-detector events also arrive here but are ignored. values[0] is the
                // counter's running total stored as text, so 1523.0f becomes "1523.0".
                if (event.sensor.type == Sensor.TYPE_STEP_COUNTER) {
                    deviceRiskRequestModel?.pedometerModel?.stepsNumber =
                        event.values.get(0).toString()
                    sendData()
                    // Clearing the callback and cancelling the timer keep the timer's onFinish
                    // from reporting a second time.
                    this.callback = null
                    this.countDownTimer?.cancel()
                }
            }
        }catch (e : NullPointerException){
            e.printStackTrace()
            sendData()
        }
    }

    override fun captureData(
        activity: FragmentActivity?,
        callbackGeneric: Interfaces.CallbackGeneric
    ) {
        // Any callback that is not a SensorChangedCallbackGeneric throws ClassCastException here.
        this.callback = callbackGeneric as Interfaces.SensorChangedCallbackGeneric
        if (dataProvided) {
            sendData()
        } else {
            // Last argument is the maximum report latency in microseconds
            sensorManager?.registerListener(this, pedometer, SensorManager.SENSOR_DELAY_NORMAL,
                2
            )
            sensorManager?.registerListener(this, stepDetector, SensorManager.SENSOR_DELAY_NORMAL,
                2
            )
            // Ensures a reply when no step-counter event arrives within Constants.timeoutProvider
            // milliseconds. The one-second ticks do nothing.
            countDownTimer = object : CountDownTimer(
                Constants.timeoutProvider, 1000L
            ) {
                override fun onTick(millisUntilFinished: Long) {}
                override fun onFinish() {
                    sendData()
                    callback = null
                }
            }.start()
        }
    }

    /**
     * With a null callback this only unregisters, so repeated calls report nothing more.
     */
    private fun sendData() {
        (this.callback as Interfaces.SensorChangedCallbackGeneric?)?.onPedometerChanged(
            deviceRiskRequestModel?.pedometerModel
        )
        sensorManager?.unregisterListener(this)
    }

}
