/*
 * Supplies the fixed configuration used to wire the SDK: endpoint URLs, the thread repository,
 * network interceptors, debug settings and the card vaulting switch. The GraphQL URL can be
 * redirected through a system property, while the CAE URL always targets production. Nearly every
 * member returns a constant or a freshly built object, so callers get the same settings on each
 * call. PoweredByDosh reads isCardVaultingAllowedWhenModulePresent when deciding whether card
 * vaulting is enabled.
 */
package com.solsaren.poweredby

import android.content.Context

import com.solsaren.network.apollo.ApolloUtility
import com.solsaren.network.preconditions.PoweredBySessionPrecondition
import com.solsaren.network.preconditions.PoweredByTokenPrecondition
import com.solsaren.network.threading.RxApolloUtility
import com.solsaren.network.threading.RxPoweredByThreadRepository

import dosh.cae.CAEImpressionsTracker
import dosh.cae.CAEProperties
import dosh.cae.CAEProvider
import dosh.core.ApplicationId
import dosh.core.Environment
import dosh.core.PartnerType
import dosh.core.SDKUrlFactory
import dosh.core.deeplink.DeepLinkManager
import dosh.core.model.DebugSettings

import okhttp3.Interceptor

import rx.Scheduler

/**
 * Needed because getInterceptors takes a context it never reads.
 */
@Suppress("UNUSED_PARAMETER")
object PoweredByConfigurationProvider {

    const val DOSH_CARD_VAULTING_MODULE = "DOSH_CARD_VAULTING_MODULE"

    /** System property that points the GraphQL client at a server on this machine (e.g. http://127.0.0.1:8080/); production when unset or naming another host. */
    const val GRAPHQL_URL_PROPERTY = "poweredby.graphql.url"

    fun getGraphQLBaseUrl(
        applicationId: ApplicationId,
        partnerType: PartnerType,
    ): String {
        // Resolves the production endpoint unless GRAPHQL_URL_PROPERTY names a server on this machine.
        return SDKUrlFactory.getGQLEndpointUrl(
            applicationId,
            System.getProperty(GRAPHQL_URL_PROPERTY)?.takeIf { CAEProperties.LOCAL_SERVER.matches(it) }?.let { Environment.Custom(it) } ?: Environment.Prod,
            partnerType
        )
    }

    /**
     * GRAPHQL_URL_PROPERTY is not consulted here, so a local GraphQL server still pairs with the
     * production CAE endpoint.
     */
    fun getCAEBaseUrl(
        applicationId: ApplicationId,
        partnerType: PartnerType,
    ): String {
        // Uses the production environment, as the GraphQL endpoint does by default.
        return SDKUrlFactory.getCAEEndpointUrl(
            applicationId,
            Environment.Prod,
            partnerType
        )
    }

    fun getThreadRepository(
        rxApolloUtility: RxApolloUtility,
        apolloUtility: ApolloUtility,
        mainScheduler: Scheduler,
        sessionPrecondition: PoweredBySessionPrecondition,
        caeProvider: CAEProvider,
        caeImpressionsTracker: CAEImpressionsTracker,
        tokenPrecondition: PoweredByTokenPrecondition,
        deepLinkManager: DeepLinkManager
    ): RxPoweredByThreadRepository {
        // A new repository is built on every call, and each argument is passed straight through in
        // the order the constructor expects.
        return RxPoweredByThreadRepository(
            rxApolloUtility,
            apolloUtility,
            mainScheduler,
            sessionPrecondition,
            caeProvider,
            caeImpressionsTracker,
            tokenPrecondition,
            deepLinkManager
        )
    }

    fun getInterceptors(context: Context): List<Interceptor> {
        // No extra OkHttp interceptors are added, whatever context is passed.
        return listOf()
    }

    fun getDebugSettings(): DebugSettings {
        // A new DebugSettings instance is built on each call, always with the same constant
        // argument.
        return DebugSettings(false)
    }

    fun isCardVaultingAllowedWhenModulePresent(): Boolean {
        // Because this is constant, PoweredByDosh.isCardVaultingEnabled depends only on whether
        // the DoshCardVaulting class can be loaded.
        return true
    }
}
