/*
 * Retrofit interface that sends an event as the data query parameter of a suspending GET to
 * track/.
 */
package com.dalratix.idplus.devicerisk.androidsdk.network.transport

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface MixPanelApiService {

    @GET("track/")
    suspend fun sendEvent(@Query("data") data: String): Response<ResponseBody>
}
