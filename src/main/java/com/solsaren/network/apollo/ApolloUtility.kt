/*
 * Wraps Apollo GraphQL queries and mutations in RxJava Singles, using an Apollo client chosen per
 * Endpoint from ApolloEndpoint. Each operation is enqueued asynchronously, and the callback sends
 * the outcome one of two ways. Transport and HTTP failures go through handleAndTrackErrors, which
 * reports analytics and error-manager events before deciding whether the subscriber gets an error.
 * Successful responses go to a verifier: the strict variants fail on any GraphQL error, while the
 * partial-result variants always succeed with the data plus errors grouped by top-level field.
 * Location changes update both the injected interceptor and the endpoint.
 */
package com.solsaren.network.apollo

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloHttpException
import com.solsaren.exceptions.BackendBusinessException
import com.solsaren.exceptions.BackendError
import com.solsaren.exceptions.BackendException
import com.solsaren.network.Endpoint
import com.solsaren.network.PartialResult
import dosh.cae.CAEAnalyticsService
import dosh.cae.spec.generated.GlobalSpec
import dosh.core.Location
import dosh.core.error.DoshErrorManager
import dosh.core.error.DoshException
import dosh.core.exceptions.NotAuthorizedException
import dosh.core.log.DoshLogger
import dosh.core.model.events.AppEvents
import dosh.core.utils.noOp
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import rx.Single
import rx.SingleSubscriber
import java.io.IOException
import javax.inject.Inject
import javax.net.ssl.SSLException

/**
 * The interceptor defaults to one built with a null location, so callers that don't inject one
 * still have an instance that onLocationChanged can update.
 */
