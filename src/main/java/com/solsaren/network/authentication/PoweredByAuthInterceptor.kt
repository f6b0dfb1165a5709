/*
 * OkHttp interceptor that adds session credentials and client-description headers to every
 * outgoing request. setCredentialsInHeader must run before the first request, because intercept
 * reads the app id, device id and bearer token from poweredByCredentials. Any exception while
 * building or sending a request is reported to analytics as a signature session invalidation, then
 * rethrown as IOException.
 */
package com.solsaren.network.authentication

import android.os.Build

import com.solsaren.extensions.addHeader
import com.solsaren.network.apollo.Header
import com.solsaren.network.apollo.mappers.FeatureFlagsManager

import dosh.cae.CAEAnalyticsService
import dosh.cae.spec.generated.GlobalSpec
import dosh.core.GoogleAdIdRetriever
import dosh.core.authentication.AuthSignerInterceptor
import dosh.core.authentication.PoweredBySessionCredentials
import dosh.core.authentication.SessionCredentials
import dosh.core.log.DoshLogger

import java.io.IOException
import java.util.TimeZone
import java.util.UUID

import okhttp3.Interceptor
import okhttp3.Response

class PoweredByAuthInterceptor(
    private val colorHex: String,
    private val adIdRetriever: GoogleAdIdRetriever,
    private val clientCapabilities: Set<String>,
    private val caeAnalyticsService: CAEAnalyticsService
) : AuthSignerInterceptor {

    /**
     * Reading this before setCredentialsInHeader throws. Inside intercept, that error lands in the
     * catch like any other failure.
     */
    lateinit var poweredByCredentials: PoweredBySessionCredentials

    override fun setCredentialsInHeader(credentials: SessionCredentials?) {

        DoshLogger.d("Networking - Setting Credentials")
        // Passing null, or a SessionCredentials that is not the powered-by kind, makes this cast
        // throw.
        val credentials = credentials as PoweredBySessionCredentials

        // The anonymous object evaluates each property once here, so the headers use the values
        // the credentials held at this call.
        poweredByCredentials = object : PoweredBySessionCredentials {
            override val token: String = credentials.token
            override val doshUserId: String = credentials.doshUserId
            override val marketPlaceId: String = credentials.marketPlaceId
            override val appId: String = credentials.appId
            override val deviceId: String = credentials.deviceId
            override val adId: String = credentials.adId
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            val requestBuilder = chain.request().newBuilder().apply {
                addHeader(Header.X_DOSH_APPLICATION_ID, poweredByCredentials.appId)
                addHeader(Header.X_DOSH_SDK_VERSION, "2.8.2")
                addHeader(Header.X_DOSH_SDK_PRIMARY_COLOR, colorHex)
                addHeader(Header.X_CLIENT_APP, "Android")
                addHeader(Header.X_CLIENT_OS_VERSION, Build.VERSION.SDK_INT.toString())
                // A new random UUID is generated per request, so no two requests share this value.
                addHeader(Header.X_REQUEST_MAKER, UUID.randomUUID().toString())
                addHeader(Header.X_CLIENT_TIME_ZONE, TimeZone.getDefault().id)
                addHeader(
                    Header.X_CLIENT_FEATURES,
                    FeatureFlagsManager.knownFeatureKeys.toSet()
                )
                addHeader(Header.X_CLIENT_UUID, poweredByCredentials.deviceId)
                // The IDFA header is sent only when the ad id is non-empty.
                adIdRetriever.id.takeIf { it.isNotEmpty() }?.let {
                    addHeader(Header.X_CLIENT_IDFA, it)
                }
            }
            requestBuilder.addHeader(Header.AUTHORIZATION, "Bearer ${poweredByCredentials.token}")
            requestBuilder.addHeader(Header.X_CLIENT_CAPABILITIES, clientCapabilities)
            // Exceptions from proceed, including network IOExceptions, are also caught. They are
            // counted as a signature invalidation and wrapped again.
            return chain.proceed(requestBuilder.build())
        } catch (e: Exception) {
            // Every failure is tracked with the same SIGNATURE cause, whatever its real origin.
            caeAnalyticsService.trackSessionInvalidated(sessionInvalidationCause = GlobalSpec.SessionInvalidationCause.SIGNATURE)
            throw IOException(e)
        }
    }
}
