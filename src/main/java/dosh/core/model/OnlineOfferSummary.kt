/*
 * Immutable summary records for online offers in three shapes: affiliate, online CLO and button.
 * The wrapper holds one nullable slot per shape, each defaulting to null, so any combination of
 * the three, including none, can be present.
 */
package dosh.core.model

data class OnlineOfferSummary(
    val affiliateOfferSummary: AffiliateOfferSummary? = null,
    val onlineCLOSummary: OnlineCLOSummary? = null,
    val buttonOfferSummary: ButtonOfferSummary? = null,
) {
    /**
     * Only the images, affiliateModifier, redemptionRestrictions and informationCallout may be
     * null; every other field must be supplied.
     */
    data class AffiliateOfferSummary(
        val affiliateOfferId: String,
        val icon: Image?,
        val banner: Image?,
        val affiliateTitle: String,
        val affiliateModifier: String?,
        val cashBack: CashBack,
        val cashBackModifier: String,
        val redemptionRestrictions: String?,
        val informationCallout: String?,
        val brandID: String,
        val brandName: String
    )

    /**
     * Same fields as the affiliate summary, minus a modifier, with the id and title under offer
     * names.
     */
    data class OnlineCLOSummary(
        val offerId: String,
        val icon: Image?,
        val banner: Image?,
        val offerTitle: String,
        val cashBack: CashBack,
        val cashBackModifier: String,
        val redemptionRestrictions: String?,
        val informationCallout: String?,
        val brandID: String,
        val brandName: String
    )

    /**
     * Adds a nullable card image but carries no redemptionRestrictions or informationCallout.
     */
    data class ButtonOfferSummary(
        val offerId: String,
        val icon: Image?,
        val card: Image?,
        val banner: Image?,
        val offerTitle: String,
        val cashBack: CashBack,
        val cashBackModifier: String,
        val brandID: String,
        val brandName: String,
    )
}
