/*
 * Declares one callback per built metric; the metric is never null.
 */
package dosh.core.performance

/**
 * Receives each metric a PerformanceInspector builds.
 */
interface PerformanceInspectorDispatcher {
    fun dispatch(metric: PerformanceMetric)
}
