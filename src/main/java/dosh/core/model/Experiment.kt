/*
 * Pairs an experiment name with the variant chosen for it.
 */
package dosh.core.model

data class Experiment(val name: String, val variant: String)
