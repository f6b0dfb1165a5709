/*
 * Maps the lifetime and current-year reward parts of an account summary fragment into their core
 * reward types. Each holds a title and an amount converted by MoneyDetailsMapper.
 */
package com.solsaren.network.apollo.mappers.feed

import com.solsaren.network.apollo.mappers.MoneyDetailsMapper
import dosh.core.model.ContentFeedItemAccountSummaryReward
import dosh.schema.model.authed.fragment.ContentFeedItemAccountSummaryDetails

object ContentFeedItemAccountRewardsMapper {

    fun from(data: ContentFeedItemAccountSummaryDetails.LifetimeReward): ContentFeedItemAccountSummaryReward.LifetimeRewards {
        return ContentFeedItemAccountSummaryReward.LifetimeRewards(
            title = data.title(),
            money = MoneyDetailsMapper.from(data.money().fragments().moneyDetails())
        )
    }

    /**
     * This overload is picked by argument type. It mirrors the lifetime mapping but yields the
     * current-year variant.
     */
    fun from(data: ContentFeedItemAccountSummaryDetails.CurrentYearReward): ContentFeedItemAccountSummaryReward.CurrentYearRewards {
        return ContentFeedItemAccountSummaryReward.CurrentYearRewards(
            title = data.title(),
            money = MoneyDetailsMapper.from(data.money().fragments().moneyDetails())
        )
    }
}
