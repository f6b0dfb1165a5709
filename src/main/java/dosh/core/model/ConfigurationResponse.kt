/*
 * Carries features, experiments and a user id; vendor keys, external user id, event exclusions and
 * marketplace environment default to null when absent.
 */
package dosh.core.model

data class ConfigurationResponse(
    val features: Features,
    val experiments: Experiments,
    val userId: String,
    val marketId: String = "",
    val vendorKeys: VendorKeys? = null,
    val externalUserId: String? = null,
    val eventExclusions: List<String>? = null,
    val marketplaceEnvironment: MarketplaceEnvironment? = null
)
