/*
 * Reducers for the map of offers widget entries, keyed by widget id. A fetch creates the entry
 * when needed, while success and error only update an existing entry, so the usual order is a
 * fetch followed by success or error. Load marks fetched content as used.
 */
package dosh.core.arch.redux.action

import dosh.core.model.OffersWidgetResponse
import dosh.core.redux.DoshAction
import dosh.core.redux.appstate.PoweredByAppState
import dosh.core.redux.appstate.PoweredByOffersWidgetEntry

/**
 * Actions of the offers widgets, each keyed by its widget id in PoweredByOffersWidgetAppState.
 */
sealed class PoweredByOffersWidgetAction : DoshAction() {

    /**
     * A widget is shown: content fetched ahead of it is used once, later loads fetch again.
     */
    data class LoadOffersWidget(val widgetId: String) : PoweredByOffersWidgetAction() {
        override fun reduce(state: PoweredByAppState) {
            // Unknown ids are ignored and no entry is created.
            state.poweredByOffersWidgetAppState.widgets[widgetId]?.used = true
        }
    }

    /**
     * Fetches a widget's content; [used] tells whether a widget already shows it.
     */
    data class FetchOffersWidget(val widgetId: String, val used: Boolean) : PoweredByOffersWidgetAction() {
        override fun reduce(state: PoweredByAppState) {
            // widgetDetails is left as it was, so earlier content remains while the new fetch
            // runs.
            state.poweredByOffersWidgetAppState.widgets.getOrPut(widgetId) { PoweredByOffersWidgetEntry() }.apply {
                fetching = true
                error = null
                used = this@FetchOffersWidget.used
            }
        }
    }

    data class FetchOffersWidgetSuccess(val widgetId: String, val response: OffersWidgetResponse?) : PoweredByOffersWidgetAction() {
        override fun reduce(state: PoweredByAppState) {
            // With no entry for the id, the result is dropped. A null response clears
            // widgetDetails to null.
            state.poweredByOffersWidgetAppState.widgets[widgetId]?.apply {
                fetching = false
                widgetDetails = response?.widgetDetails
            }
        }
    }

    data class FetchOffersWidgetError(val widgetId: String, val error: Throwable) : PoweredByOffersWidgetAction() {
        override fun reduce(state: PoweredByAppState) {
            // widgetDetails is kept, so a failed refetch leaves the old content alongside the
            // error.
            state.poweredByOffersWidgetAppState.widgets[widgetId]?.apply {
                fetching = false
                this.error = this@FetchOffersWidgetError.error
            }
        }
    }
}
