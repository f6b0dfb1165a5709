/*
 * Holds an optional title and icon for a pill drawn over a feed item.
 */
package dosh.core.model.feed

import dosh.core.model.Image

data class ContentFeedItemOverlayPill(
    val title: String?,
    val icon: Image?
)
