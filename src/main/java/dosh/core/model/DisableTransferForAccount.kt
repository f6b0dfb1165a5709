/*
 * Immutable pair of an account id and whether transfer is enabled for it.
 */
package dosh.core.model

data class DisableTransferForAccount(
    val isEnabled: Boolean,
    val accountId: String
)
