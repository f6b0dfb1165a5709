/*
 * Headers are a list of pairs, so one header name can repeat.
 */
package dosh.core.performance

/**
 * A performance event that ends a network request; carries the request's headers.
 */
interface NetworkEvent {
    val headers: List<Pair<String, String>>
}
