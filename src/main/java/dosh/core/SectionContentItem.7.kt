package dosh.core

import dosh.core.model.ActionButton
import dosh.core.model.Base64Image
import dosh.core.model.CardType
import dosh.core.model.CashBackRepresentableDetails
import dosh.core.model.DynamicColor
import dosh.core.model.FormattedText
import dosh.core.model.IconActionButton
import dosh.core.model.PerformsDeepCopy
import dosh.core.model.UrlAction
import dosh.core.model.feed.Analytic
import dosh.core.model.feed.OfferRule
import dosh.core.model.offers.OfferRepresentable

/**
 * Each subclass overrides id and passes that same value up to this constructor.
 */
sealed class SectionContentItem(open val id: String) : PerformsDeepCopy<SectionContentItem> {

    private var action: UrlAction? = null

    data class ContentFeedItemCallout(
        override val id: String,
        val analytics: List<Analytic>?,
        val backgroundColor: DynamicColor?,
        val formattedText: FormattedText,
        val urlAction: UrlAction?
    ) : SectionContentItem(id)

    data class ContentFeedItemHeroOffer(
        override val id: String,
        val analytics: List<Analytic>?,
        val title: String?,
        val description: String?,
        val tertiaryTitle: String?,
        val titleIconBase64: Base64Image?,
        val actionButton: IconActionButton?,
        val offer: OfferRepresentable?,
        val rules: List<OfferRule>?
    ) : SectionContentItem(id) {

        // Copies the offer's cash back details and activation details; everything else is shared.
        override fun deepCopy(): SectionContentItem {
            // With no offer, the same instance comes back instead of a new one, so callers cannot
            // count on getting a distinct object from deepCopy.
            if (offer == null) return this
            // The two copy calls are shallow; only the fixed cash back details get a fresh copy,
            // and activation details are deep copied when present, staying null otherwise.
            val copyOffer = offer.copy(
                cashBack = offer.cashBack.copy(
                    cashBackFixedDetails = CashBackRepresentableDetails.CashBackFixedDetails.copy(
                        offer.cashBack.cashBackFixedDetails
                    )
                ),
                activationDetails = offer.activationDetails?.deepCopy()
            )
            return this.copy(offer = copyOffer)
        }
    }

    data class ContentFeedItemCardTypeInfo(
        override val id: String,
        val analytics: List<Analytic>?,
        val title: String?,
        val supportedCardTypes: List<CardType>,
        val allPossibleCardTypes: List<CardType>,
        val actionButton: ActionButton?
    ) : SectionContentItem(id)
}
