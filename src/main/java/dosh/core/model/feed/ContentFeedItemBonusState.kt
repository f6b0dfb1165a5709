/*
 * A feed item's bonus state: locked, unlocked, completed, or UNKNOWN.
 */
package dosh.core.model.feed

enum class ContentFeedItemBonusState {
    LOCKED, UNLOCKED, COMPLETED, UNKNOWN
}
