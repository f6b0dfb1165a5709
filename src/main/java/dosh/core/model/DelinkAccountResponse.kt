/*
 * Immutable value carrying only the account id returned by a delink response.
 */
package dosh.core.model

data class DelinkAccountResponse(
    val accountId: String)
