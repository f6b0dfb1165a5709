/*
 * Holds a user's referrals split into pending and completed groups, each giving a total count, a
 * page of entries and its pagination, with the completed group optionally adding a lifetime
 * cashback line. Text keeps a plain form plus optional HTML and markdown forms.
 */
package dosh.core.model

/**
 * Both groups default to null, so a Referral can be built with either, both or neither of them.
 */
open class Referral(
        val pendingReferral: Pending? = null,
        val completedReferral: Completed?= null,
) {
        data class Entry(
                val avatar: Image?,
                val initials: String,
                val title: String,
                val details: String,
                val extendedDetails: ExtendedDetails? = null
        )

        data class ExtendedDetails(
                val title: String,
                val body: String,
                val button: String
        )

        data class Text(
                val plainText: String,
                val htmlText: String?,
                val markdownText: String?
        )

        data class LifeTimeCashBack(
                val prefix: Text,
                val amount: String,
                val suffix: Text
        )

        data class Pending(
                val totalItems: Int,
                val results: List<Entry>,
                val pagination: Pagination
        )

        data class Completed(
                val totalItems: Int,
                val results: List<Entry>,
                val pagination: Pagination,
                val lifeTimeCashBack: LifeTimeCashBack?
        )
}
