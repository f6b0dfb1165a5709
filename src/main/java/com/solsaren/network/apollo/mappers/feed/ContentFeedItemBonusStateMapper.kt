/*
 * Converts the schema's content feed bonus state into the core model's enum, constant for
 * constant, with the schema's `$UNKNOWN` becoming UNKNOWN.
 */
package com.solsaren.network.apollo.mappers.feed

import dosh.core.model.feed.ContentFeedItemBonusState
import dosh.schema.model.authed.type.ContentFeedItemBonusState as SchemaContentFeedItemBonusState

object ContentFeedItemBonusStateMapper {
    fun from(data: SchemaContentFeedItemBonusState): ContentFeedItemBonusState {
        // The when has no else, so a new schema constant fails compilation here until it is
        // mapped.
        return when(data) {
            SchemaContentFeedItemBonusState.`$UNKNOWN` -> ContentFeedItemBonusState.UNKNOWN
            SchemaContentFeedItemBonusState.LOCKED -> ContentFeedItemBonusState.LOCKED
            SchemaContentFeedItemBonusState.UNLOCKED -> ContentFeedItemBonusState.UNLOCKED
            SchemaContentFeedItemBonusState.COMPLETED -> ContentFeedItemBonusState.COMPLETED
        }
    }
}
