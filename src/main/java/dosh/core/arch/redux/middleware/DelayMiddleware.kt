package dosh.core.arch.redux.middleware

import dosh.core.arch.redux.translator.DelayTranslator
import dosh.core.log.DoshLogger
import dosh.core.redux.action.DelayAction
import dosh.core.redux.appstate.BaseAppState
import dosh.core.redux.appstate.DelayActionEntry
import dosh.core.utils.DateTimeProvider
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import org.joda.time.Duration
import org.rekotlin.DispatchFunction
import org.rekotlin.Middleware
import rx.Scheduler
import rx.Single
import rx.Subscription

/**
 * Delay middleware to process the scheduled actions in the delay app state.
 *
 * This middleware intercepts [DelayAction.Schedule] actions and [DelayAction.CancelByGroupId]
 * actions in order to compute the list of actions to dispatch, on a specific schedule.
 *
 * The middleware will always dispatch the closest list of [DelayActionEntry] at all given times.
 * Whenever new [DelayAction.Schedule] actions are received, the middleware determines if the
 * actions should be rescheduled based on the new [DelayAction.Schedule.dispatchDateTime].
 *
 */

internal class DelayMiddleware(
        private val computationScheduler: Scheduler,
        private val mainScheduler: Scheduler,
        private val delayTranslator: DelayTranslator
): Middleware<BaseAppState> {

    // Holds the current timeline delay actions due to be dispatched.
    private var currentDelayActionEntriesToDispatch: List<DelayActionEntry>? = null

    // Holds the current schedule
    private var currentScheduledDispatchDateTime: DateTime? = null

    // Stores the active subscription
    private var currentScheduledDispatchSubscription: Subscription? = null


    override fun invoke(dispatchFunction: DispatchFunction, stateFunction: () -> BaseAppState?): (DispatchFunction) -> DispatchFunction {
        return { nextFunction ->
            { action ->
                nextFunction(action)
                // Passing the action on first lets the reducer update the timeline before it is
                // read for scheduling.
                when (action) {
                    is DelayAction.Schedule -> onActionScheduled(action, dispatchFunction, stateFunction)
                    is DelayAction.CancelByGroupId -> onActionsCancelled(dispatchFunction, stateFunction)
                    else -> {}
                }
            }
        }
    }

    private fun onActionScheduled(
            action: DelayAction.Schedule,
            dispatch: DispatchFunction,
            getState: () -> BaseAppState?
    ) {
        // Reschedule only when nothing is pending or the new action is due earlier than the
        // pending one. Later actions are picked up when the current batch dispatches and
        // reschedules.
        if (currentScheduledDispatchDateTime == null || currentScheduledDispatchDateTime!!.isAfter(action.dispatchDateTime)) {
            clearAndCancelCurrentDispatch()
            scheduleDispatch(dispatch, getState)
        }
    }

    private fun onActionsCancelled(dispatch: DispatchFunction, getState: () -> BaseAppState?) {
        // After a cancel, reschedule only if the closest timeline entries differ from the pending
        // batch. An empty or missing timeline cancels the pending dispatch.
        getState()?.let { appState ->
            delayTranslator.getSchedulerAppState(appState)?.let { schedulerAppState ->
                schedulerAppState.timelineDelayActions?.firstEntry()?.let { actionsByClosestDateTime ->
                    if (currentDelayActionEntriesToDispatch != actionsByClosestDateTime.value) {
                        clearAndCancelCurrentDispatch()
                        scheduleDispatch(dispatch, getState)
                    }
                } ?: clearAndCancelCurrentDispatch()
            }
        }
    }

    private fun clearAndCancelCurrentDispatch() {
        // Unsubscribing keeps the old timer from firing a batch that is no longer the closest.
        currentScheduledDispatchSubscription?.unsubscribe()
        currentScheduledDispatchDateTime = null
        currentDelayActionEntriesToDispatch = null
    }

    private fun scheduleDispatch(dispatch: DispatchFunction, getState: () -> BaseAppState?) {
        getState()?.let { appState ->
            delayTranslator.getSchedulerAppState(appState)?.let { schedulerAppState ->
                schedulerAppState.timelineDelayActions?.firstEntry()?.let { actionsByClosestDateTime ->
                    val delayDateTime = actionsByClosestDateTime.key
                    // The value is in milliseconds despite its name. For example, now 12:00:00 and
                    // due 12:00:05 gives 5000.
                    val secondsWindow = Duration(DateTimeProvider.currentDateTime, delayDateTime).millis
                    currentScheduledDispatchDateTime = delayDateTime
                    currentDelayActionEntriesToDispatch = actionsByClosestDateTime.value
                    // Entries that are due now or overdue are dispatched at once, on the calling
                    // thread.
                    if (secondsWindow > 0) {
                        // The wait runs on the computation scheduler, and the dispatch is
                        // delivered on the main scheduler.
                        currentScheduledDispatchSubscription = Single.just(actionsByClosestDateTime.value)
                                .delay(secondsWindow, TimeUnit.MILLISECONDS, computationScheduler)
                                .observeOn(mainScheduler)
                                .subscribe(
                                        { actions -> dispatchAndReschedule(dispatch, getState, actions) },
                                        { sError -> DoshLogger.e("An error has occurred while scheduling the next dispatch actions") }
                                )
                    } else {
                        dispatchAndReschedule(dispatch, getState, actionsByClosestDateTime.value)
                    }
                }
            }
        }

    }

    private fun dispatchAndReschedule(dispatch: DispatchFunction, getState: () -> BaseAppState?,
                                      delayActions: List<DelayActionEntry>){
        // Tracking is cleared before the loop, so Schedule actions dispatched inside it are not
        // compared with this batch.
        clearAndCancelCurrentDispatch()
        // Each entry's OnDelayActionDispatched goes out before its delayed action. The list is
        // the state's own, which that action's reducer empties, so a copy is walked.
        delayActions.toList().forEach { entry ->
            dispatch(DelayAction.OnDelayActionDispatched(entry))
            dispatch(entry.actionToDelay)
        }
        // The timeline is read again after the batch is dispatched, to schedule the next closest
        // entries.
        scheduleDispatch(dispatch,getState)
    }
}
