/*
 * Returns true when the sensor may be sampled at the requested value: on devices before Android S,
 * for values of 200 or less, or when HIGH_SAMPLING_RATE_SENSORS isn't denied.
 */
package io.telrovio.sdk.internal

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

object SamplingRateGate {

    fun canSampleAtRate(context: Context, samplingRateInMicroSeconds: Int): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S
            || samplingRateInMicroSeconds <= 200
            || context.checkCallingOrSelfPermission(android.Manifest.permission.HIGH_SAMPLING_RATE_SENSORS) !=
            PackageManager.PERMISSION_DENIED
    }
}
