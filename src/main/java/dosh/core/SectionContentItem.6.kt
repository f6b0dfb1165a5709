package dosh.core

import dosh.core.model.CashBackRepresentableDetails
import dosh.core.model.ContentFeedItemAccountSummaryReward
import dosh.core.model.Image
import dosh.core.model.OfferItemActivationDetails
import dosh.core.model.PerformsDeepCopy
import dosh.core.model.UrlAction
import dosh.core.model.feed.Analytic
import org.joda.time.DateTime

/**
 * Subclasses pass null for action, but each overrides action, so reading it returns the subclass's
 * value rather than the base's null.
 */
abstract class SectionContentItem(
    open val id: String,
    open val action: UrlAction?
) : PerformsDeepCopy<SectionContentItem> {

    /**
     * name and profileImageUrl are mutable, so equals and hashCode of an instance change when they
     * are reassigned.
     */
    data class ContentFeedItemAccountSummary(
        override val id: String,
        var name: String?,
        var profileImageUrl: String?,
        val subtitle: String?,
        override val action: UrlAction?,
        val lifeTimeReward: ContentFeedItemAccountSummaryReward.LifetimeRewards,
        val currentYearReward: ContentFeedItemAccountSummaryReward.CurrentYearRewards
    ) : SectionContentItem(id, null)

    data class ContentFeedItemActivation(
        override val id: String,
        val analytics: List<Analytic>?,
        val logo: Image,
        val title: String,
        val description: String?,
        val offerItemActivationDetails: OfferItemActivationDetails,
        val cashBack: CashBackRepresentableDetails,
        override val action: UrlAction?,
        val expiration: DateTime?,
        val textItems: List<String>?
    ) : SectionContentItem(id, null) {

        override fun calculateModifierState() {
            // Does nothing when either cashBackFixedDetails or its modifier is null.
            cashBack.cashBackFixedDetails?.modifier?.determinateState()
        }

        /**
         * copy is shallow: only offerItemActivationDetails gets its own copy; lists, logo and
         * cashBack stay shared with the original.
         */
        override fun deepCopy() = copy(
            offerItemActivationDetails = offerItemActivationDetails.deepCopy()
        )

    }


    data class ContentFeedItemActivationCard(
        override val id: String,
        val analytics: List<Analytic>?,
        val logo: Image,
        val title: String,
        val description: String?,
        val offerItemActivationDetails: OfferItemActivationDetails,
        val cashBack: CashBackRepresentableDetails,
        override val action: UrlAction?,
        val expiration: DateTime?
    ) : SectionContentItem(id, null) {

        /**
         * Same shallow copy as ContentFeedItemActivation, with only offerItemActivationDetails
         * duplicated.
         */
        override fun deepCopy(): SectionContentItem = copy(
            offerItemActivationDetails = offerItemActivationDetails.deepCopy()
        )

    }

}
