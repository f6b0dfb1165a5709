/*
 * Immutable map of experiments keyed by string, empty by default.
 */
package dosh.core.redux.appstate

import dosh.core.model.Experiment

data class ExperimentsAppState(
  val experimentsMap: Map<String, Experiment> = mapOf(),
)
