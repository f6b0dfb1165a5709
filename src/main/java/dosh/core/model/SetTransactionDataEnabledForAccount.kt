/*
 * Pairs an account id with the enabled flag for transaction data.
 */
package dosh.core.model

data class SetTransactionDataEnabledForAccount(val enabled: Boolean, val accountId: String)
