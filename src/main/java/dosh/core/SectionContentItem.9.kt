/*
 * Models the items a content feed section can show, as one sealed family in which every item has a
 * read-only id and a replaceable URL action. The companion's copy takes any item and returns a
 * duplicate. For the offer-bearing cards, that duplicate also rebuilds the nested cash-back
 * details and activation details, so editing those parts of the result does not touch the input
 * item. Every other property is carried over by Kotlin's shallow data-class copy, so lists and
 * other reference fields stay shared between the original and the duplicate.
 */
package dosh.core

import android.os.Parcelable
import dosh.core.model.CashBackRepresentableDetails
import dosh.core.model.OfferItemActivationDetails
import dosh.core.model.PerformsDeepCopy
import dosh.core.model.UrlAction
import dosh.core.model.feed.Analytic
import dosh.core.model.offers.OfferRepresentable
import kotlinx.android.parcel.Parcelize

/**
 * Each subclass overrides both id and action with its own constructor properties, so reads and
 * writes of action on an item go to the subclass property.
 */
sealed class SectionContentItem(open val id: String, open var action: UrlAction?) : PerformsDeepCopy<SectionContentItem> {

    /**
     * isLoading is nullable and defaults to false, so callers have to tell an explicit null apart
     * from a card that is not loading.
     */
    data class ContentFeedItemTimeBasedOfferCard(
        override val id: String,
        override var action: UrlAction?,
        val isDynamicSpend: Boolean = false,
        val brandName: String,
        val analytics: List<Analytic>?,
        val activationPeriods: List<ActivationPeriod>?,
        val cashBack: CashBackRepresentableDetails,
        val logoUrl: String,
        val methodImage: String?,
        val isLoading: Boolean? = false,
        val offerStatus: OfferStatusTypeEnum,
        val statusLabel: String?
    ) : SectionContentItem(id, action)

    /**
     * Carries the same fields as the time-based card plus isRevealed, which copy passes through
     * unchanged.
     */
    data class ContentFeedItemSlideToRevealCard(
        override val id: String,
        override var action: UrlAction?,
        val isDynamicSpend: Boolean = false,
        val brandName: String,
        val analytics: List<Analytic>?,
        val activationPeriods: List<ActivationPeriod>?,
        val cashBack: CashBackRepresentableDetails,
        val logoUrl: String,
        val methodImage: String?,
        val isLoading: Boolean? = false,
        val offerStatus: OfferStatusTypeEnum,
        val statusLabel: String?,
        val isRevealed: Boolean
    ) : SectionContentItem(id, action)

    /**
     * copy has no branch for this item, so it reaches the else branch and copy returns the same
     * instance rather than a new one.
     */
    data class ContentFeedItemHero(
        override val id: String,
        val actionText: String,
        val description: String,
        override var action: UrlAction?,
        val offer: OfferRepresentable,
        val subtitle: String,
        val title: String
    ) : SectionContentItem(id, action)

    data class ContentFeedItemActivation(
        override val id: String,
        val brandName: String,
        val logoUrl: String,
        val referredMerchantId: String,
        val cashBack: CashBackRepresentableDetails,
        val expirationDate: DateTime?,
        val offerItemActivationDetails: OfferItemActivationDetails,
        val offerStatus: OfferStatusTypeEnum,
        val statusLabel: String?,
        val limit: OfferActivatedLimitDetails?,
        override var action: UrlAction?
    ) : SectionContentItem(id, action)

    /**
     * offer is nullable here, unlike in ContentFeedItemHero, and copy rebuilds its nested details
     * only when it is present.
     */
    data class ContentFeedItemHeroOffer(
        override val id: String,
        val analytics: Any?,
        val offer: OfferRepresentable?,
        val description: String,
        override var action: UrlAction?
    ) : SectionContentItem(id, action)

    @Parcelize
    data class ContentFeedItemProductOfferActivation(
        override val id: String,
        val brandName: String,
        val logoUrl: String,
        val referredMerchantId: String,
        val cashBack: CashBackRepresentableDetails,
        val expirationDate: DateTime?,
        val offerItemActivationDetails: OfferItemActivationDetails,
        val offerStatus: OfferStatusTypeEnum,
        val statusLabel: String?,
        override var action: UrlAction?
    ) : SectionContentItem(id, action), Parcelable

