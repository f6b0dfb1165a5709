/*
 * Forwards user identification and location changes to a wrapped AnalyticsService.
 */
package dosh.cae.analytics

import dosh.cae.analytics.log.providers.Provider
import dosh.core.Location
import javax.inject.Inject

open class LocationAnalyticsService @Inject constructor(
    val analyticsService: AnalyticsService
){
    fun identifyUser(userId: String) = analyticsService.identifyUser(userId)

    /**
     * Updates the service's stored location first, then tracks a LocationUpdated event with lat
     * and lon. A null providers array is passed to track unchanged.
     */
    open fun onLocationUpdated(location: Location, providers: Array<Provider>? = null) {
        analyticsService.updateLocation(location)
        val params = mutableListOf<Pair<String, Any?>>("lat" to location.lat, "lon" to location.lon)
        analyticsService.track(providers, params.toTypedArray(), eventName = "LocationUpdated")
    }
}
