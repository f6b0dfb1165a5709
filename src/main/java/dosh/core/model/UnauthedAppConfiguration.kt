package dosh.core.model

/**
 * Settings available before sign-in: support, privacy and terms links with built-in defaults, plus
 * an optional password encryption key that defaults to null.
 */
data class UnauthedAppConfiguration(
        val createSupportTicketURL: String = "https://support.example/hc/en-us/requests/new",
        val privacyPolicyURL: String = "https://www.company.example/privacy-policy",
        val termsOfServiceURL: String = "https://www.company.example/terms-of-service",
        val travelTermsOfUseURL: String = "https://www.company.example/travel-terms",
        val passwordEncryptionKey: String? = null
)
