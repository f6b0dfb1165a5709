/*
 * Groups a list of search locations under a single title string.
 */
package dosh.core.model

data class SearchLocationSegment(val title: String, val items: List<SearchLocation>)
