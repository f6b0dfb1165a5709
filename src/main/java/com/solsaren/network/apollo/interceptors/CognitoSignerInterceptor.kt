/*
 * Signs outgoing OkHttp requests with AWS session credentials once setCredentialsInHeader has
 * supplied them. Each intercept builds one HeaderProviderInput from the request, the current time
 * and the stored credentials. Three providers turn that input into the authorization, date and
 * security-token headers. Until credentials exist, requests pass through unsigned. Any exception
 * is reported as a signature session invalidation and rethrown as IOException.
 */
package com.solsaren.network.apollo.interceptors

import com.amazonaws.auth.AWSCredentials
import com.amazonaws.auth.AWSSessionCredentials
import com.solsaren.network.HeaderProvider
import com.solsaren.network.HeaderProviderInput
import com.solsaren.network.apollo.Header
import dosh.cae.CAEAnalyticsService
import dosh.cae.spec.generated.GlobalSpec
import dosh.core.authentication.AmazonSessionCredentials
import dosh.core.authentication.AuthSignerInterceptor
import dosh.core.authentication.SessionCredentials
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.joda.time.DateTime
import java.io.IOException

class CognitoSignerInterceptor(
    private val authorizationHeaderProvider: HeaderProvider,
    private val timestampHeaderProvider: HeaderProvider,
    private val tokenHeaderProvider: HeaderProvider,
    private val caeAnalyticsService: CAEAnalyticsService
) : AuthSignerInterceptor {

    /**
     * Null until setCredentialsInHeader runs, and while it is null intercept forwards the original
     * request.
     */
    private var awsCredentials: AWSCredentials? = null

    override fun setCredentialsInHeader(credentials: SessionCredentials) {
        // The cast runs inside each getter, so a non-Amazon SessionCredentials fails only when a
        // provider reads it during intercept, where the catch turns it into IOException.
        awsCredentials = object : AWSSessionCredentials {
            override fun getSessionToken(): String = (credentials as AmazonSessionCredentials).sessionToken()
            override fun getAWSAccessKeyId(): String = (credentials as AmazonSessionCredentials).accessKeyID()
            override fun getAWSSecretKey(): String = (credentials as AmazonSessionCredentials).secretKey()
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            val request = chain.request()
            val requestBuilder = request.newBuilder()
            // One timestamp is shared by all three providers, so the date header and the signature
            // use the same instant.
            val now = DateTime.now()
            awsCredentials?.let {
                val headerProviderInput = HeaderProviderInput(request, now, it)

                addHeader(requestBuilder, Header.AUTHORIZATION, authorizationHeaderProvider.provide(headerProviderInput))
                addHeader(requestBuilder, Header.X_AMZ_DATE, timestampHeaderProvider.provide(headerProviderInput))
                addHeader(requestBuilder, Header.X_AMZ_SECURITY_TOKEN, tokenHeaderProvider.provide(headerProviderInput))

                return chain.proceed(requestBuilder.build())
            } ?: return chain.proceed(request)
        } catch (e: Exception) {
            caeAnalyticsService.trackSessionInvalidated(cause = GlobalSpec.SessionInvalidationCause.SIGNATURE)
            throw IOException(e)
        }
    }

    private fun addHeader(requestBuilder: Request.Builder, header: Header, value: String?) {
        // A null value leaves any existing header untouched; otherwise removing first leaves
        // exactly one value.
        if (value == null) {
            return
        }
        requestBuilder.removeHeader(header.keyName)
        requestBuilder.addHeader(header.keyName, value)
    }
}
