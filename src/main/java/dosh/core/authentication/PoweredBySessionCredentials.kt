/*
 * Declares six non-null string credentials that a PoweredBy session must supply.
 */
package dosh.core.authentication

/**
 * The values the authenticated requests carry in their headers.
 */
interface PoweredBySessionCredentials : SessionCredentials {
    val token: String
    val doshUserId: String
    val marketPlaceId: String
    val appId: String
    val deviceId: String
    val adId: String
}
