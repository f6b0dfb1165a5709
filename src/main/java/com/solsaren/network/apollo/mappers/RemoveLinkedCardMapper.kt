/*
 * Wraps the card id from the delink-card mutation result in a core RemoveLinkedCardResponse,
 * passing only that id.
 */
package com.solsaren.network.apollo.mappers

import dosh.core.model.RemoveLinkedCardResponse
import dosh.schema.model.authed.DelinkCardMutation

internal object RemoveLinkedCardMapper {
    fun from(data: DelinkCardMutation.RemoveLinkedCard): RemoveLinkedCardResponse {
        return RemoveLinkedCardResponse(data.cardId())
    }
}
