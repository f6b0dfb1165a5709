package dosh.core.model

/**
 * Holds one page of transaction items together with its pagination state.
 */
data class Transactions(
        val items: List<TransactionItem>,
        val pagination: Pagination
)
