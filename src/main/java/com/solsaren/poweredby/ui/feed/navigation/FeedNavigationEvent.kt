/*
 * Enum with one value for each change in the search screen's visibility over the feed.
 */
package com.solsaren.poweredby.ui.feed.navigation

/**
 * Told to the feed screens when the search screen opens over the feed and when it closes.
 */
enum class FeedNavigationEvent {
    SEARCH_DISPLAYED,
    SEARCH_CLOSED
}
