/*
 * Reports timing events to a PerformanceInspector around each OkHttp request: a sent event before
 * the call proceeds and a received event after the response returns. Requests whose
 * X-APOLLO-OPERATION-NAME header equals the feed operation get feed-specific events; all others,
 * including those without the header, get the generic ones.
 */
package com.solsaren.network

import dosh.core.performance.PerformanceEvent
import dosh.core.performance.PerformanceInspector
import okhttp3.Interceptor
import okhttp3.Response

class PerformanceInterceptor(private val inspector: PerformanceInspector) : Interceptor {

    companion object {
        private const val FEED_OPERATION = "GetContentFeedScreen"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val customOperationName = request.headers["X-APOLLO-OPERATION-NAME"]

        // Register the network request sent performance events
        when (customOperationName) {
            FEED_OPERATION -> {
                inspector.register(PerformanceEvent.FeedNetworkRequestSent)
            }
            else -> {
                inspector.register(PerformanceEvent.NetworkRequestSent)
            }
        }
        // Runs the rest of the chain; if it throws, no received event is registered.
        val response = chain.proceed(request)

        // Get the headers and send them to the inspector
        val headers = request.headers.toList()
        // Register the network request received performance events
        when (customOperationName) {
            FEED_OPERATION -> {
                inspector.register(PerformanceEvent.FeedNetworkRequestReceived(headers))
            }
            else -> {
                inspector.register(PerformanceEvent.NetworkRequestReceived(headers))
            }
        }
        return response
    }
}
