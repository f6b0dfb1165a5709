/*
 * Turns a bonus fragment into one of the core Bonus variants by checking its concrete subtype.
 * Each variant's metadata goes through BonusMetadataMapper, which needs the DeepLinkManager for
 * any alert button. The reward variant also maps its cash back amount.
 */
package com.solsaren.network.apollo.mappers.feed

import com.solsaren.network.apollo.mappers.CashBackRepresentableDetailsMapper
import dosh.core.deeplink.DeepLinkManager
import dosh.core.model.feed.Bonus
import dosh.schema.model.authed.fragment.ContentFeedItemBonusDetails

object BonusMapper {

    /**
     * Returns null when data is null or is a subtype not matched below, so an unmatched bonus kind
     * is dropped rather than causing a failure.
     */
    fun fromNullable(deepLinkManager: DeepLinkManager, data: ContentFeedItemBonusDetails.Bonus?): Bonus? =
        when (data) {
            is ContentFeedItemBonusDetails.AsContentFeedItemBonusStart -> {
                // A start bonus carries three metadata blocks: the current one, the one named for
                // after activation, and the next bonus's metadata after activation. Each is mapped
                // the same way.
                val metadata = BonusMetadataMapper.from(deepLinkManager, data.metadata().fragments().contentFeedItemBonusMetadataDetails())
                val metadataAfterActivation = BonusMetadataMapper.from(deepLinkManager, data.metadataAfterActivation().fragments().contentFeedItemBonusMetadataDetails())
                val nextBonusMetadataAfterActivation = BonusMetadataMapper.from(deepLinkManager, data.nextBonusMetadataAfterActivation().fragments().contentFeedItemBonusMetadataDetails())

                Bonus.ContentFeedItemBonusAwardStart(metadata, metadataAfterActivation, nextBonusMetadataAfterActivation)
            }
            is ContentFeedItemBonusDetails.AsContentFeedItemBonusShare -> {
                val metadata = BonusMetadataMapper.from(deepLinkManager, data.metadata().fragments().contentFeedItemBonusMetadataDetails())
                Bonus.ContentFeedItemBonusAwardShare(metadata)
            }
            is ContentFeedItemBonusDetails.AsContentFeedItemBonusTransact -> {
                val metadata = BonusMetadataMapper.from(deepLinkManager, data.metadata().fragments().contentFeedItemBonusMetadataDetails())
                Bonus.ContentFeedItemBonusAwardTransact(metadata)
            }
            is ContentFeedItemBonusDetails.AsContentFeedItemBonusReward -> {
                val metadata = BonusMetadataMapper.from(deepLinkManager, data.metadata().fragments().contentFeedItemBonusMetadataDetails())
                // Only the reward variant carries cash back, and it is read from its fixed money
                // fragment.
                val cashBack = CashBackRepresentableDetailsMapper.fromCashBackFixedMoneyDetails(data.cashBack().fragments().cashBackMoneyDetails())
                Bonus.ContentFeedItemBonusAwardReward(metadata, cashBack)
            }
            else -> null
        }
}
