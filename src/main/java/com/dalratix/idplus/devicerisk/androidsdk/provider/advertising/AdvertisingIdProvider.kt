/*
 * Looks up the device's advertising ID through the androidx AdvertisingIdClient and reports it
 * once to the caller's advertising callback. captureData resets the request model, starts the
 * asynchronous lookup and then starts a countdown timer. Each path that can report clears the
 * callback after calling it: lookup success, lookup failure, a missing provider or the timer's
 * finish. A path that runs later then finds the callback null and reports nothing. A found ID is
 * also stored in the request model, where getPretty reads it back into the result map.
 */
package com.dalratix.idplus.devicerisk.androidsdk.provider.advertising

import android.content.Context
import android.hardware.SensorManager
import android.os.CountDownTimer
import android.util.Log
import androidx.ads.identifier.AdvertisingIdClient
import androidx.ads.identifier.AdvertisingIdInfo
import androidx.fragment.app.FragmentActivity
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.Futures
import com.dalratix.idplus.devicerisk.androidsdk.Constants
import com.dalratix.idplus.devicerisk.androidsdk.Interfaces
import com.dalratix.idplus.devicerisk.androidsdk.model.DeviceRiskRequestModel
import com.dalratix.idplus.devicerisk.androidsdk.provider.Provider
import java.util.concurrent.Executors

internal class AdvertisingIdProvider(
    val context: FragmentActivity?,
    name: String
) : Provider(name) {

    enum class AdvertisingEnum {
        Advertising,
    }

    private var sensorManager: SensorManager? = null
    /**
     * Replaced with a fresh model on every captureData call, so getPretty only sees the ID from
     * the latest lookup.
     */
    private var deviceRiskRequestModel: DeviceRiskRequestModel? = null


    fun getKey(value: AdvertisingEnum): String {
        return when (value) {
            AdvertisingEnum.Advertising -> "device_advertisingID"
        }
    }

    /**
     * Adds the ID under "device_advertisingID" only when the model, its device info and the ID are
     * all non-null; otherwise the map comes back unchanged.
     */
    override fun getPretty(resultJson: MutableMap<String, String>): MutableMap<String, String> {
        deviceRiskRequestModel?.deviceInfoModel?.deviceAdvertisingId?.let { deviceAdvertisingId ->
            resultJson[getKey(AdvertisingEnum.Advertising)] = deviceAdvertisingId
        }
        return resultJson
    }
    override fun captureData(
        activity: FragmentActivity?,
        callbackGeneric: Interfaces.CallbackGeneric
    ) {
        sensorManager = activity?.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        this.callback = callbackGeneric as Interfaces.AdvertisingCallbackGeneric

        deviceRiskRequestModel = DeviceRiskRequestModel()
        determineAdvertisingInfo(activity!!)
        // Reports no advertising ID if no result arrives within 5 seconds
        countDownTimer = object : CountDownTimer(Constants.timeoutProvider, 1000L)
        {
            // Ticks are ignored; only the finish matters.
            override fun onTick(millisUntilFinished: Long) {}

            // Reports null when the timer runs out before any lookup path has reported and
            // cancelled it.
            override fun onFinish() {
                (callback as Interfaces.AdvertisingCallbackGeneric?)?.onAdvertising(null)
                callback = null
            }
        }.start()
    }

    private fun determineAdvertisingInfo(activity: FragmentActivity) {
        // Check if the device has a compatible implementation of
        // androidx.ads.identifier.AdvertisingIdClient.
        if (AdvertisingIdClient.isAdvertisingIdProviderAvailable(activity.applicationContext)) {
            val adInfoFuture = AdvertisingIdClient.getAdvertisingIdInfo(activity.applicationContext)
            // Once we have a Future we need only check for an available result, or exception case.
            Futures.addCallback(
                adInfoFuture,
                object : FutureCallback<AdvertisingIdInfo> {
                    // Runs on the single-thread executor passed below, not on the main thread. The
                    // ID is saved in the model for getPretty before the callback receives the full
                    // info.
                    override fun onSuccess(adInfo: AdvertisingIdInfo?) {
                        val advertisingId = adInfo?.id
                        val providerPackageName = adInfo?.providerPackageName
                        val isLimitAdTrackingEnabled = adInfo?.isLimitAdTrackingEnabled
                        deviceRiskRequestModel?.deviceInfoModel?.deviceAdvertisingId = advertisingId
                        (callback as Interfaces.AdvertisingCallbackGeneric?)?.onAdvertising(adInfo)
                        callback = null
                        countDownTimer?.cancel()
                    }

                    // A failed lookup is reported the same way as a missing ID: the callback gets
                    // null.
                    override fun onFailure(t: Throwable) {
                        Log.e("", "")
                        (callback as Interfaces.AdvertisingCallbackGeneric?)?.onAdvertising(null)
                        callback = null
                        countDownTimer?.cancel()
                    }
                },
                Executors.newSingleThreadExecutor()
            )
        } else {
            // With no provider on the device, null is reported at once, synchronously inside
            // captureData.
            Log.e("", "")
            (callback as Interfaces.AdvertisingCallbackGeneric?)?.onAdvertising(null)
            callback = null
            countDownTimer?.cancel()
        }
    }

    override fun requestPermissions() {
    }

    /**
     * No permission is needed here, so consent is always reported as granted.
     */
    override fun userConsentProvided(activity: FragmentActivity?): DeviceRiskUserConsentStatus {
        return DeviceRiskUserConsentStatus.Granted
    }
}
