/*
 * Holds the single token string nested in a Braintree configuration response.
 */
package dosh.core.model

data class Braintree(
    val token: String
)
