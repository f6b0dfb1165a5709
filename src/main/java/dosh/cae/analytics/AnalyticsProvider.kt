/*
 * Contract every analytics back end implements. It has setters for user, location and experiment
 * state, and log and track calls that report events, screens and errors with key-value attributes
 * whose values may be null.
 */
package dosh.cae.analytics

import dosh.core.Location
import dosh.core.model.Experiments

/**
 * An analytics back end that AnalyticsService fans its calls out to.
 */
interface AnalyticsProvider {
    fun setExperimentVariants(experiments: Experiments)
    fun identifyUser(userId: String?)
    fun clearUser()
    fun updateLocation(location: Location?)
    fun log(event: String, parameters: Pair<String, Any?>)
    fun track(eventName: String, vararg attributes: Pair<String, Any?>)
    fun track(screen: Screen)
    fun trackError(message: String, code: String, severity: String, vararg attributes: Pair<String, Any?>)
    fun setUserAttribute(attributes: Array<Pair<String, Any?>>)
}
