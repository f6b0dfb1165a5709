package com.solsaren.poweredby.ui.feed.contentfeed

import dosh.core.model.feed.ContentFeedScreen

/**
 * One header emission of ContentFeedViewModel. headerTypeChanged is true when the header is of
 * another type than the one emitted before it (and for the first one).
 */
data class ContentFeedHeaderData(
    val header: ContentFeedScreen.Header,
    val headerTypeChanged: Boolean,
    val programName: String?
)
