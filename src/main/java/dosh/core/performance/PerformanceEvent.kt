/*
 * Models performance events, each tagged with its own type and, optionally, the type of the event
 * it follows. For example, a feed network response relates to a feed network request. Most events
 * are singletons, but the two received events are data classes that carry response headers through
 * NetworkEvent.
 */
package dosh.core.performance

sealed class PerformanceEvent(
    val type: PerformanceEventType,
    val relatedType: PerformanceEventType? = null,
) {
    object FeedRequested: PerformanceEvent(PerformanceEventType.FeedRequest)
    object FeedNetworkRequestSent: PerformanceEvent(PerformanceEventType.FeedNetworkRequest, relatedType = PerformanceEventType.FeedRequest)

    data class FeedNetworkRequestReceived(override val headers: List<Pair<String, String>> = emptyList()) :
        PerformanceEvent(PerformanceEventType.FeedNetworkResponse, relatedType = PerformanceEventType.FeedNetworkRequest),
        NetworkEvent

    /**
     * Has no related type, unlike the feed network request, which relates to FeedRequest.
     */
    object NetworkRequestSent: PerformanceEvent(PerformanceEventType.OtherNetworkRequest)

    data class NetworkRequestReceived(override val headers: List<Pair<String, String>> = emptyList()) :
        PerformanceEvent(PerformanceEventType.OtherNetworkResponse, relatedType = PerformanceEventType.OtherNetworkRequest),
        NetworkEvent

    /**
     * Links to the feed network response, which closes the chain FeedRequest → FeedNetworkRequest
     * → FeedNetworkResponse → FeedRender.
     */
    object FeedRendered: PerformanceEvent(PerformanceEventType.FeedRender, relatedType = PerformanceEventType.FeedNetworkResponse)
}
