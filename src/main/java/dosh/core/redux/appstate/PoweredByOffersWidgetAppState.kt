package dosh.core.redux.appstate

/**
 * The default map is empty; the widget actions add and change entries by widget id.
 */
data class PoweredByOffersWidgetAppState(val widgets: MutableMap<String, PoweredByOffersWidgetEntry> = mutableMapOf())
