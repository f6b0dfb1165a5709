/*
 * Maps linked cards from GetCardsQuery and from LinkCardMutation into core Card objects. Both
 * paths go through the shared LinkedCardDetails fragment, so a listed card and a newly linked card
 * are built the same way.
 */
package com.solsaren.network.apollo.mappers

import dosh.schema.model.authed.GetCardsQuery
import dosh.schema.model.authed.LinkCardMutation
import dosh.schema.model.authed.fragment.LinkedCardDetails

internal object CardMapper {

    fun fromGetCardsQuery(data: GetCardsQuery.Data): List<dosh.core.model.Card> {
        return data.linkedCards().cards().map { card ->
            fromLinkedCardDetails(card.fragments().linkedCardDetails())
        }
    }

    fun fromLinkCardMutation(data: LinkCardMutation.Card): dosh.core.model.Card {
        val linkedCardDetails = data.fragments().linkedCardDetails()
        return fromLinkedCardDetails(linkedCardDetails)
    }

    private fun fromLinkedCardDetails(data: LinkedCardDetails): dosh.core.model.Card {
        // The second argument is always the empty string here; the network is mapped by
        // DoshCardNetworkMapper and the thumbnail by Base64ImageMapper.
        return dosh.core.model.Card(
                data.cardId(),
                "",
                DoshCardNetworkMapper.from(data.network()),
                Base64ImageMapper.fromBase64ImageDetails(data.thumbnailImage().fragments().base64ImageDetails()),
                data.last4(),
                data.description()
        )
    }
}
