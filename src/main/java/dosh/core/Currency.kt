package dosh.core

/**
 * A currency by its ISO code and the symbol shown before amounts.
 */
data class Currency(val code: String, val symbol: String)
