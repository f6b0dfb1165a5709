package com.solsaren.poweredby.ui.feed.search.locationitems

import dosh.core.ui.common.adapter.GenericListener

internal interface LocationItemListener : GenericListener<LocationItemWrapper> {

    /**
     * Rows report through the calls below; a tap on the row itself does nothing more.
     */
    override fun onItemClicked(wrapperItem: LocationItemWrapper) = Unit

    fun askForLocationPermissions()

    fun askForLocationSettings()

    fun onLocationSelected(result: LocationItemWrapper.Result)
}
