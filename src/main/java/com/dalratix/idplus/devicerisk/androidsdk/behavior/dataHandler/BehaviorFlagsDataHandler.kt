/*
 * Fetches behavior flags through an optional `IApi`, either the general set or a customer-specific
 * set selected by key, and delivers them through a callback.
 */
package com.dalratix.idplus.devicerisk.androidsdk.behavior.dataHandler

import com.dalratix.idplus.devicerisk.androidsdk.behavior.model.BehaviorFlags
import com.dalratix.idplus.devicerisk.androidsdk.webservice.IApi

class BehaviorFlagsDataHandler {
    suspend fun getBehaviorFlags(
        apiClient: IApi?,
        response: (BehaviorFlags) -> Unit
    )  {
        // If `apiClient` is null, or the call yields null, the callback is never invoked, so the
        // caller receives no signal.
        val getResponse = apiClient?.getBehaviorFlags()
        getResponse?.let { response.invoke(it) }
    }


    suspend fun getCustomerBehaviorFlags(
        key: String,
        apiClient: IApi?,
        response: (BehaviorFlags) -> Unit
    ) {
        // The same null rule applies here, and the key is passed to the API as given.
        val getResponse = apiClient?.getCustomerBehaviorFlags(key)
        getResponse?.let { response.invoke(it) }
    }
}
