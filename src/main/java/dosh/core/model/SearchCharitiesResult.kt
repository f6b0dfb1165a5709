/*
 * Pairs a list of charities with the pagination data for that result.
 */
package dosh.core.model

data class SearchCharitiesResult(val charities: List<Charity>, val pagination: Pagination)
