/*
 * Wraps the Braintree token from the configuration query in a BraintreeConfigurationResponse; the
 * token is passed through unchanged and no other configuration field is read.
 */
package com.solsaren.network.apollo.mappers

import dosh.core.model.Braintree
import dosh.core.model.BraintreeConfigurationResponse
import dosh.schema.model.authed.BraintreeConfigurationQuery

internal object BraintreeConfigurationMapper {

    fun from(data: BraintreeConfigurationQuery.AppConfiguration): BraintreeConfigurationResponse {
        return BraintreeConfigurationResponse(
            braintree =
                Braintree(
                    token = data.braintree().token()
                )
        )
    }
}
