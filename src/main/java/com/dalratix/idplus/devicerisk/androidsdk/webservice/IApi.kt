/*
 * Declares the Retrofit endpoints for uploading device data, fetching behavior flags and sending
 * session data. The upload and one flags call return a Call; the rest are suspend functions. Paths
 * with a leading slash resolve against the host root, while the upload path resolves under the
 * base URL's own path. For example, with a base path of /v2/, uploads go to /v2/api/ingestion but
 * flags come from /flags.json.
 */
package com.dalratix.idplus.devicerisk.androidsdk.webservice

import com.dalratix.idplus.devicerisk.androidsdk.behavior.model.Behavior
import com.dalratix.idplus.devicerisk.androidsdk.behavior.model.BehaviorFlags
import com.dalratix.idplus.devicerisk.androidsdk.behavior.model.BehaviorResponse
import com.dalratix.idplus.devicerisk.androidsdk.upload.UploadManager

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit API for device data upload and behavior flags/data
 */
interface IApi {

    /**
     * The key is sent as the pk query parameter, e.g. api/ingestion?pk=abc, and the body is
     * serialized by the client's converter.
     */
    @Headers("Content-Type: application/json")
    @POST("api/ingestion")
    fun uploadDeviceInfo(
        @Query("pk") authKey: String,
        @Body uploadModel: UploadManager.UploadModel
    ): Call<ResponseBody>

    /**
     * Same request as getBehaviorFlags, returned as a Call that can be executed or enqueued
     * outside coroutines.
     */
    @Headers("Content-Type: application/json")
    @GET("/flags.json")
    fun getBehaviorFlagsCall(): Call<BehaviorFlags>

    @Headers("Content-Type: application/json")
    @GET("/flags.json")
    suspend fun getBehaviorFlags(): BehaviorFlags

    /**
     * The key replaces {key} after URL encoding, so key abc requests /flags-abc.json.
     */
    @Headers("Content-Type: application/json")
    @GET("/flags-{key}.json")
    suspend fun getCustomerBehaviorFlags(@Path("key") key: String): BehaviorFlags

    /**
     * The Authorization header value is sent exactly as given, so the caller must include any
     * scheme prefix.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v1/session-data")
    suspend fun sendBehaviorData(
        @Header("Authorization") authKey: String,
        @Body behavior: Behavior
    ): Result<BehaviorResponse>

}
