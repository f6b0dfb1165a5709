/*
 * Describes a referral program: its title and description, share texts per channel, the referral
 * link with its code, and the pending and completed counts.
 */
package dosh.core.model

data class ReferralProgram(
        val program: Program,
        val shareMessages: ShareMessages,
        val link: Link,
        val pendingReferrals: Int,
        val completedReferrals: Int
) {
        /**
         * The nested types are plain classes, so the outer data class's equals compares them by
         * reference.
         */
        class Program(
                val title: String,
                val description: FormattedText,
                val referrerPayoutDisplay: String
        )

        class ShareMessages(
                val genericMessage: String,
                val facebookPlaceholder: String,
                val smsMessage: String,
                val twitterMessage: String
        )

        class Link(
                val url: String,
                val code: String
        )
}
