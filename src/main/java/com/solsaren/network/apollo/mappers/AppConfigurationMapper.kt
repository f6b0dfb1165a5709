/*
 * Builds an AppConfigurationResponse from the AppConfiguration query result. It copies the
 * support, privacy, terms and travel terms URLs and converts the nested Zendesk block with a
 * private overload.
 */
package com.solsaren.network.apollo.mappers

import dosh.core.model.AppConfigurationResponse
import dosh.schema.model.authed.AppConfigurationQuery

internal object AppConfigurationMapper {

    fun from(data: AppConfigurationQuery.AppConfiguration): AppConfigurationResponse {
        return AppConfigurationResponse(
            AppConfigurationResponse.AppConfiguration(
                supportURL = data.supportURL(),
                zendesk = from(data.zendesk()),
                privacyPolicyURL = data.privacyPolicyURL(),
                termsOfServiceURL = data.termsOfServiceURL(),
                travelTermsOfUseURL = data.travelTermsOfUseURL()
            )
        )
    }

    /**
     * This private overload is chosen by its parameter type and copies the Zendesk url, appId and
     * clientId unchanged.
     */
    private fun from(data: AppConfigurationQuery.Zendesk): AppConfigurationResponse.Zendesk {
        return AppConfigurationResponse.Zendesk(
            url = data.url(),
            appId = data.appId(),
            clientId = data.clientId()
        )
    }
}
