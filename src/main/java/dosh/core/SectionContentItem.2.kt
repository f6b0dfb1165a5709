/*
 * Defines the sealed set of items that can fill a feed section, each with an id and a replaceable
 * action, and declares them deep-copyable. Its one shown case, a banner, adds analytics, a
 * background colour, an animation flag and optional wind chime and status card details. The
 * banner's only logic filters those wind chime details before callers see them.
 */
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
     * Base defaults return no amplified details and make calculateModifierState do nothing, so a
     * subtype overrides only what it supports.
     */
    open fun getCashBackAmplifiedDetails(): CashBackAmplifiedDetails? = null

    open fun calculateModifierState() {}

    data class ContentFeedItemBanner(
        override val id: String,
        override val analytics: List<Analytic>?,
        override val backgroundColor: String,
        override val isWindChimeBurstAnimationEnabled: Boolean,
        override var action: UrlAction?,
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
         * Yields null both when the details are absent and when paidCashBackModifiers is empty, so
         * callers see an empty modifier list the same as no wind chime details at all.
         */
        fun getWindChimeBannerDetails(): WindChimeBannerDetails? = windChimeRepresentableDetails?.windChimeBannerDetails?.let {
            if (it.paidCashBackModifiers.isEmpty()) {
                null
            } else {
                it
            }
        }

        /**
         * The status card's title is always present, while its label and image may be null.
         */
        data class StatusCard(
            val authLabel: String?,
            val titleText: String,
            val infoImage: Image?
        )
    }
}
