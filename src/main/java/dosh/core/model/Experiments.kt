/*
 * Holds experiments by string key; the map is replaceable and starts empty.
 */
package dosh.core.model

data class Experiments(var experimentsMap: Map<String, Experiment> = emptyMap())
