/*
 * Uploads a `Behavior` record under the device key through `IApi.sendBehaviorData` and hands the
 * resulting `Result` to the caller's callback.
 */
package com.dalratix.idplus.devicerisk.androidsdk.behavior.dataHandler

import android.util.Log
import com.dalratix.idplus.devicerisk.androidsdk.behavior.model.Behavior
import com.dalratix.idplus.devicerisk.androidsdk.behavior.model.BehaviorResponse
import com.dalratix.idplus.devicerisk.androidsdk.webservice.IApi

class BehaviorDataHandler {
    suspend fun sendBehaviorMetrics(
        behavior: Behavior,
        getResponse: IApi,
        deviceKey: String,
        response: (Result<BehaviorResponse>) -> Unit
    ) {
        Log.d("DalratixBehaviorSdk ", "Data Upload Initiated")
        val apiResponse = getResponse.sendBehaviorData(deviceKey, behavior)
        // The `Result` is passed on unchanged, and the callback runs on the caller's coroutine
        // after the API call returns.
        response.invoke(apiResponse)
    }
}
