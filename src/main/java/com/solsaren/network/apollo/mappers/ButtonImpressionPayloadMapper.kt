/*
 * Builds a ButtonImpressionPayload from its GraphQL fragment and returns null when the fragment is
 * null.
 */
package com.solsaren.network.apollo.mappers

import dosh.core.model.ButtonImpressionPayload
import dosh.schema.model.authed.fragment.ButtonImpressionPayloadDetails

internal object ButtonImpressionPayloadMapper {
    fun fromNullableButtonImpressionPayloadDetails(data: ButtonImpressionPayloadDetails?): ButtonImpressionPayload? {
        return if (data != null) {
            // The cash back details are converted by CashBackRepresentableDetailsMapper, while
            // offerId, url and rank are copied as they are.
            ButtonImpressionPayload(
                offerId = data.offerId(),
                url = data.url(),
                rank = data.rank(),
                cashBackRepresentableDetails = CashBackRepresentableDetailsMapper.from(data.cashBack().fragments().cashBackRepresentableDetails())
            )
        } else {
            null
        }
    }
}
