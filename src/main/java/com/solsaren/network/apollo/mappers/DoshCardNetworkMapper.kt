/*
 * Maps the schema card network enum to the core enum. Null input and any value not listed become
 * $UNKNOWN, so the result is never null.
 */
package com.solsaren.network.apollo.mappers

import dosh.core.model.DoshCardNetwork
import dosh.schema.model.authed.type.CardNetwork

object DoshCardNetworkMapper {
    fun from(data: CardNetwork?): DoshCardNetwork {
        return when (data) {
            CardNetwork.MASTERCARD -> DoshCardNetwork.MASTERCARD
            CardNetwork.AMEX -> DoshCardNetwork.AMEX
            CardNetwork.VISA -> DoshCardNetwork.VISA
            CardNetwork.`$UNKNOWN` -> DoshCardNetwork.`$UNKNOWN`
            null -> DoshCardNetwork.`$UNKNOWN`
            else -> DoshCardNetwork.`$UNKNOWN`
        }
    }
}
