/*
 * Adds a fixed set of client-identifying headers to each request before passing it on down the
 * OkHttp chain.
 */
package com.solsaren.network.apollo

import android.os.Build
import com.solsaren.extensions.addHeader
import com.solsaren.network.apollo.mappers.FeatureFlagsManager
import dosh.core.IdRetriever
import java.io.IOException
import java.util.TimeZone
import java.util.UUID
import okhttp3.Interceptor
import okhttp3.Response

open class GQLHeadersInterceptor(
    private val adIdRetriever: IdRetriever,
    private val deviceIdRetriever: IdRetriever,
    private val clientCapabilitiesProvider: ClientCapabilitiesProvider,
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // The ad ID is read once per request, and an empty value leaves out the IDFA header below.
        val idfa = adIdRetriever.id

        val request = with(chain.request().newBuilder()) {
            addHeader(Header.X_DOSH_APPLICATION_ID, "dosh:00000000-0000-0000-0000-000000000000")
            addHeader(Header.X_CLIENT_APP, "Android")
            addHeader(Header.X_CLIENT_VERSION, "2.8.2")
            addHeader(Header.X_CLIENT_OS_VERSION, Build.VERSION.SDK_INT.toString())
            // A new random UUID is made on each intercept call, so every request carries a
            // distinct X-Request-Marker value.
            addHeader(Header.X_REQUEST_MAKER, UUID.randomUUID().toString())
            addHeader(Header.X_CLIENT_TIME_ZONE, TimeZone.getDefault().id)
            // The feature and capability key sets are read at request time, so changes to
            // FeatureFlagsManager or to knownCapabilitiesKeys show up on the next request.
            addHeader(Header.X_CLIENT_FEATURES, FeatureFlagsManager.knownFeatureKeys.toSet())
            addHeader(Header.X_CLIENT_UUID, deviceIdRetriever.id)
            addHeader(Header.X_CLIENT_CAPABILITIES, clientCapabilitiesProvider.knownCapabilitiesKeys)

            if (idfa.isNotEmpty()) {
                addHeader(Header.X_CLIENT_IDFA, idfa)
            }

            build()
        }

        return chain.proceed(request)
    }
}
