/*
 * Holds a paging token and whether more pages exist.
 */
package dosh.core.model

data class Pagination(val token: String, val hasNextPage: Boolean)
