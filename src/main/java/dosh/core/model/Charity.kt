/*
 * Immutable record holding an id, title, optional icon and optional detail text.
 */
package dosh.core.model

data class Charity(
    val id: String,
    val icon: Image?,
    val title: String,
    val detail: String?
)
