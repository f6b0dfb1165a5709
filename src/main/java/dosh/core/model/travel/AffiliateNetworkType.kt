/*
 * Affiliate network kind of a travel item: BUTTON or UNKNOWN.
 */
package dosh.core.model.travel

enum class AffiliateNetworkType {
    BUTTON, UNKNOWN
}
