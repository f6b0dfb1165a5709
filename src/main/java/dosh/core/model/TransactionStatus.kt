/*
 * A transaction's state: failed, pending, succeeded, or UNKNOWN.
 */
package dosh.core.model

enum class TransactionStatus {
    FAILED, PENDING, SUCCEEDED, UNKNOWN
}
