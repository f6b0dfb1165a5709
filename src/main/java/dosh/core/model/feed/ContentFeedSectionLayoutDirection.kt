/*
 * A feed section's layout axis: vertical, horizontal, or UNKNOWN.
 */
package dosh.core.model.feed

enum class ContentFeedSectionLayoutDirection {
    VERTICAL, HORIZONTAL, UNKNOWN
}
