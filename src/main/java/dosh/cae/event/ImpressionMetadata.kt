package dosh.cae.event

import dosh.core.model.feed.Analytic

/**
 * Describes one impression; userId is mutable and takes part in data-class equality and hashing.
 */
data class ImpressionMetadata(
    val id: String,
    val eventName: String,
    val eventAttributes: List<Pair<String, Any?>>?,
    val analytics: List<Analytic>?,
    var userId: String? = null
)
