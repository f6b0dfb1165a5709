/*
 * Immutable holder for sizes measured elsewhere; as data classes, equality compares every nested
 * value, so two identical measurements are equal.
 */
package com.solsaren.poweredby.ui.feed

/**
 * Measured size of the feed list, and what follows from it for the map section and the activation
 * card grid.
 */
data class FeedViewBounds(
    val width: Int,
    val mapViewBounds: MapViewBounds,
    val activationCardViewBounds: ActivationCardViewBounds
) {

    /**
     * Map size in pixels; [paddingFactor] is the marker offset as a fraction of the smaller side.
     */
    data class MapViewBounds(val width: Int, val height: Int, val paddingFactor: Double)

    data class ActivationCardViewBounds(val maxColumns: Int, val columnSpacing: Int)
}
