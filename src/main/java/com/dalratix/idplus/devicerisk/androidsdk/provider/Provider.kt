/*
 * Sets out the shared contract for data providers: subclasses request permissions, report consent,
 * capture data through a callback and turn results into a string map. The base class holds that
 * callback and an optional timer, and onFinish clears both.
 */
package com.dalratix.idplus.devicerisk.androidsdk.provider

import android.content.Context
import android.content.pm.PackageManager
import android.os.CountDownTimer
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.dalratix.idplus.devicerisk.androidsdk.Interfaces

abstract class Provider (var name: String) {
    enum class DeviceRiskUserConsentStatus {
        Granted, Denied, Unknown
    }

    protected var dataProvided: Boolean = false
    protected var countDownTimer: CountDownTimer? = null
    open fun onFinish() {
        // Clean up the callback reference
        callback = null
        // Cancel Timer event
        countDownTimer?.cancel()
    }
    protected var callback: Interfaces.CallbackGeneric? = null
    abstract fun requestPermissions()
    abstract fun captureData(activity: FragmentActivity?, callbackGeneric: Interfaces.CallbackGeneric)
    abstract fun userConsentProvided(activity: FragmentActivity?): DeviceRiskUserConsentStatus
    abstract fun getPretty(resultJson: MutableMap<String, String>): MutableMap<String, String>
    /**
     * Returns false when context is null, because the null-safe call yields null, which never
     * equals PERMISSION_GRANTED.
     */
    internal fun hasPermission(context: Context?, permission: String): Boolean {
        return (context?.let { ContextCompat.checkSelfPermission(it, permission) } == PackageManager.PERMISSION_GRANTED)
    }
}
