/*
 * Tracks delayed actions in two indexes of the delay app state: a list per group ID and a
 * time-ordered TreeMap of lists per dispatch date-time. Schedule adds one entry to both indexes,
 * OnDelayActionDispatched removes it from both, and CancelByGroupId drops a whole group and takes
 * each of its entries off the timeline. Lists that become empty are removed, so neither map keeps
 * a key with no entries.
 */
package dosh.core.redux.action

import dosh.core.redux.DoshAction
import dosh.core.redux.appstate.DelayActionEntry
import dosh.core.redux.appstate.PoweredByAppState

import java.util.TreeMap
import java.util.UUID

import org.joda.time.DateTime

sealed class DelayAction : DoshAction() {

    /**
     * Removes the entry from the list at its dispatch time, and drops that time key once its list
     * is empty; if no list exists for that time, nothing happens.
     */
    protected fun removeEntryFromTimeLine(
        timelineDelayActions: TreeMap<DateTime, MutableList<DelayActionEntry>>,
        delayActionEntry: DelayActionEntry
    ) {
        timelineDelayActions[delayActionEntry.dispatchDateTime]?.apply {
            remove(delayActionEntry)
            if (isEmpty()) {
                timelineDelayActions.remove(delayActionEntry.dispatchDateTime)
            }
        }
    }

    /**
     * Each Schedule gets a fresh random id unless one is passed in.
     */
    data class Schedule(
        /**
         * The delayed action.
         */
        val actionToDelay: BaseDoshAction,

        /**
         * The date-time to dispatch the delayed action.
         */
        val dispatchDateTime: DateTime,

        /**
         * The ID to associate an action with a group. Used for tracking purposes.
         */
        val groupId: String,
        val id: String = UUID.randomUUID().toString()
    ) : DelayAction() {
        override fun reduce(state: PoweredByAppState) {
            val delayAppState = state.delayAppState
            val delayActionEntry = DelayActionEntry(
                id,
                actionToDelay,
                groupId,
                dispatchDateTime
            )

            // Register the entry with its group ID.
            val entriesByGroupId =
                delayAppState.delayActionsGroups.getOrPut(groupId) { mutableListOf() }
            // The same entry object goes into both indexes, so later removals can find it in each.
            entriesByGroupId.add(delayActionEntry)

            // Register the entry with scheduling time.
            val entriesByDispatchTime =
                delayAppState.timelineDelayActions.getOrPut(dispatchDateTime) { mutableListOf() }
            // Entries with an equal dispatch time share one list, kept in the order they were
            // scheduled.
            entriesByDispatchTime.add(delayActionEntry)
        }
    }

    data class OnDelayActionDispatched(
        val delayActionEntry: DelayActionEntry
    ) : DelayAction() {
        override fun reduce(state: PoweredByAppState) {
            val delayAppState = state.delayAppState

            // De-register from timelineDelayActions.
            removeEntryFromTimeLine(delayAppState.timelineDelayActions, delayActionEntry)

            // De-register from delayActionsGroups by group ID. No more tracking.
            delayAppState.delayActionsGroups[delayActionEntry.groupId]?.apply {
                remove(delayActionEntry)
                if (isEmpty()) {
                    // Dropping the emptied group keeps the group map free of keys with no entries.
                    delayAppState.delayActionsGroups.remove(delayActionEntry.groupId)
                }
            }
        }
    }

    data class CancelByGroupId(val groupId: String) : DelayAction() {
        override fun reduce(state: PoweredByAppState) {
            val delayAppState = state.delayAppState            // De-register from delayActionsGroups by group ID. No more tracking.
            // The group's whole list is removed and returned in one call; an unknown group yields
            // null, and nothing else changes.
            val entriesToRemove =
                delayAppState.delayActionsGroups.remove(groupId)

            entriesToRemove?.forEach { delayActionEntry ->
                removeEntryFromTimeLine(delayAppState.timelineDelayActions, delayActionEntry)
            }
        }
    }
}
