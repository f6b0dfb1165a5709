/*
 * Closed set of two title-and-money reward variants, lifetime and current-year, so a when over
 * this type can be exhaustive without an else branch.
 */
package dosh.core.model

sealed class ContentFeedItemAccountSummaryReward(
    open val title: String,
    open val money: MoneyDetails,
) {

    data class LifetimeRewards(
        override val title: String,
        override val money: MoneyDetails,
    ): ContentFeedItemAccountSummaryReward(title, money)

    data class CurrentYearRewards(
        override val title: String,
        override val money: MoneyDetails,
    ): ContentFeedItemAccountSummaryReward(title, money)
}
