/*
 * Wraps a screen or state name so track can record it as a screen view.
 */
package dosh.cae.analytics

data class Screen(val state: String)
