/*
 * Models the kinds of shop action an offer can carry as a sealed hierarchy, so a `when` over it
 * can cover every case; three cases wrap a UrlAction, while the nearby case wraps an
 * IconActionButton.
 */
package dosh.core.model

sealed class OfferShopAction {

    data class NearbyUnlockAction(
        val iconActionButton: IconActionButton
    ) : OfferShopAction()

    data class ButtonShopAction(
        val urlAction: UrlAction,
        val id: String?,
        val pubRef: String?,
        val callToAction: String?,
        val analyticId: String?
    ) : OfferShopAction()

    data class OnlineOfferAction(
        val urlAction: UrlAction,
        val callToAction: String
    ) : OfferShopAction()

    data class AffiliateOfferAction(
        val urlAction: UrlAction,
        val title: String,
        val icon: Image?
    ) : OfferShopAction()
}
