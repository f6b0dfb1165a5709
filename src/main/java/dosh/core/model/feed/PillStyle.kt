package dosh.core.model.feed

/**
 * Defines how a feed entry should be styled based on the feed entry's properties.
 */
enum class PillStyle {
    /**
     * Reordering entries shifts their ordinals; keep this order if ordinals are stored.
     */
    DARK_PURPLE,
    GREEN,
    PINK,
    PURPLE,
    UNKNOWN
}
