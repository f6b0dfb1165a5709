/*
 * Wraps each kind of row in a transaction list in one sealed type, so one list can hold headers,
 * pending and finished transactions, separators, reward info, a referral row and a loading row.
 * Each subtype answers the two Differentiator checks: is another entry the same item, and is its
 * content unchanged. Most subtypes match on type alone, so any two instances of one subtype count
 * as the same item with equal content. Pending, Refer, PendingHeader and RecentHeader also compare
 * their field.
 */
package dosh.core.ui

import dosh.core.model.PendingTransaction
import dosh.core.model.TransactionItem
import dosh.core.ui.common.Differentiator

sealed class TransactionItemWrapper : Differentiator {


    /**
     * Both checks match any Header, so a change only to the user name, image or description is
     * reported as unchanged content.
     */
    class Header(
        val userName: String? = null,
        val userProfileImage: String? = null,
        val description: String? = null
    ) : TransactionItemWrapper() {
        override fun areItemsTheSame(instance: Differentiator) =
            instance is Header

        override fun areContentsTheSame(instance: Differentiator) =
            instance is Header
    }

    class Pending(val pendingTransaction: PendingTransaction) : TransactionItemWrapper() {
        /**
         * Identity reuses the content check, so it needs equal pendingTransaction values; two rows
         * with different transactions are separate items, never one changed item.
         */
        override fun areItemsTheSame(instance: Differentiator) =
            instance is Pending && areContentsTheSame(instance)

        override fun areContentsTheSame(instance: Differentiator) =
            instance is Pending && pendingTransaction == instance.pendingTransaction
    }


    /**
     * Both checks ignore transactionItem, so two SucceedTransaction rows holding different
     * transactions count as one item with equal content.
     */
    class SucceedTransaction(val transactionItem: TransactionItem) : TransactionItemWrapper() {
        override fun areItemsTheSame(instance: Differentiator) =
            instance is SucceedTransaction

        override fun areContentsTheSame(instance: Differentiator) =
            instance is SucceedTransaction
    }

    /**
     * As with SucceedTransaction, only the type is compared here.
     */
    class FailedTransaction(val transactionItem: TransactionItem) : TransactionItemWrapper() {
        override fun areItemsTheSame(instance: Differentiator) =
            instance is FailedTransaction

        override fun areContentsTheSame(instance: Differentiator) =
            instance is FailedTransaction
    }

    class LineSeparator : TransactionItemWrapper() {
        override fun areItemsTheSame(instance: Differentiator) =
            instance is LineSeparator

        override fun areContentsTheSame(instance: Differentiator) =
            instance is LineSeparator
    }

    class DashSeparator : TransactionItemWrapper() {
        override fun areItemsTheSame(instance: Differentiator) =
            instance is DashSeparator

        override fun areContentsTheSame(instance: Differentiator) =
            instance is DashSeparator
    }

    class RewardSummaryInfo(val info: String?) : TransactionItemWrapper() {
        override fun areItemsTheSame(instance: Differentiator) =
            instance is RewardSummaryInfo

        override fun areContentsTheSame(instance: Differentiator) =
            instance is RewardSummaryInfo
    }

    data class Refer(val payout: String) : TransactionItemWrapper() {
        override fun areItemsTheSame(instance: Differentiator) =
            instance is Refer

        /**
         * Any Refer is the same item; content differs only when payout does, such as "5" against
         * "10".
         */
        override fun areContentsTheSame(instance: Differentiator) =
            instance is Refer && instance.payout == payout
    }

    data class PendingHeader(val title: String?) : TransactionItemWrapper() {
        override fun areItemsTheSame(instance: Differentiator) =
            instance is PendingHeader

        /**
         * Title may be null; two null titles compare equal, but a null and a non-null title do
         * not.
         */
        override fun areContentsTheSame(instance: Differentiator) =
            instance is PendingHeader && instance.title == title
    }

    data class RecentHeader(val title: String?) : TransactionItemWrapper() {
        override fun areItemsTheSame(instance: Differentiator) =
            instance is RecentHeader

        override fun areContentsTheSame(instance: Differentiator) =
            instance is RecentHeader && instance.title == title
    }

    class Loading : TransactionItemWrapper() {
        override fun areItemsTheSame(instance: Differentiator) =
            instance is Loading

        override fun areContentsTheSame(instance: Differentiator) =
            instance is Loading
    }
}
