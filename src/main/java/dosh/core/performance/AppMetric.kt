/*
 * Requires every app metric to expose the phase of its operation.
 */
package dosh.core.performance

/**
 * A metric of an app operation.
 */
interface AppMetric {
    val operation: OperationPhase
}
