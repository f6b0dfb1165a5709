/*
 * Lists the values that PerformanceEvent subclasses use as their type and relatedType.
 */
package dosh.core.performance

enum class PerformanceEventType {
    FeedRequest,
    FeedNetworkRequest,
    FeedNetworkResponse,
    OtherNetworkRequest,
    OtherNetworkResponse,
    FeedRender,
}
