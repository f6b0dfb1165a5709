/*
 * Callback interface with two request calls, permission and settings, and one call carrying the
 * chosen result. The inherited row click gets an empty default, so implementers write only these
 * three.
 */
package com.solsaren.poweredby.ui.feed.search.locationitems

import dosh.core.ui.common.adapter.GenericListener

/**
 * Callbacks from the location rows of the search screen.
 */
interface LocationItemListener : GenericListener<LocationItemWrapper> {

    fun askForLocationPermissions()

    fun askForLocationSettings()

    fun onLocationSelected(result: LocationItemWrapper.Result)

    /**
     * Whole-row clicks are ignored; rows report through the calls above.
     */
    override fun onItemClicked(wrapperItem: LocationItemWrapper) {
        // do nothing
    }
}
