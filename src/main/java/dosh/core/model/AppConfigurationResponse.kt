/*
 * Immutable response holding one configuration object of support, privacy, and terms URLs, plus
 * nested settings with a URL and two ids.
 */
package dosh.core.model

data class AppConfigurationResponse(val appConfiguration: AppConfiguration) {

    data class AppConfiguration(
        val supportURL: String,
        val zendesk: Zendesk,
        val privacyPolicyURL: String,
        val termsOfServiceURL: String,
        val travelTermsOfUseURL: String
    )

    data class Zendesk(val url: String, val appId: String, val clientId: String)

}
