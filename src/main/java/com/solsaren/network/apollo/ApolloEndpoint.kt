/*
 * Builds and caches one Apollo GraphQL client per Endpoint, each on its own copy of the shared
 * OkHttpClient. getApolloClient hands back a lazy client, and the first request for an endpoint
 * runs buildEndpointClient. That method stacks the configured interceptors, adds request signing
 * only for AUTHENTICATED, and then adds the location interceptor. All three clients share one
 * GQLLocationInterceptor, so onLocationChanged changes the location header for every client,
 * including ones already built.
 */
package com.solsaren.network.apollo

import com.apollographql.apollo.ApolloClient
import com.solsaren.network.Endpoint
import dosh.core.GraphQLProperties
import dosh.core.Location
import dosh.core.PartnerType
import dosh.core.authentication.AuthSignerInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient

class ApolloEndpoint(
    private val okHttpClient: OkHttpClient,
    private val authSignerInterceptor: AuthSignerInterceptor,
    private val graphQLProperties: GraphQLProperties,
    private val partnerType: PartnerType?
) {
    /**
     * Starts with no location, so no location header is sent until onLocationChanged passes a
     * non-null value.
     */
    private val gqlLocationInterceptor = GQLLocationInterceptor(location = null)

    private val unauthenticatedClient: ApolloClient by lazy {
        buildEndpointClient(Endpoint.UNAUTHENTICATED)
    }

    private val authenticatedClient: ApolloClient by lazy {
        buildEndpointClient(Endpoint.AUTHENTICATED)
    }

    private val authenticationClient: ApolloClient by lazy {
        buildEndpointClient(Endpoint.AUTHENTICATION)
    }

    /**
     * Creates the url of an endpoint based on the provided endpoint type, and the base url & partner type of this instance.
     */
    fun createEndpointUrl(endpoint: Endpoint): String =
        graphQLProperties.baseURL + (partnerType?.path ?: endpoint.path)

    private fun buildEndpointClient(endPoint: Endpoint): ApolloClient {
        val endpointHttpClientBuilder = okHttpClient.newBuilder()

        graphQLProperties.interceptors.forEach { interceptor ->
            endpointHttpClientBuilder.addInterceptor(interceptor)
        }

        // The signer is a network interceptor, so it runs after the application interceptors and
        // signs the request with their headers already added.
        if (endPoint == Endpoint.AUTHENTICATED) {
            endpointHttpClientBuilder.addNetworkInterceptor(authSignerInterceptor)
        }

        endpointHttpClientBuilder.addInterceptor(gqlLocationInterceptor)

        val endpointHttpClient = endpointHttpClientBuilder.build()

        // When partnerType is set, its path replaces the endpoint's path, so all three clients
        // then point at the same URL.
        return ApolloClient.builder()
            .serverUrl(createEndpointUrl(endPoint))
            .okHttpClient(endpointHttpClient)
            .build()
    }

    fun getApolloClient(endpoint: Endpoint): ApolloClient = when (endpoint) {
        Endpoint.UNAUTHENTICATED -> unauthenticatedClient
        Endpoint.AUTHENTICATED -> authenticatedClient
        Endpoint.AUTHENTICATION -> authenticationClient
    }

    fun onLocationChanged(location: Location?) {
        gqlLocationInterceptor.location = location
    }
}
