/*
 * Wraps a single optional info string.
 */
package dosh.core.model

data class TransactionInfo(val info: String?)
