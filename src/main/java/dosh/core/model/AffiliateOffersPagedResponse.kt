/*
 * Holds one page of online offer summaries with its pagination data.
 */
package dosh.core.model

data class AffiliateOffersPagedResponse(val offers: List<OnlineOfferSummary>, val pagination: Pagination)
