/*
 * Pairs a paged affiliate offers result with optional featured content.
 */
package dosh.core.model

data class OnlineOffersResponse(
    val onlineOffersPageResponse: AffiliateOffersPagedResponse,
    val featuredContent: List<FeaturedContent>?
)
