package dosh.core.redux.appstate

/**
 * The default map is empty, and callers see it only as a read-only Map.
 */
data class PoweredByOffersWidgetAppState(val widgets: Map<String, PoweredByOffersWidgetEntry> = mutableMapOf())
