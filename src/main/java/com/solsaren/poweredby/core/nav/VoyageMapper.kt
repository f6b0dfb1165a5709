package com.solsaren.poweredby.core.nav

import androidx.navigation.NavDestination

/**
 * VoyageMapper should be extended so that its abstract method can supply the maps used for navigation.
 */
abstract class VoyageMapper {

    abstract fun buildAvailableMaps(
        availableMaps: MutableMap<Int, (Destination) -> VoyageMap>
    ): MutableMap<Int, (Destination) -> VoyageMap>

    /**
     * Lazy so the abstract builder runs once, on first lookup, after the subclass is fully
     * constructed; it receives an empty mutable map to fill or replace.
     */
    private val maps: Map<Int, (Destination) -> VoyageMap> by lazy {
        this.buildAvailableMaps(mutableMapOf())
    }

    /**
     * checkForCommonDestination lets subclasses resolve a destination regardless of its origin.
     * Returning DirectionsNotFound falls back to the map registered for the origin.
     */
    open fun checkForCommonDestination(destination: Destination): VoyageMap = VoyageMap.DirectionsNotFound()

    /**
     * findMapFor looks up the map registered for the origin destination's id.
     * In the case a mapping is not found, a DirectionsNotFound is returned.
     */
    fun findMapFor(coordinates: Pair<NavDestination, Destination>): VoyageMap {
        val destinationId = coordinates.first.id
        val destinationLabel = coordinates.first.label
        val destination = coordinates.second
        var voyageMap: VoyageMap = checkForCommonDestination(destination)
        val map = maps[destinationId]
        // Any result other than DirectionsNotFound from the common check wins; the origin's map is
        // used only as a fallback.
        if (voyageMap is VoyageMap.DirectionsNotFound) {
            voyageMap = map?.let { it(destination) }
                    ?: VoyageMap.DirectionsNotFound("VoyageMap not found for origin: $destinationLabel and destination: $destination")
        }
        return voyageMap
    }
}
