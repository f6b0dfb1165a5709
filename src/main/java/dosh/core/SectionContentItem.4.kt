package dosh.core

import dosh.core.model.CashBackRepresentableDetails
import dosh.core.model.Image
import dosh.core.model.PerformsDeepCopy
import dosh.core.model.UrlAction
import dosh.core.model.feed.Analytic
import dosh.core.model.feed.VenueDetails

/**
 * Sealed, so a when over these four item types can be exhaustive without an else branch. Each
 * subclass passes its own id up.
 */
sealed class SectionContentItem(
    open val id: String,
) : PerformsDeepCopy<SectionContentItem> {

    /**
     * Defaults to null. Only ContentFeedItemIconLarge and ContentFeedItemSmallLogo override it, so
     * offer-share and venue items always report no action.
     */
    open val action: UrlAction? = null

    data class ContentFeedItemOfferShare(
        override val id: String,
        val analytics: List<Analytic>?,
        val cashBack: CashBackRepresentableDetails,
        val offerId: String,
        val offerName: String,
        val offerLogo: Image?,
        val shareText: String,
        val buttonTitle: String,
    ) : SectionContentItem(id)

    data class ContentFeedItemVenues(
        override val id: String,
        val analytics: List<Analytic>?,
        val venues: List<VenueDetails>,
        val showSupportedCards: Boolean,
        val loadMoreTitle: String,
        val offerName: String,
        val offerId: String,
    ) : SectionContentItem(id)

    data class ContentFeedItemIconLarge(
        override val id: String,
        val analytics: List<Analytic>?,
        val title: String?,
        val subtitle: String?,
        override val action: UrlAction?,
        val icon: Image,
    ) : SectionContentItem(id)

    data class ContentFeedItemSmallLogo(
        override val id: String,
        val analytics: List<Analytic>?,
        val title: String,
        val subtitle: String?,
        override val action: UrlAction?,
        val logo: Image,
    ) : SectionContentItem(id)

}
