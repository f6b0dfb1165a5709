/*
 * Records what an offer share came from, either a feed offer-share content item or a cash back
 * deposit item.
 */
package dosh.core.model.offers

import dosh.core.SectionContentItem
import dosh.core.model.AppOpenInterstitial

sealed class OfferSharingSource {
    data class Offers(val offerShareItem: SectionContentItem.ContentFeedItemOfferShare) : OfferSharingSource()
    data class Deposit(val cashBackDepositItem: AppOpenInterstitial.CashBackDeposit.CashBackDepositItem) :
        OfferSharingSource()
}