open class ApolloUtility @Inject constructor(
    private val apolloEndpoint: ApolloEndpoint,
    private val caeAnalyticsService: CAEAnalyticsService,
    private val eventBus: EventBus,
    private val gqlLocationInterceptor: GQLLocationInterceptor = GQLLocationInterceptor(null),
) {

    /**
     * Left open so it can be overridden; the Single is created lazily, so the request is only
     * enqueued when the Single is subscribed, once per subscription.
     */
    open fun <D: Operation.Data, T, V: Operation.Variables> query(endpoint: Endpoint, query: Query<D, T, V>): Single<T> {
        DoshLogger.log(1000, "Networking", "Trying query to ${query.name().name()}")
        // The client is resolved when query() is called, not at subscription, so a later endpoint
        // change does not affect an already built Single.
        val apolloClient = apolloEndpoint.getApolloClient(endpoint)

        return Single.create { singleSubscriber ->
            apolloClient.query(query).enqueue(object : ApolloCall.Callback<T>() {
                override fun onFailure(e: ApolloException) {
                    // Whether the subscriber actually receives onError is decided inside
                    // handleAndTrackErrors and depends on the failure type and status code.
                    singleSubscriber.handleAndTrackErrors(e, endpoint, query.name().name(), query.queryDocument())
                    if (endpoint == Endpoint.AUTHENTICATED) {
                        DoshLogger.e("Error - Networking - Unable to reach server.")
                    }
                }

                override fun onResponse(response: Response<T>) {
                    DoshLogger.log(1000, "Networking", "Successfully returned query from ${query.name().name()}")
                    // A response carrying GraphQL errors still arrives here rather than in
                    // onFailure, so verifyResponse is what turns it into an error.
                    singleSubscriber.verifyResponse(response)
                }
            })
        }
    }

    /**
     * Unlike query, GraphQL errors in the response do not fail the Single; only transport or HTTP
     * failures reach onError.
     */
    fun <D: Operation.Data, T, V: Operation.Variables> partialResultQuery(endpoint: Endpoint, query: Query<D, T, V>): Single<PartialResult<T>> {
        val apolloClient = apolloEndpoint.getApolloClient(endpoint)

        return Single.create { singleSubscriber ->
            apolloClient.query(query).enqueue(object : ApolloCall.Callback<T>() {
                override fun onFailure(e: ApolloException) {
                    singleSubscriber.handleAndTrackErrors(e, endpoint, query.name().name(), query.queryDocument())
                    if (endpoint == Endpoint.AUTHENTICATION) {
                        DoshLogger.e("Error - Networking - Unable to reach server.")
                    }
                }

                override fun onResponse(response: Response<T>) {
                    // Always ends in onSuccess, even when every field failed; callers must inspect
                    // PartialResult.errors.
                    singleSubscriber.verifyResponseWithPartialErrors(response)
                }
            })
        }
    }

    /**
     * Same flow as query but sends a mutation; success and failure handling are identical apart
     * from the extra log on the AUTHENTICATION endpoint.
     */
    fun <D: Operation.Data, T, V: Operation.Variables> mutate(endpoint: Endpoint, mutation: Mutation<D, T, V>): Single<T> {
        DoshLogger.log(1000, "Networking", "Trying mutation to ${mutation.name().name()}")
        val apolloClient = apolloEndpoint.getApolloClient(endpoint)

        return Single.create { singleSubscriber ->
            apolloClient.mutate(mutation).enqueue(object : ApolloCall.Callback<T>() {
                override fun onFailure(e: ApolloException) {
                    singleSubscriber.handleAndTrackErrors(e, endpoint, mutation.name().name(), mutation.queryDocument())
                    if (endpoint == Endpoint.AUTHENTICATION) {
                        DoshLogger.e("Error - Networking - Unable to reach server.")
                    }
                }

                override fun onResponse(response: Response<T>) {
                    DoshLogger.log(1000, "Networking", "Successfully returned mutation from ${mutation.name().name()}")
                    if (endpoint == Endpoint.AUTHENTICATION) {
                        DoshLogger.e("Networking - Successful response from Dosh server")
                    }
                    singleSubscriber.verifyResponse(response)
                }
            })
        }
    }

    /**
     * Mutation counterpart of partialResultQuery: GraphQL errors are returned inside the
     * PartialResult instead of failing the Single.
     */
    fun <D: Operation.Data, T, V: Operation.Variables> partialResultMutation(endpoint: Endpoint, mutation: Mutation<D, T, V>): Single<PartialResult<T>> {
        val apolloClient = apolloEndpoint.getApolloClient(endpoint)

        return Single.create { singleSubscriber ->
            apolloClient.mutate(mutation).enqueue(object : ApolloCall.Callback<T>() {
                override fun onFailure(e: ApolloException) {
                    singleSubscriber.handleAndTrackErrors(e, endpoint, mutation.name().name(), mutation.queryDocument())
                    if (endpoint == Endpoint.AUTHENTICATION) {
                        DoshLogger.e("Error - Networking - Unable to reach server.")
                    }
                }

                override fun onResponse(response: Response<T>) {
                    singleSubscriber.verifyResponseWithPartialErrors(response)
                }
            })
        }
    }

    /**
     * Both the interceptor and the endpoint receive the same value, so later requests from either
     * path see a consistent location; null is passed through unchanged.
     */
    fun onLocationChanged(location: Location?) {
        this.gqlLocationInterceptor.location = location
        apolloEndpoint.onLocationChanged(location)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> SingleSubscriber<in T>.verifyResponse(response: Response<T>) {
        // Any GraphQL error makes the whole call fail and response.data is discarded, even if some
        // fields resolved.
        if (response.hasErrors()) {
            val backendErrors = mutableListOf<BackendError>()
            response.errors?.forEach {
                // Missing or non-String attributes fall back: title to null, message to the
                // generic text, code to an empty string.
                backendErrors.add(BackendError(
                    displayTitle = it.customAttributes[DISPLAY_TITLE] as? String,
                    displayMessage = it.customAttributes[DISPLAY_MESSAGE] as? String ?: "Something went wrong",
                    code = it.customAttributes[CODE] as? String ?: ""))
            }
            // All errors are delivered together in one BackendBusinessException, in the order the
            // response listed them.
            onError(BackendBusinessException(backendErrors))
        } else {
            onSuccess(response.data)
        }
    }

    /**
     * Processes a GraphQL response that may contain both partial data and errors.
     * Instead of failing when errors exist, returns a PartialResult with available data
     * and a map of errors keyed by response field name (first element of the GraphQL path).
     *
     * When multiple errors exist for the same field, the one with the shortest path
     * (shallowest in the tree) is kept.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> SingleSubscriber<in PartialResult<T>>.verifyResponseWithPartialErrors(response: Response<T>) {
        // Use LinkedHashMap to track entries with path length for deduplication
        val exceptionsByFieldKey = mutableMapOf<String, ErrorEntry>()
        if (response.hasErrors()) {
            response.errors?.forEach { error ->
                val path = error.customAttributes[PATH] as? List<String>
                // Errors with no path or an empty path all share the empty-string key, so at most
                // one such error survives.
                val key = path?.firstOrNull() ?: ""
                val pathLength = path?.size ?: 1

                // Keep the shallowest error for each field key
                val existing = exceptionsByFieldKey[key]
                // Example: an error at ["user","name"] (length 2) followed by one at ["user"]
                // (length 1) replaces the first, whereas a later ["user","email"] (length 2) is
                // skipped; with equal lengths the earliest error wins.
                if (existing != null && pathLength >= existing.pathLength) {
                    return@forEach // Skip this error, existing one is at least as shallow
                }

                exceptionsByFieldKey[key] = ErrorEntry(
                    displayTitle = error.customAttributes[DISPLAY_TITLE] as? String,
                    displayMessage = error.customAttributes[DISPLAY_MESSAGE] as? String ?: "Something went wrong",
                    code = error.customAttributes[CODE] as? String ?: "",
                    pathLength = pathLength
                )
            }
        }
        // The path length is only needed for deduplication and is dropped here; each surviving
        // entry becomes its own BackendException.
        val errors = exceptionsByFieldKey.mapValues { (_, entry) ->
            BackendException(BackendError(
                displayTitle = entry.displayTitle,
                displayMessage = entry.displayMessage,
                code = entry.code
            ))
        }
        // Data is passed through as-is and may be null when the server returned nothing usable.
        onSuccess(PartialResult(data = response.data, errors = errors))
    }

    /**
     * Internal data class to track error info along with path depth for deduplication.
     */
    private data class ErrorEntry(
        val displayTitle: String?,
        val displayMessage: String,
        val code: String,
        val pathLength: Int
    )

    /**
     * Reports every failure to analytics and DoshErrorManager, then forwards the original
     * exception to the subscriber unless a branch marks it as handled.
     */
    private fun <T> SingleSubscriber<in T>.handleAndTrackErrors(
        e: ApolloException,
        endpoint: Endpoint,
        operationName: String,
        queryDocument: String
    ) {
        /**
         * Only the 403 branch sets this true; every other path ends with onError(e).
         */
        var handledException = false
        if (e is ApolloHttpException) {
            val endpointString = apolloEndpoint.createEndpointUrl(endpoint)
            // Every HTTP error is tracked with its status code before the status-specific handling
            // below.
            caeAnalyticsService.trackUnexpectedResponseStatus(endpointString, e.code().toString(), queryDocument)
            when (e.code()) {
                HTTP_CODE_UNAUTHORIZED -> {
                    DoshLogger.e("Error - Networking - Error in response from server. Status code ${e.code()}")
                    DoshErrorManager.onError(DoshException.NetworkError401)
                    // A 401 is reported but not consumed, so the subscriber still receives the
                    // original ApolloHttpException.
                    handledException = false
                    caeAnalyticsService.trackSDK401Error()
                }
                HTTP_CODE_FORBIDDEN -> {
                    // A 403 never reaches onError(e) below; the subscriber sees
                    // NotAuthorizedException instead, or no error at all for a clock mismatch.
                    handledException = true
                    // A signature rejected because of the device clock is reported as a
                    // clock-offset event on the bus rather than as an authorization failure.
                    if (e.isDeviceClockError()) {
                        caeAnalyticsService.trackSessionInvalidated(operationName, GlobalSpec.SessionInvalidationCause.DEVICE_CLOCK)
                        eventBus.post(AppEvents.DeviceClockOffsetError)
                    } else {
                        onError(NotAuthorizedException(e))
                        caeAnalyticsService.trackSDK403Error()
                        caeAnalyticsService.trackSessionInvalidated(operationName, GlobalSpec.SessionInvalidationCause.ERROR403)
                    }
                    // Reported for both kinds of 403, after the branch-specific handling.
                    DoshErrorManager.onError(DoshException.NetworkError403)
                }
                else -> { /* ignore other status codes and pass on the original exception */
                    noOp()
                    handledException = false
                }
            }
        } else {
            // Non-HTTP failures are split by cause only for analytics; both kinds are then
            // reported to DoshErrorManager the same way.
            if (e.cause is SSLException) {
                val endpointString = apolloEndpoint.createEndpointUrl(endpoint)
                caeAnalyticsService.trackSSLError(endpointString, queryDocument, e.message ?: "Unexpected SSL Error Ocurred")
            } else {
                val endpointString = apolloEndpoint.createEndpointUrl(endpoint)
                caeAnalyticsService.trackGeneralNetworkFailure(endpointString, queryDocument, e.message ?: "Unexpected Network Error Occurred")
            }

            DoshErrorManager.onError(DoshException.NetworkError(e))
        }

        /**
         * Emits the original ApolloException, not a wrapped one, so callers can still check for
         * ApolloHttpException.
         */
        if (!handledException) {
            onError(e)
        }
    }

    /**
     * Reads the raw HTTP body, so it works only when the response body is still available; any
     * read or parse failure yields false.
     */
    private fun ApolloHttpException.isDeviceClockError(): Boolean {
        var isDeviceClockError = false
        try {
            val responseBody = rawResponse()?.body?.string()
            if (responseBody != null) {
                val jsonObject = JSONObject(responseBody)
                // Prefers the lowercase key; if neither key exists, the lookup throws
                // JSONException, which is caught below and yields false.
                val message = (if (jsonObject.has(MESSAGE_LOWER)) jsonObject[MESSAGE_LOWER] else jsonObject[MESSAGE_UPPER]).toString()
                // Matching is case-insensitive and by substring, so a message such as "Request
                // failed: signature expired" counts as a clock error.
                if (message.contains(DEVICE_CLOCK_IN_FUTURE, ignoreCase = true) ||
                    message.contains(DEVICE_CLOCK_IN_PAST, ignoreCase = true)) {
                    isDeviceClockError = true
                }
            }
        } catch (ioException: IOException) {
        } catch (jsonException: JSONException) {
            // Malformed JSON is logged and treated as an ordinary 403.
            DoshLogger.e("Error - Networking - Could not parse JSON body")
        }
        return isDeviceClockError
    }

    /**
     * The two HTTP status constants are public; the attribute and message keys are used only
     * inside this class.
     */
    companion object {
        const val HTTP_CODE_UNAUTHORIZED = 401
        const val HTTP_CODE_FORBIDDEN = 403
        private const val DEVICE_CLOCK_IN_FUTURE = "Signature not yet current"
        private const val DEVICE_CLOCK_IN_PAST = "Signature expired"
        private const val MESSAGE_LOWER = "message"
        private const val MESSAGE_UPPER = "Message"
        private const val DISPLAY_MESSAGE = "displayMessage"
        private const val DISPLAY_TITLE = "displayTitle"
        private const val CODE = "code"
        private const val PATH = "path"
    }
}
