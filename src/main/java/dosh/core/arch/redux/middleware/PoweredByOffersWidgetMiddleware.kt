/*
 * Runs the network side effects for offers widget actions in a ReKotlin store. A load action
 * becomes a fetch action, unless the stored widget entry is marked unused. A fetch starts a
 * repository request, and that request's success or failure is dispatched back as its own action.
 * Open requests are kept per widget id, so a repeat fetch for the same widget replaces the earlier
 * one.
 */
package dosh.core.arch.redux.middleware

import androidx.annotation.VisibleForTesting

import com.solsaren.network.threading.CancelableRequest
import com.solsaren.network.threading.RxPoweredByThreadRepository

import dosh.core.arch.redux.action.PoweredByOffersWidgetAction
import dosh.core.redux.appstate.PoweredByAppState

import java.util.LinkedHashMap

import org.rekotlin.DispatchFunction
import org.rekotlin.Middleware

class PoweredByOffersWidgetMiddleware(
    private val threadRepository: RxPoweredByThreadRepository
) : Middleware<PoweredByAppState> {
    /**
     * Holds one open request per widget id. A new fetch cancels and overwrites the entry for its
     * id, and no code here ever removes entries.
     */
    private val widgetRequests = LinkedHashMap<String, CancelableRequest>() // we can keep more than 1

    override fun invoke(
            dispatch: DispatchFunction,
            state: () -> PoweredByAppState?
    ): (next: DispatchFunction) -> DispatchFunction {
        return { next ->
            { action ->
                state()?.let { appState ->
                    when (action) {
                        is PoweredByOffersWidgetAction.FetchOffersWidget -> fetchOffersWidgetContent(action.widgetId, appState, dispatch)
                        is PoweredByOffersWidgetAction.LoadOffersWidget -> loadOffersWidget(action, appState, dispatch)
                        else -> {} // nop
                    }
                }
                // Every action is passed on to next after its side effect has started, whether it
                // was handled or not. If state() is null the side effects are skipped, but the
                // action is still forwarded.
                val result = next(action)
                result
            }
        }
    }

    @VisibleForTesting
    fun loadOffersWidget(action: PoweredByOffersWidgetAction.LoadOffersWidget, state: PoweredByAppState, dispatch: DispatchFunction) {
        val entry = state.poweredByOffersWidgetAppState.widgets[action.widgetId]
        // Returns early only when an entry exists and its used flag is false. A missing entry, or
        // used set to true, goes on to dispatch the fetch.
        if (entry?.used == false) return

        dispatch(PoweredByOffersWidgetAction.FetchOffersWidget(action.widgetId, true))
    }

    @VisibleForTesting
    fun fetchOffersWidgetContent(widgetId: String, state: PoweredByAppState, dispatch: DispatchFunction) {
        // The earlier request for this widget is cancelled before the new one is stored in its
        // place.
        widgetRequests[widgetId]?.cancel()

        widgetRequests[widgetId] = threadRepository.getOffersWidget(
            session = state.sessionID,
            onSuccess = { rmOffersWidgetResponse ->
                dispatch(PoweredByOffersWidgetAction.FetchOffersWidgetSuccess(widgetId, rmOffersWidgetResponse))
            },
            onError = { throwable ->
                dispatch(PoweredByOffersWidgetAction.FetchOffersWidgetError(widgetId, throwable))
            }
        )
    }
}
