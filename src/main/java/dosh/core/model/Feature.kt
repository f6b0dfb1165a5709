/*
 * Describes a feature that defaults to disabled, unnamed and without variables.
 */
package dosh.core.model

data class Feature(
        val enabled: Boolean = false,
        val variables: Any? = null,
        val name: String? = null)
