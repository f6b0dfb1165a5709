package dosh.core.redux.appstate

import java.util.TreeMap
import org.joda.time.DateTime

/**
 * TreeMap iterates DateTime keys ascending, so firstKey() gives the earliest scheduled entries.
 */
data class DelayAppState(
  // Delay actions keyed and ordered by time
  val timelineDelayActions: TreeMap<DateTime, MutableList<DelayActionEntry>> = TreeMap(),

  // Delay actions grouped by key
  val delayActionsGroups: MutableMap<String, MutableList<DelayActionEntry>> = mutableMapOf()
)
