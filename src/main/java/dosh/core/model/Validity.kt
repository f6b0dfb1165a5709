/*
 * Pairs a validity flag with an optional error message that defaults to null.
 */
package dosh.core.model

data class Validity(
        val isValid: Boolean,
        val errorMessage: String? = null
)
