/*
 * Converts an offer item activation fragment into the core model, and the nullable variant returns
 * null for null input. The activation flag, context and id are copied directly. The before
 * cash-back representation and the analytic event are optional. Each is reached with safe calls
 * and handed to the nullable entry point of its own mapper, so a missing nested object passes
 * null.
 */
package com.solsaren.network.apollo.mappers

import dosh.core.model.OfferItemActivationDetails

internal object OfferItemActivationDetailsMapper {
  fun fromNullableOfferItemActivationDetails(data: dosh.schema.model.authed.fragment.OfferItemActivationDetails?): OfferItemActivationDetails? {
    return data?.let { fromOfferItemActivationDetails(it) }
  }

  fun fromOfferItemActivationDetails(data: dosh.schema.model.authed.fragment.OfferItemActivationDetails): OfferItemActivationDetails {
    return OfferItemActivationDetails(
      activated = data.activated(),
      activationContext = data.activationContext(),
      activationId = data.activationId(),
      before = CashBackRepresentableDetailsMapper.fromNullableCashBackRepresentableDetails(
        data.before()?.fragments()?.cashBackRepresentableDetails()
      ),
      analyticEvent = UrlActionAnalyticsMapper.fromNullableAnalyticEventDetails(
        data.analyticEvent()?.fragments()?.analyticEventDetails()
      )
    )
  }
}
