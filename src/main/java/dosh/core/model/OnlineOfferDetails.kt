/*
 * Holds one online offer's display text, images, cashback and shop link; icon, banner,
 * restrictions and more info may be null.
 */
package dosh.core.model

data class OnlineOfferDetails(
    val offerId: String,
    val icon: Image?,
    val banner: Image?,
    val offerTitle: String,
    val cashbackPreface: String,
    val cashbackAmount: CashBack,
    val redemptionRestrictions: String?,
    val moreInfo: String?,
    val shopCallToAction: String,
    val shopURL: String
)
