/*
 * Marketplace environment: live, sandbox, or UNKNOWN when neither applies.
 */
package dosh.core.model

enum class MarketplaceEnvironment {
    LIVE, SANDBOX, UNKNOWN
}
