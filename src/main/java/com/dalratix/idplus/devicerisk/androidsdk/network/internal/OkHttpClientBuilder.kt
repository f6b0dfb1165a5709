/*
 * Builds a new OkHttp client on each getBuilder call, with CustomInterceptor and one shared
 * seconds-based timeout for connect, read and write.
 */
package com.dalratix.idplus.devicerisk.androidsdk.network.internal

import com.dalratix.idplus.devicerisk.androidsdk.Constants.ApiConstant
import com.dalratix.idplus.devicerisk.androidsdk.network.interceptor.CustomInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

internal class OkHttpClientBuilder(
    var enableSslPinning: Boolean = false
) {
    fun getBuilder(): OkHttpClient = OkHttpClient.Builder().apply {
        addInterceptor(CustomInterceptor())
        connectTimeout(ApiConstant.HTTP_TIME_OUT, TimeUnit.SECONDS)
        readTimeout(ApiConstant.HTTP_TIME_OUT, TimeUnit.SECONDS)
        writeTimeout(ApiConstant.HTTP_TIME_OUT, TimeUnit.SECONDS)
        // The flag is read at build time, so changing it affects only clients built afterwards.
        if (enableSslPinning) {
            certificatePinner(CertPinnerBuilder.getBuilder())
        }
    }.build()
}
