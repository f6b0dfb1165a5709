/*
 * Translates the core AffiliateNetworkType into two schema enums, mapping BUTTON to BUTTON and
 * UNKNOWN to $UNKNOWN.
 */
package com.solsaren.network.apollo.mappers

import dosh.core.model.travel.AffiliateNetworkType
import dosh.schema.model.authed.type.AffiliateNetwork
import dosh.schema.model.authed.type.TravelAffiliateNetwork

internal object AffiliateNetworkMapper {
    /**
     * With no else branch, this when must list every AffiliateNetworkType constant, so adding one
     * stops compilation here and in toAffiliateNetwork.
     */
    fun toTravelAffiliateNetwork(network: AffiliateNetworkType): TravelAffiliateNetwork = when (network) {
        AffiliateNetworkType.BUTTON -> TravelAffiliateNetwork.BUTTON
        AffiliateNetworkType.UNKNOWN -> TravelAffiliateNetwork.`$UNKNOWN`
    }

    fun toAffiliateNetwork(network: AffiliateNetworkType): AffiliateNetwork = when (network) {
        AffiliateNetworkType.BUTTON -> AffiliateNetwork.BUTTON
        AffiliateNetworkType.UNKNOWN -> AffiliateNetwork.`$UNKNOWN`
    }
}
