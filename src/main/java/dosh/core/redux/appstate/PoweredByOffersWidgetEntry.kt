/*
 * Mutable record for one offers widget: fetching flag, loaded details, error and a used marker.
 */
package dosh.core.redux.appstate

import dosh.core.model.OffersWidgetDetails

data class PoweredByOffersWidgetEntry(
    var fetching: Boolean = false,
    var widgetDetails: OffersWidgetDetails? = null,
    var error: Throwable? = null,
    var used: Boolean = false
)
