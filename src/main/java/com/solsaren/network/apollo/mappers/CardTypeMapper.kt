/*
 * Turns a CardTypeDetails fragment into a CardType made of its name and an icon mapped through
 * ImageMapper.
 */
package com.solsaren.network.apollo.mappers

import dosh.core.model.CardType
import dosh.schema.model.authed.fragment.CardTypeDetails

internal object CardTypeMapper {

    fun fromCardTypeDetails(data: CardTypeDetails): CardType {
        return CardType(
            data.name(),
            ImageMapper.from(data.icon().fragments().imageDetails())
        )
    }
}
