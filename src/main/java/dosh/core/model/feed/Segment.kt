package dosh.core.model.feed

/**
 * Data associated with the segment or category of a brand.
 * @property id A unique identifier.
 * @property title "Human readable" segment name for the brand.
 */
data class Segment (
        val id: String,
        val title: String
)
