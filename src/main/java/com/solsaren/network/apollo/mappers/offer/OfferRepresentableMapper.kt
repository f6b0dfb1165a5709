/*
 * Builds the core OfferRepresentable from its GraphQL fragment. Cash back, metadata and activation
 * details are each handed to their own mappers, and the expiration string is parsed into a
 * DateTime. The nullable entry point returns null for a null fragment so callers can pass optional
 * data straight through.
 */
package com.solsaren.network.apollo.mappers.offer

import com.solsaren.network.apollo.mappers.CashBackRepresentableDetailsMapper
import com.solsaren.network.apollo.mappers.OfferItemActivationDetailsMapper
import com.solsaren.network.apollo.parsers.DoshFieldParser

import dosh.core.model.offers.OfferRepresentable
import dosh.schema.model.authed.fragment.OfferRepresentableDetails

object OfferRepresentableMapper {
    /**
     * One parser is shared by every call. Its toDateTime is the FieldParser default, which reads
     * the string in UTC.
     */
    private val doshFieldParser = DoshFieldParser()

    fun fromNullableOfferRepresentableDetails(data: OfferRepresentableDetails?): OfferRepresentable? {
        return data?.let { fromOfferRepresentableDetails(it) }
    }

    fun fromOfferRepresentableDetails(data: OfferRepresentableDetails): OfferRepresentable {
        val cashBack = CashBackRepresentableDetailsMapper.from(
            data.cashBack().fragments().cashBackRepresentableDetails()
        )

        // Expiration and activation details are optional, so a missing value stays null instead of
        // reaching the parser or mapper. A present but unparseable expiration makes the parser
        // throw.
        return OfferRepresentable(
            cashBack = cashBack,
            metadata = OfferRepresentableMetadataMapper.fromNullableOfferRepresentableButtonOfferMetadataDetails(
                data.metadata()
            ),
            expiration = data.expiration()?.let { doshFieldParser.toDateTime(it) },
            activationDetails = OfferItemActivationDetailsMapper.fromNullableOfferItemActivationDetails(
                data.activationDetails()?.fragments()?.offerItemActivationDetails()
            )
        )
    }
}
