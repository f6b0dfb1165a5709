/*
 * Builds one repository per test the way the SDK wires it, pointed at rig.rewards, and records
 * every DoshException passed to DoshErrorManager in errors. All wiring happens in init, so the
 * fields declared above it already exist when it runs. init changes process-wide settings (a
 * system property and the error listener), and close undoes them, so each rig must be closed
 * before the next one is built.
 */
package com.solsaren.network.threading

import com.solsaren.network.PoweredBySessionProvider
import com.solsaren.network.apollo.ApolloEndpoint
import com.solsaren.network.apollo.ApolloUtility
import com.solsaren.network.authentication.PoweredByAuthInterceptor
import com.solsaren.network.preconditions.PoweredBySessionPrecondition
import com.solsaren.network.preconditions.PoweredByTokenPrecondition
import com.solsaren.network.standin.RewardsGraphQLStandIn
import com.solsaren.poweredby.PoweredByConfigurationProvider
import dosh.cae.CAEAnalyticsService
import dosh.cae.CAEImpressionsTracker
import dosh.cae.CAEProperties
import dosh.cae.CAETestRig
import dosh.core.ApplicationId
import dosh.core.DeviceIdRetriever
import dosh.core.GoogleAdIdRetriever
import dosh.core.GraphQLProperties
import dosh.core.PartnerType
import dosh.core.deeplink.DoshDeepLinkManager
import dosh.core.deeplink.PoweredByDeepLinkActionParserFactory
import dosh.core.deeplink.PoweredByDeepLinkConverterFactory
import dosh.core.error.DoshErrorListener
import dosh.core.error.DoshErrorManager
import dosh.core.error.DoshException
import dosh.core.extensions.addAPICertificatePinner
import okhttp3.OkHttpClient
import org.greenrobot.eventbus.EventBus
import rx.android.schedulers.AndroidSchedulers
import rx.plugins.RxJavaHooks
import java.util.Collections

/**
 * The PoweredBy repository as PoweredByDependencyProvider builds it, against the rewards API stand-in
 * (found through the GraphQL URL setting) with the stand-in's tokens, and the analytics of a CAETestRig;
 * the SDK errors reported meanwhile are kept.
 */
class RepositoryTestRig : AutoCloseable {
    /**
     * RxJavaHooks are process-wide; resetting them once CAETestRig exists keeps hooks set earlier
     * from reaching this rig's Rx chains.
     */
    val cae = CAETestRig().also { RxJavaHooks.reset() }
    val rewards = RewardsGraphQLStandIn()
    /**
     * Synchronized because errors can be reported off the test thread while a test reads the list.
     */
    val errors: MutableList<DoshException> = Collections.synchronizedList(mutableListOf())
    val eventBus = EventBus()
    val sessionProvider = PoweredBySessionProvider()
    val utility: ApolloUtility
    val tokenPrecondition: PoweredByTokenPrecondition
    val repository: RxPoweredByThreadRepository

    init {
        // Must be set before getGraphQLBaseUrl reads it below; otherwise the base URL would not
        // lead to rewards.
        System.setProperty(PoweredByConfigurationProvider.GRAPHQL_URL_PROPERTY, rewards.graphQLUrl)
        // The listener is a global on DoshErrorManager; close sets it back to null.
        DoshErrorManager.listener = object : DoshErrorListener {
            override fun onErrorOccurred(error: DoshException) {
                errors.add(error)
            }
        }
        // create returns null for an identifier it rejects, and !! makes the rig fail at once if
        // that happens.
        val applicationId = ApplicationId.create(CAETestRig.APPLICATION_ID)!!
        val properties = GraphQLProperties(PoweredByConfigurationProvider.getGraphQLBaseUrl(applicationId, PartnerType.DOSH),
            PoweredByConfigurationProvider.getInterceptors(cae.app))
        // The client pins certificates for both the GraphQL host and the CAE host, each derived
        // from the same application id.
        val okHttpClient = OkHttpClient.Builder()
            .addAPICertificatePinner(properties.host, CAEProperties(PoweredByConfigurationProvider.getCAEBaseUrl(applicationId, PartnerType.DOSH)).host)
            .build()
        val caeAnalyticsService = CAEAnalyticsService(cae.provider)
        val authInterceptor = PoweredByAuthInterceptor("ff2196f3", GoogleAdIdRetriever(), setOf("BUTTON_SDK", "ACTIVATE_V1"), caeAnalyticsService)
        sessionProvider.appId = applicationId.id
        utility = ApolloUtility(ApolloEndpoint(okHttpClient, authInterceptor, properties, PartnerType.DOSH), caeAnalyticsService, eventBus)
        val deepLinkManager = DoshDeepLinkManager(PoweredByDeepLinkConverterFactory(), PoweredByDeepLinkActionParserFactory(false))
        // The session precondition shares the session provider and the auth interceptor with the
        // token precondition, and ignores configuration results.
        val sessionPrecondition = PoweredBySessionPrecondition(sessionProvider, authInterceptor, configurationResponseSuccess = {}, configurationResponseError = {})
        tokenPrecondition = PoweredByTokenPrecondition(sessionProvider, authInterceptor, caeAnalyticsService)
        // By default the fetcher answers at once with a token from rewards. Tests replace it to
        // try forged, missing or never-arriving tokens.
        tokenPrecondition.sessionTokenFetcher = { callback -> callback(rewards.fetchToken()) }
        repository = PoweredByConfigurationProvider.getThreadRepository(RxApolloUtility(utility, deepLinkManager), utility,
            AndroidSchedulers.mainThread(), sessionPrecondition, cae.provider, CAEImpressionsTracker(cae.provider), tokenPrecondition, deepLinkManager)
        // The device id is set last, after the repository exists; tests that need a known id
        // overwrite it.
        sessionProvider.deviceId = DeviceIdRetriever(cae.app).id
    }

    /**
     * The global listener and the property are cleared before the servers close.
     */
    override fun close() {
        DoshErrorManager.listener = null
        System.clearProperty(PoweredByConfigurationProvider.GRAPHQL_URL_PROPERTY)
        rewards.close()
        cae.close()
    }
}
