package dosh.core.redux.appstate

import dosh.core.model.Toast

/**
 * Both lists are typed read-only and start empty, meaning nothing pending.
 */
data class ErrorAppState(
  val entries: List<ErrorEntry> = mutableListOf(),
  val toastMessages: List<Toast> = mutableListOf(),
)
