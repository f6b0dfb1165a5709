/*
 * Bundles an unread-messages flag, a referral-link response and a wallet balance into one value.
 */
package dosh.core.model

import dosh.core.model.wallet.Balance

data class HomeStatus(
    val activity: Activity,
    val canLinkReferralParentResponse: CanLinkReferralParentResponse,
    val balance: Balance
) {
    data class Activity(val unreadMessages: Boolean)
}
