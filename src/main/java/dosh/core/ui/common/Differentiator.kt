/*
 * Both checks take any Differentiator, so implementations may be compared against a different
 * implementing type, not only their own.
 */
package dosh.core.ui.common

/**
 * Lets a list diff tell whether two entries are the same item and whether its shown content changed.
 */
interface Differentiator {
    fun areItemsTheSame(instance: Differentiator): Boolean
    fun areContentsTheSame(instance: Differentiator): Boolean
}
