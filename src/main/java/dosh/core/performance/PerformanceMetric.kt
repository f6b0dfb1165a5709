/*
 * Timed measurements, each holding a start and end time and a duration derived from them.
 * SDKPresentation and MainFeedRender also implement AppMetric and fix their own operation phase.
 * NetworkRequest implements NetworkMetric and carries serialized request headers plus an operation
 * name.
 */
package dosh.core.performance

import org.joda.time.DateTime

sealed class PerformanceMetric(open val startDateTime: DateTime, open val endDateTime: DateTime) {

    /**
     * The duration is the difference in epoch milliseconds, recomputed on each read. For example,
     * a start at 1000 ms and an end at 1250 ms give 250.
     */
    val duration get() = this.endDateTime.millis - this.startDateTime.millis

    data class SDKPresentation(
        override val startDateTime: DateTime,
        override val endDateTime: DateTime
    ) : PerformanceMetric(startDateTime, endDateTime), AppMetric {
        override val operation: OperationPhase = OperationPhase.SDK_PRESENTATION
    }

    data class NetworkRequest(
        override val startDateTime: DateTime,
        override val endDateTime: DateTime,
        override val headers: String,
        override val operationName: String
    ) : PerformanceMetric(startDateTime, endDateTime), NetworkMetric

    data class MainFeedRender(
        override val startDateTime: DateTime,
        override val endDateTime: DateTime
    ) : PerformanceMetric(startDateTime, endDateTime), AppMetric {
        override val operation: OperationPhase = OperationPhase.MAIN_FEED_RENDER
    }

    companion object {
        /**
         * The header name whose value TimePerformanceInspector takes as a network metric's
         * operation name.
         */
        const val OPERATION_HEADER = "X-APOLLO-OPERATION-NAME"
    }
}
