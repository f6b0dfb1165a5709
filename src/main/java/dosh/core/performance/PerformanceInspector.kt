/*
 * Events go in through register; metrics go out to each dispatcher that has been added.
 */
package dosh.core.performance

/**
 * Takes performance events and hands the metrics they complete to its dispatchers.
 */
interface PerformanceInspector {
    fun register(event: PerformanceEvent)
    fun addDispatcher(dispatcher: PerformanceInspectorDispatcher)
}
