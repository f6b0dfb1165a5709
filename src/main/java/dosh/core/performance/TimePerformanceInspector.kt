/*
 * Turns pairs of events into timed metrics. Each register call stamps the current time and uses
 * the stored time of the event's related type as the metric's start. It then records that time
 * under the event's own type and sends any built metric to every dispatcher. A start event must be
 * registered before its matching end event, or no metric results.
 */
package dosh.core.performance

import dosh.core.utils.DateTimeProvider
import org.joda.time.DateTime

internal class TimePerformanceInspector(
    dispatchers: List<PerformanceInspectorDispatcher>,
) : PerformanceInspector {

    private val dispatchers: MutableList<PerformanceInspectorDispatcher> = dispatchers.toMutableList()

    /**
     * Keeps only the latest time per event type, so a repeated start event replaces the earlier
     * start time.
     */
    private val timeRegistry = mutableMapOf<PerformanceEventType, DateTime>()

    /**
     * For example, [("a", "1"), ("b", "2")] becomes "[a: 1, b: 2]".
     */
    private fun List<Pair<String, String>>.toSerializedHeader(): String =
        this.joinToString(separator = ", ", prefix = "[", postfix = "]") { (name, value) -> "$name: $value" }

    private fun build(event: PerformanceEvent): PerformanceMetric? {
        val eventTime = DateTimeProvider.currentDateTime

        val metric: PerformanceMetric? = when (event) {
            is PerformanceEvent.FeedNetworkRequestSent -> {
                val initEventTime = timeRegistry[event.relatedType]

                if (initEventTime != null) {
                    PerformanceMetric.SDKPresentation(initEventTime, eventTime)
                } else null
            }
            is NetworkEvent -> {
                val initEventTime = timeRegistry[event.relatedType]

                if (initEventTime != null) {
                    val serializedHeaders = event.headers.toSerializedHeader()
                    // The operation name is the value of the first header whose name exactly
                    // equals OPERATION_HEADER, or an empty string if there is none.
                    val operationName = event.headers
                        .firstOrNull { (key, _) -> key == PerformanceMetric.OPERATION_HEADER }
                        ?.component2()
                        .orEmpty()

                    PerformanceMetric.NetworkRequest(initEventTime, eventTime, serializedHeaders, operationName)
                } else null
            }
            is PerformanceEvent.FeedRendered -> {
                val initEventTime = timeRegistry[event.relatedType]

                if (initEventTime != null) {
                    PerformanceMetric.MainFeedRender(initEventTime, eventTime)
                } else null
            }
            else -> null
        }

        // The time is stored after the lookup, so an event whose related type equals its own type
        // is timed from its previous occurrence. It is also stored for events that produce no
        // metric.
        timeRegistry[event.type] = eventTime

        return metric
    }

    override fun addDispatcher(dispatcher: PerformanceInspectorDispatcher) {
        dispatchers.add(dispatcher)
    }

    override fun register(event: PerformanceEvent) {
        // A null result, from a missing start time or an unhandled event type, dispatches nothing.
        build(event)?.let { metric ->
            dispatchers.forEach { it.dispatch(metric) }
        }
    }
}
