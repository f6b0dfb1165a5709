/*
 * Forwards prebuilt app and network performance metric specs to the inherited track call, using
 * each metric's own name and attributes unchanged.
 */
package dosh.cae.analytics

import dosh.cae.spec.generated.MetricsSpec

import javax.inject.Inject

open class PerformanceAnalyticsService @Inject constructor(
    analyticsProvidersDAO: AnalyticsProvidersDAO
) : AnalyticsService(analyticsProvidersDAO) {

    fun trackAppPerformance(metric: MetricsSpec.PerformanceMetrics) = track(metric.name, *metric.attributes)

    fun trackNetworkPerformance(metric: MetricsSpec.RequestMetrics) = track(metric.name, *metric.attributes)
}
