/*
 * Mutable state holding a loading flag, an optional educational alert and an error.
 */
package dosh.core.redux.appstate

import dosh.core.model.EducationalAlert

data class EducationAppState(
  var isLoading: Boolean = false,
  var alert: EducationalAlert? = null,
  var error: Throwable? = null
)
