/*
 * Models an offer as one of four closed variants, each pairing shared flags with its own shop
 * action type. Callers can read the base properties without knowing the variant, while a `when`
 * over the sealed type must cover all four.
 */
package dosh.core.model.brand

import dosh.core.model.ButtonImpressionPayload
import dosh.core.model.CashBackRepresentableDetails
import dosh.core.model.OfferShopAction
import dosh.core.model.feed.Analytic

/**
 * Subclasses override these open properties, so reads return the subclass value. The base
 * constructor arguments matter only for a property a subclass leaves unoverridden.
 */
sealed class BrandOffer(
    open val locked: Boolean,
    open val isInstantOffer: Boolean,
    open val analytics: List<Analytic>?,
    open val offerInfoRestrictions: OfferInfoRestrictions?,
) {
    /**
     * Nearby declares no analytics and passes null to the base, so analytics is always null for
     * this variant, and it carries no offerInterstitials.
     */
    data class Nearby(
        val title: String?,
        override val locked: Boolean,
        override val isInstantOffer: Boolean,
        val descriptor: String?,
        val cashback: CashBackRepresentableDetails?,
        val restrictions: String?,
        val shop: OfferShopAction.NearbyUnlockAction?,
        override val offerInfoRestrictions: OfferInfoRestrictions?
    ) : BrandOffer(locked, isInstantOffer, null, offerInfoRestrictions)

    data class Online(
        val title: String?,
        override val locked: Boolean,
        override val isInstantOffer: Boolean,
        val descriptor: String?,
        val cashback: CashBackRepresentableDetails?,
        val restrictions: String?,
        val shop: OfferShopAction.OnlineOfferAction?,
        val offerInterstitials: OfferInterstitials?,
        override val analytics: List<Analytic>?,
        override val offerInfoRestrictions: OfferInfoRestrictions?
    ) : BrandOffer(locked, isInstantOffer, analytics, offerInfoRestrictions)

    /**
     * Unlike Online and Affiliate, offerInterstitials is non-nullable here, so a Button cannot be
     * built without one.
     */
    data class Button(
        val title: String?,
        override val locked: Boolean,
        override val isInstantOffer: Boolean,
        val descriptor: String?,
        val cashback: CashBackRepresentableDetails?,
        val restrictions: String?,
        val shop: OfferShopAction.ButtonShopAction?,
        val buttonImpressionPayload: ButtonImpressionPayload?,
        val offerInterstitials: OfferInterstitials,
        override val analytics: List<Analytic>?,
        override val offerInfoRestrictions: OfferInfoRestrictions?
    ) : BrandOffer(locked, isInstantOffer, analytics, offerInfoRestrictions)

    /**
     * Has the same fields as Online and differs only in its shop action type.
     */
    data class Affiliate(
        val title: String?,
        override val locked: Boolean,
        override val isInstantOffer: Boolean,
        val descriptor: String?,
        val cashback: CashBackRepresentableDetails?,
        val restrictions: String?,
        val shop: OfferShopAction.AffiliateOfferAction?,
        val offerInterstitials: OfferInterstitials?,
        override val analytics: List<Analytic>?,
        override val offerInfoRestrictions: OfferInfoRestrictions?
    ) : BrandOffer(locked, isInstantOffer, analytics, offerInfoRestrictions)
}
