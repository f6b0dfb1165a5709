/*
 * Immutable record pairing an action to delay with its id, group id and dispatch DateTime.
 */
package dosh.core.redux.appstate

import dosh.core.redux.action.BaseDoshAction
import org.joda.time.DateTime

data class DelayActionEntry(
    val id: String,
    val actionToDelay: BaseDoshAction,
    val groupId: String,
    val dispatchDateTime: DateTime
)
