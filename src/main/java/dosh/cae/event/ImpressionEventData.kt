package dosh.cae.event

import dosh.core.model.feed.Analytic

/**
 * Pairs an optional list of feed Analytic entries with an event name.
 */
data class ImpressionEventData(
    val analytics: List<Analytic>?,
    val eventName: String
)
