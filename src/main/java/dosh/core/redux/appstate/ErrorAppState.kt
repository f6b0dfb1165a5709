package dosh.core.redux.appstate

import dosh.core.model.Toast

/**
 * Both lists start empty, meaning nothing pending; toasts are queued and taken off in order.
 */
data class ErrorAppState(
  val entries: List<ErrorEntry> = mutableListOf(),
  val toastMessages: MutableList<Toast> = mutableListOf(),
)
