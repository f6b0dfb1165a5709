/*
 * An OkHttp interceptor that rebuilds each request with three fixed headers from ApiConstant and
 * passes it on; it keeps no state.
 */
package com.dalratix.idplus.devicerisk.androidsdk.network.interceptor

import com.dalratix.idplus.devicerisk.androidsdk.Constants.ApiConstant
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the SDK's common headers to every request.
 */
internal class CustomInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any earlier value under the same name, so these constants win over
        // caller-set ones.
        val request = chain.request().newBuilder()
            .header(ApiConstant.HEADER_CONTENT_TYPE, ApiConstant.HEADER_CONTENT_TYPE_VALUE)
            .header(ApiConstant.USER_AGENT, ApiConstant.USER_AGENT_VALUE)
            .header(ApiConstant.HEADER_CLIENT_NAME, ApiConstant.CLIENT_NAME)
            .build()
        return chain.proceed(request)
    }
}