    companion object {
        /**
         * Every branch returns a non-null item, even though the return type allows null. As an
         * example, passing an Activation item yields a new Activation whose activation details
         * come from their own copy() and whose cash back wraps a fixed-details value rebuilt
         * through CashBackFixedDetails.copy. Its brandName, action and limit are carried over
         * unchanged.
         */
        fun copy(sectionContentItem: SectionContentItem): SectionContentItem? {
            // The branches cover every subclass except ContentFeedItemHero, which falls through to
            // else.
            return when (sectionContentItem) {
                is ContentFeedItemTimeBasedOfferCard -> sectionContentItem.copy(
                    cashBack = sectionContentItem.cashBack.copy(
                        cashBackFixedDetails = CashBackRepresentableDetails.CashBackFixedDetails.copy(
                            sectionContentItem.cashBack.cashBackFixedDetails
                        )
                    )
                )
                is ContentFeedItemSlideToRevealCard -> sectionContentItem.copy(
                    cashBack = sectionContentItem.cashBack.copy(
                        cashBackFixedDetails = CashBackRepresentableDetails.CashBackFixedDetails.copy(
                            sectionContentItem.cashBack.cashBackFixedDetails
                        )
                    ),
                    isRevealed = sectionContentItem.isRevealed
                )
                is ContentFeedItemBrandInfo -> sectionContentItem.copy(isFavorite = sectionContentItem.isFavorite)
                is ContentFeedItemActivation -> sectionContentItem.copy(
                    offerItemActivationDetails = sectionContentItem.offerItemActivationDetails.copy(),
                    cashBack = sectionContentItem.cashBack.copy(
                        cashBackFixedDetails = CashBackRepresentableDetails.CashBackFixedDetails.copy(
                            sectionContentItem.cashBack.cashBackFixedDetails
                        )
                    )
                )
                is ContentFeedItemHeroOffer -> {
                    // When offer is null, the original instance is returned as it is. Otherwise
                    // the offer is copied with rebuilt cash back, and its activationDetails is
                    // copied only if present, so a null value stays null.
                    sectionContentItem.offer?.let { offer ->
                        sectionContentItem.copy(
                            offer = offer.copy(
                                cashBack = offer.cashBack.copy(
                                    cashBackFixedDetails = CashBackRepresentableDetails.CashBackFixedDetails.copy(
                                        offer.cashBack.cashBackFixedDetails
                                    )
                                ),
                                activationDetails = offer.activationDetails?.copy()
                            )
                        )
                    } ?: sectionContentItem
                }
                is ContentFeedItemProductOfferActivation -> sectionContentItem.copy(
                    offerItemActivationDetails = sectionContentItem.offerItemActivationDetails.copy(),
                    cashBack = sectionContentItem.cashBack.copy(
                        cashBackFixedDetails = CashBackRepresentableDetails.CashBackFixedDetails.copy(
                            sectionContentItem.cashBack.cashBackFixedDetails
                        )
                    )
                )
                else -> sectionContentItem
            }
        }
    }

    /**
     * copy handles this item with a plain data-class copy, so the brandActions list and the
     * venueInfo object are shared with the original.
     */
    data class ContentFeedItemBrandInfo(
        override val id: String,
        val campaignId: String?,
        val isClosed: Boolean = false,
        val analytics: Any?,
        val brandActions: List<BrandActionDetail>?,
        val brandImage: String,
        val brandName: String,
        val currencySymbol: String?,
        val preScreenData: Any?,
        val historicalRates: List<Any>,
        val isFavorite: Boolean,
        val inSchedule: Boolean,
        val method: String,
        override var action: UrlAction?,
        val offersToNewBadge: Any?,
        val regionalCurrencySymbol: String?,
        val rateStatus: String?,
        val venueInfo: VenueInfo?
    ) : SectionContentItem(id, action)
}
