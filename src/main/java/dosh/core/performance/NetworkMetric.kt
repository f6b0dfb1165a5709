/*
 * Headers are held as one string, unlike NetworkEvent's list of pairs.
 */
package dosh.core.performance

/**
 * A metric of a network request: its serialized headers and its operation name.
 */
interface NetworkMetric {
    val headers: String
    val operationName: String
}
