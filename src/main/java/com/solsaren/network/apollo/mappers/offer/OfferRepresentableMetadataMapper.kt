/*
 * Maps the polymorphic metadata of an offer fragment into the core metadata model. Only the
 * button-offer variant is recognised. Null and every other variant map to null, so a metadata type
 * the client does not know is dropped instead of failing.
 */
package com.solsaren.network.apollo.mappers.offer

import com.solsaren.network.apollo.mappers.ButtonImpressionPayloadMapper

import dosh.core.model.offers.OfferRepresentableMetadata
import dosh.schema.model.authed.fragment.OfferRepresentableDetails

object OfferRepresentableMetadataMapper {
    /**
     * The is-check also rejects null, so null reaches the else branch.
     */
    fun fromNullableOfferRepresentableButtonOfferMetadataDetails(data: OfferRepresentableDetails.Metadata?): OfferRepresentableMetadata? {
        return when (data) {
            is OfferRepresentableDetails.AsOfferRepresentableButtonOfferMetadata -> fromOfferRepresentableButtonOfferMetadata(data)
            else -> null
        }
    }

    /**
     * Every step of the fragment chain is null-safe. A missing metadata fragment or payload
     * therefore passes null to the payload mapper instead of throwing.
     */
    private fun fromOfferRepresentableButtonOfferMetadata(data: OfferRepresentableDetails.AsOfferRepresentableButtonOfferMetadata): OfferRepresentableMetadata.OfferRepresentableButtonOfferMetadata {
        return OfferRepresentableMetadata.OfferRepresentableButtonOfferMetadata(
            buttonImpressionPayload = ButtonImpressionPayloadMapper.fromNullableButtonImpressionPayloadDetails(
                data.fragments().offerRepresentableButtonOfferMetadataDetails()?.buttonImpressionPayload()?.fragments()?.buttonImpressionPayloadDetails()
            )
        )
    }
}
