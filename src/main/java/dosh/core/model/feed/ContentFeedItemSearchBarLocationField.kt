/*
 * Holds the placeholder text shown in the search bar's location field.
 */
package dosh.core.model.feed

data class ContentFeedItemSearchBarLocationField(
    val placeholder: String
)
