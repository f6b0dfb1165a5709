/*
 * Translates the schema's marketplace environment enum into the core enum value by value.
 */
package com.solsaren.network.apollo.mappers

import dosh.core.model.MarketplaceEnvironment

object MarketplaceEnvironmentMapper {
  fun fromMarketplaceEnvironment(data: dosh.schema.model.authed.type.MarketplaceEnvironment): MarketplaceEnvironment {
    return when (data) {
      dosh.schema.model.authed.type.MarketplaceEnvironment.LIVE -> MarketplaceEnvironment.LIVE
      dosh.schema.model.authed.type.MarketplaceEnvironment.SANDBOX -> MarketplaceEnvironment.SANDBOX
      // A schema value the client does not know becomes UNKNOWN instead of throwing.
      dosh.schema.model.authed.type.MarketplaceEnvironment.`$UNKNOWN` -> MarketplaceEnvironment.UNKNOWN
    }
  }
}
