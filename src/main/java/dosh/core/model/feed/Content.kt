/*
 * Holds one mutable page of section content items with optional pagination.
 */
package dosh.core.model.feed

import dosh.core.SectionContentItem
import dosh.core.model.Pagination

data class Content(
    var pagination: Pagination?,
    var items: MutableList<SectionContentItem>?
)
