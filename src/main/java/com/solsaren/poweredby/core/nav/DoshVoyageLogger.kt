package com.solsaren.poweredby.core.nav

import dosh.cae.CAEAnalyticsService

internal class DoshVoyageLogger(
    private val analytics: CAEAnalyticsService
): VoyageAnalyticsLogger {
    /**
     * Only the event's message is sent to analytics.
     */
    override fun log(directions: VoyageMap.DirectionsNotFound) {
        analytics.trackVoyageDirectionsNotFound(message = directions.message)
    }
}
