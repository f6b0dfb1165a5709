/*
 * Holds a list of InlineHeaderItem entries as a plain data class.
 */
package dosh.core.model.feed

data class ContentFeedInlineHeader(
        val headerItems: List<InlineHeaderItem>
)
