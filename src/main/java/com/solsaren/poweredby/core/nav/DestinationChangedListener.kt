package com.solsaren.poweredby.core.nav

/**
 * Listener notified when navigation moves to a new [Destination].
 */
interface DestinationChangedListener {
    /**
     * The listener is also given the id and label along with the new destination.
     */
    fun onDestinationChanged(destinationId: Int, destinationLabel: String?, nextDestination: Destination?)
}
