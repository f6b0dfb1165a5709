package dosh.core

import dosh.core.extensions.timeToEnd
import dosh.core.model.ButtonImpressionPayload
import dosh.core.model.CashBackAmplifiedDetails
import dosh.core.model.CashBackModifierRepresentableDetails
import dosh.core.model.CashBackRepresentableDetails
import dosh.core.model.Image
import dosh.core.model.PerformsDeepCopy
import dosh.core.model.UrlAction
import dosh.core.model.feed.Analytic
import dosh.core.model.feed.Descriptor

sealed class SectionContentItem(
    open val id: String,
    open var action: UrlAction?
) : PerformsDeepCopy<SectionContentItem> {
    /**
     * Defaults for items without cash back: no amplified details.
     */
    open fun getCashBackAmplifiedDetails(): CashBackAmplifiedDetails? = null

    /**
     * No-op by default; only items holding a modifier override it.
     */
    open fun calculateModifierState() {}

    data class ContentFeedItemBanner(
        override val id: String,
        override val analytics: List<Analytic>?,
        override val backgroundColor: String,
        override val isWindChimeBurstAnimationEnabled: Boolean,
        override val action: UrlAction?,
        val authLabel: String,
        val windChimeRepresentableDetails: WindChimeBannerDetails?,
        val onboardingAction: UrlAction?,
        val statusCard: StatusCard?,
        val isReferrerCard: Boolean = false // false for reusable admin banners
    ) : SectionContentItem(
        id = id,
        action = action
    ), HasAnalyticsBackground {
        /**
         * An empty paidCashBackModifiers list gives null, the same as when no details exist.
         */
        fun getWindChimeBannerDetails(): WindChimeBannerDetails? = windChimeRepresentableDetails?.windChimeBannerDetails?.let {
            if (it.paidCashBackModifiers.isEmpty()) {
                null
            } else {
                it
            }
        }

        data class StatusCard(
            val authLabel: String?,
            val titleText: String,
            val infoImage: Image?
        )
    }

    data class ContentFeedItemSlideToRevealCard(
        override val id: String,
        val analytics: List<Analytic>?,
        val logo: Image,
        val preface: String,
        val title: String,
        val backgroundColor: String,
        val cashBack: CashBackModifierRepresentableDetails,
        override val action: UrlAction?,
        var isRevealed: Boolean = false
    ) : SectionContentItem(
        id = id,
        action = null
    ) {
        override fun getCashBackAmplifiedDetails(): CashBackAmplifiedDetails? = cashBack.getCashBackFixedDetails()?.modifier

        /**
         * Does nothing unless both fixed details and their modifier are present.
         */
        override fun calculateModifierState() {
            cashBack.getCashBackFixedDetails()?.let { modifier ->
                modifier.modifier?.determinateState()
            }
        }

        /**
         * Falls back to 0 when there are no fixed details, modifier or interval.
         */
        fun timeToEnd(): Long = cashBack.getCashBackFixedDetails()?.modifier?.interval?.timeToEnd() ?: 0L

        /**
         * The data-class copy is shallow, so cashBack is rebuilt from a copy of its fixed details
         * rather than shared with the original. isRevealed is carried over.
         */
        override fun deepCopy(): SectionContentItem = copy(
            cashBack = cashBack.copy(CashBackRepresentableDetails.CashBackFixedDetails.copy(cashBack.getCashBackFixedDetails()))
        )
    }

    data class ContentFeedItemCard(
        override val id: String,
        val analytics: List<Analytic>?,
        val title: String,
        val subtitle: String,
        val tertiaryTitle: String?,
        override val action: UrlAction?,
        val isInstantOffer: Boolean,
        val descriptor: Descriptor?,
        val cardImage: Image,
        val buttonImpressionPayload: ButtonImpressionPayload?
    ) : SectionContentItem(
        id = id,
        action = null
    )
}
