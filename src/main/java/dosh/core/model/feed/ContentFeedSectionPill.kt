/*
 * Holds a section pill's text with optional text and background colors.
 */
package dosh.core.model.feed

import dosh.core.model.DynamicColor

data class ContentFeedSectionPill(
    val text: String,
    val textColor: DynamicColor?,
    val backgroundColor: DynamicColor?
)
