/*
 * Turns each PerformanceMetric into one analytics call. An AppMetric goes to trackAppPerformance,
 * a NetworkMetric goes to trackNetworkPerformance with its headers and operation name, and any
 * other kind is dropped. Start and end times are formatted with DateUtils, and the duration is
 * passed as a Float.
 */
package dosh.core.arch.performance

import dosh.cae.analytics.PerformanceAnalyticsService
import dosh.cae.spec.generated.MetricsSpec
import dosh.core.performance.AppMetric
import dosh.core.performance.NetworkMetric
import dosh.core.performance.PerformanceInspectorDispatcher
import dosh.core.performance.PerformanceMetric
import dosh.core.utils.DateUtils
import dosh.core.utils.noOp

/**
 * Sends each performance metric to the analytics as a MetricsSpec event: app operations as
 * PerformanceMetrics, network requests as RequestMetrics, with the duration in milliseconds.
 */
class CAEPerformanceDispatcher(
    private val performanceAnalyticsService: PerformanceAnalyticsService
) : PerformanceInspectorDispatcher {

    override fun dispatch(metric: PerformanceMetric) {
        // Formatting runs before the type check, so it happens even for metrics that are dropped.
        val startDate = DateUtils.toFormat(metric.startDateTime)
        val endDate = DateUtils.toFormat(metric.endDateTime)
        val duration = metric.duration.toFloat()
        // valueOf throws IllegalArgumentException unless MetricsSpec.Operation has a constant with
        // exactly the name of the metric's operation.
        when (metric) {
            is AppMetric -> performanceAnalyticsService.trackAppPerformance(
                MetricsSpec.PerformanceMetrics(MetricsSpec.Operation.valueOf(metric.operation.name), startDate, endDate, duration)
            )
            is NetworkMetric -> performanceAnalyticsService.trackNetworkPerformance(
                MetricsSpec.RequestMetrics(metric.headers, metric.operationName, startDate, endDate, duration)
            )
            else -> noOp()
        }
    }
}
