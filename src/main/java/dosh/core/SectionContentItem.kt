package dosh.core

import dosh.core.model.ButtonImpressionPayload
import dosh.core.model.CashBackAmplifiedDetails
import dosh.core.model.CashBackModifierRepresentableDetails
import dosh.core.model.CashBackRepresentableDetails
import dosh.core.model.FormattedText
import dosh.core.model.Image
import dosh.core.model.PerformsDeepCopy
import dosh.core.model.UrlAction
import dosh.core.model.feed.Analytic

sealed class SectionContentItem(open val id: String) : PerformsDeepCopy<SectionContentItem> {
    open val action: UrlAction? = null

    open fun calculateModifierState() {}
    open fun getCashBackAmplifiedDetails(): CashBackAmplifiedDetails? = null
    /**
     * By default the same instance is returned, so items that do not override this are shared, not
     * duplicated.
     */
    override fun deepCopy(): SectionContentItem = this

    companion object {
        const val FAVORITE_STATUS: String = "FAVORITE_STATUS"
    }

    data class ContentFeedItemBrandInfo(
        override val id: String,
        val analytics: List<Analytic>?,
        val logo: Image,
        val title: String,
        val cashBack: CashBackRepresentableDetails,
        val numberOfOffers: Int,
        val hasInstantOffer: Boolean,
        val additionalInfo: String?,
        override val action: UrlAction?,
        val buttonImpressionPayload: ButtonImpressionPayload?,
        val displayPreference: String,
        var isFavorite: Boolean,
        var shouldAnimate: Boolean? = false,
    ) : SectionContentItem(id) {
        /**
         * The data-class copy is shallow: analytics, logo and cashBack stay shared, while
         * isFavorite and shouldAnimate become independent per instance.
         */
        override fun deepCopy(): SectionContentItem = this.copy()
    }

    data class ContentFeedItemTimeBasedOfferCard(
        override val id: String,
        val analytics: List<Analytic>?,
        val logo: Image,
        val title: String,
        val cashBack: CashBackModifierRepresentableDetails,
        val formattedSubtitle: FormattedText?,
        val tertiaryTitle: String?,
        val hasInstantOffer: Boolean,
        override val action: UrlAction?,
    ) : SectionContentItem(id) {
        override fun calculateModifierState() {
            val cashBackFixedDetails = cashBack.cashBackFixedDetails
            // Nothing happens when there are no fixed details or no modifier.
            cashBackFixedDetails?.modifier?.determinateState()
        }

        override fun getCashBackAmplifiedDetails(): CashBackAmplifiedDetails? {
            return cashBack.cashBackFixedDetails?.modifier
        }

        /**
         * The card's cashBack gets a fixed-details object built through CashBackFixedDetails.copy
         * instead of the original's instance, so the copy does not share that object with this
         * card.
         */
        override fun deepCopy(): SectionContentItem {
            val fixed = CashBackRepresentableDetails.CashBackFixedDetails.copy(cashBack.cashBackFixedDetails)
            return copy(cashBack = cashBack.copy(fixed))
        }
    }

}
