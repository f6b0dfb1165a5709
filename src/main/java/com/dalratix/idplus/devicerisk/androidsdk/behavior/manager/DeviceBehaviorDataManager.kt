/*
 * Uploads a behavior snapshot handed over by the agent. prepareToSendData copies the snapshot and,
 * for a non-empty uuid, launches sendData on the SDK coroutine scope. sendData fills in the
 * session id from the uuid decoded as a JWT. It then posts the data with the device key through
 * the service that setEndPoint builds, so setEndPoint has to run first. When an error counts as an
 * invalid key, handleException stops the agent's behavior capture.
 */
package com.dalratix.idplus.devicerisk.androidsdk.behavior.manager

import android.util.Log
import com.google.gson.Gson
import com.dalratix.idplus.devicerisk.androidsdk.Constants
import com.dalratix.idplus.devicerisk.androidsdk.isInValidKey
import com.dalratix.idplus.devicerisk.androidsdk.logSDK
import com.dalratix.idplus.devicerisk.androidsdk.agent.DeviceBehaviorTelrovioAgent
import com.dalratix.idplus.devicerisk.androidsdk.behavior.BaseApplication
import com.dalratix.idplus.devicerisk.androidsdk.behavior.dataHandler.BehaviorDataHandler
import com.dalratix.idplus.devicerisk.androidsdk.behavior.model.Behavior
import com.dalratix.idplus.devicerisk.androidsdk.behavior.utils.JWTKUtils
import com.dalratix.idplus.devicerisk.androidsdk.webservice.ApiClient
import com.dalratix.idplus.devicerisk.androidsdk.webservice.IApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Sends captured device behavior data to the configured upload endpoint.
 */
class DeviceBehaviorDataManager : BaseApplication() {

    /**
     * Set by prepareToSendData and used only so handleException can stop capture.
     */
    private var deviceBehaviorTelrovioAgent: DeviceBehaviorTelrovioAgent? = null
    private val behaviorDataHandler = BehaviorDataHandler()
    private val apiClient = ApiClient()
    private var deviceBehavior: Behavior? = null
    /**
     * Null until setEndPoint runs; sendData dereferences it with !!, so an upload before that
     * throws inside the coroutine.
     */
    private var getResponse: IApi? = null
    var deviceKey = "YOUR_DEVICE_KEY"


    fun prepareToSendData(
        uuid: String?,
        behavior: Behavior,
        key: String,
        deviceBehaviorTelrovioAgent: DeviceBehaviorTelrovioAgent
    ) {
        deviceKey = key
        // A copy: the agent empties its event lists right after this hand-off, before the upload
        // coroutine below serializes the data.
        deviceBehavior = Gson().fromJson(Gson().toJson(behavior), Behavior::class.java)
        // With a null or empty uuid the copy is still kept, but nothing is sent.
        if (!uuid.isNullOrEmpty()) {
            logSDK("DalratixBehaviorSdk", behavior.toString())
            sendData(uuid)
        }
        this.deviceBehaviorTelrovioAgent = deviceBehaviorTelrovioAgent
    }

    override fun handleException(error: Throwable) {
        super.handleException(error)
        // Compared with true, so only an explicit true result stops capture; other results leave
        // the agent running.
        if (isInValidKey(error) == true) {
            deviceBehaviorTelrovioAgent?.stopBehavior()
        }
    }

    fun setEndPoint(endpoint: String) {
        // A blank or whitespace-only endpoint falls back to the default upload host passed to
        // Constants.baseUrl.
        val endPoint = if (endpoint.isBlank()) Constants.baseUrl("https://device-upload.example/") else endpoint
        val retrofitUploadData = apiClient.getRetrofitUploadData(endPoint)

        getResponse = retrofitUploadData?.create(IApi::class.java)
    }

    private fun sendData(uuid: String) {
        val coroutineScope: CoroutineScope = dalratixCoroutineScope

        coroutineScope.launch(exceptionHandler) {

            // The session id comes from the decoded payload's data.session_id. If decoding yields
            // null or the claim is absent, sessionId is overwritten with null rather than left as
            // it was.
            deviceBehavior?.let { behavior ->
                val jwtPayload = JWTKUtils().decoded(uuid)
                behavior.sessionId = jwtPayload?.data?.session_id
            }

            behaviorDataHandler.sendBehaviorMetrics(
                deviceBehavior!!,
                getResponse!!, deviceKey
            ) { response ->
                if (response.isSuccess) {
                    Log.d("DalratixBehaviorSdk", "Success")
                }
            }
        }
    }
}
