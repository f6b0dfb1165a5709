/*
 * Builds a Retrofit API for the given device-risk URL, posts an UploadModel with the compressed
 * client key, and reports the outcome to one IUpload listener. initUploader stores the key and the
 * listener that the asynchronous callbacks later read, then starts the upload. A second call
 * before a response arrives redirects that response to the new listener. A body parsed into
 * DalratixFingerprintResult goes to uploadFinished; parse failures, error bodies and network
 * failures go to uploadError.
 */
package com.dalratix.idplus.devicerisk.androidsdk.upload

import com.google.gson.Gson
import com.dalratix.idplus.devicerisk.androidsdk.LZString
import com.dalratix.idplus.devicerisk.androidsdk.logSDK
import com.dalratix.idplus.devicerisk.androidsdk.model.DalratixFingerprintResult
import com.dalratix.idplus.devicerisk.androidsdk.webservice.ApiClient
import com.dalratix.idplus.devicerisk.androidsdk.webservice.IApi

import java.io.Serializable

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

class UploadManager {

    companion object {
        private const val TAG = "UploadManager"
    }

    private var clientApiKey: String? = null
    private var emailAuthUpload: IUpload? = null

    fun initUploader(
        authUpload: IUpload,
        idplus: String?,
        deviceUrl: String,
        model: UploadModel,
    ) {
        // A null idplus keeps any key set by an earlier call.
        idplus?.let {
            clientApiKey = idplus
        }
        emailAuthUpload = authUpload
        uploadDeviceData(uploadModel = model, deviceUrl = deviceUrl)
    }

    // Sends the device data; the client key travels LZString-compressed in Base64.
    private fun uploadDeviceData(
        existingUUID: String? = null,
        uploadModel: UploadModel,
        deviceUrl: String,
    ) {

        // If the Retrofit instance or the API can't be built, call stays null, enqueue never runs
        // and the listener is never notified.
        val retrofit: Retrofit? =
            ApiClient().getRetrofitUploadData(deviceRiskUrl = deviceUrl)
        val api: IApi? = retrofit?.create(IApi::class.java)

        val apiKey = LZString.compressToBase64(clientApiKey)
        // existingUUID defaults to null and initUploader passes none, so the model's own sessionId
        // is sent unchanged.
        existingUUID?.let { uploadModel?.sessionId = it }

        val call: Call<ResponseBody>? = api?.uploadDeviceInfo(apiKey, uploadModel)
        call?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>,
            ) {
                // Retrofit fills body only for successful responses and errorBody only for the
                // others, so this branch splits success from server error.
                if (response.body() != null) {
                    // Read or parse failures become null and end as the generic error; an empty
                    // body string also parses to null and lands there.
                    val parsed: DalratixFingerprintResult? = try {
                        val result = response.body()?.string()
                        Gson().fromJson(result, DalratixFingerprintResult::class.java)
                    } catch (e: Exception) {
                        null
                    }
                    if (parsed != null) {
                        emailAuthUpload?.uploadFinished(parsed)
                    } else {
                        emailAuthUpload?.uploadError("Unknown error")
                    }

                } else if (response.errorBody() != null) {

                    val errorResponse = response.errorBody()?.string()
                    errorResponse?.let {
                        if (it.isNotEmpty()) {
                            // The try guards only the listener call, so a listener that throws
                            // gets a second call with the generic message.
                            try {
                                emailAuthUpload?.uploadError(errorResponse)

                            } catch (e: Exception) {
                                emailAuthUpload?.uploadError("Unknown error")
                            }
                        } else {
                            emailAuthUpload?.uploadError("Unknown error")
                        }
                    } ?: run {
                        emailAuthUpload?.uploadError("Unknown error")
                    }
                } else {
                    emailAuthUpload?.uploadError("Unknown error")
                }
            }

            // Transport failures forward the throwable's message, which may be null.
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                logSDK("SDKDalratix", "onFailure")
                emailAuthUpload?.uploadError(error = t.message)
            }
        })
    }

    /**
     * Request payload; every field has a default, so any of them can be left out when building it.
     */
    data class UploadModel(
        var sdkVersion: String? = "",
        var customerAppVersion: String? = "",
        var attributes: Map<String, String>? = mutableMapOf(),
        var sessionId: String? = null,
        var isConsenting: Boolean? = false,
    ) : Serializable
}
