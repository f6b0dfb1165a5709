package dosh.core.redux.action

import dosh.core.Location
import dosh.core.redux.DoshAction
import dosh.core.redux.LocationAppState
import dosh.core.redux.appstate.PoweredByAppState

/**
 * Sealed class of actions for any changes related to the user location
 */
sealed class CoreLocationAction : DoshAction() {
    /**
     * Hands the root state down to the location slice, so subclasses only change that slice.
     */
    override fun reduce(state: PoweredByAppState) = reduce(state.locationAppState)
    abstract fun reduce(state: LocationAppState)

    /**
     * Action used to update the user's last known location
     *
     * @param location [Location]
     *
     * @see LocationAppState
     */
    data class LocationUpdated(val location: Location) : CoreLocationAction() {
        override fun reduce(state: LocationAppState) {
            // Overwrites any earlier location with no check on its age.
            state.usersLastKnownLocation = location
        }
    }
}
