package com.solsaren.poweredby.core.nav

import dosh.cae.CAEAnalyticsService

internal class DoshVoyageLogger(
    private val analytics: CAEAnalyticsService?
): VoyageAnalyticsLogger {
    /**
     * Only the event's message is sent to analytics; without an analytics service nothing is sent.
     */
    override fun log(directions: VoyageMap.DirectionsNotFound) {
        analytics?.trackVoyageDirectionsNotFound(message = directions.message)
    }
}
