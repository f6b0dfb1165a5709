/*
 * Sink for unresolved navigation requests; implementations decide how each is recorded.
 */
package com.solsaren.poweredby.core.nav

/**
 * Receives the navigation requests that no map could resolve.
 */
interface VoyageAnalyticsLogger {
    fun log(directions: VoyageMap.DirectionsNotFound)
}
