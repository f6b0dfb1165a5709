/*
 * Response shape holding one flag for whether a referral parent can be linked.
 */
package dosh.core.model

data class CanLinkReferralParentResponse(
    val canLinkReferralParent: Boolean
)
