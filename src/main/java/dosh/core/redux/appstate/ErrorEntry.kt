/*
 * Records an error together with its trigger action, identified by a UUID.
 */
package dosh.core.redux.appstate

import dosh.core.redux.DoshAction
import java.util.UUID

data class ErrorEntry(
  val uuid: UUID,
  val error: Throwable,
  val trigger: DoshAction,
)
