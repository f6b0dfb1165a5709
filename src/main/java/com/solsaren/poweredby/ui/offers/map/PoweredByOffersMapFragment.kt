/*
 * Reuses the offers map screen with the same injected services and changes only the navigation bar
 * once the view exists. Its left icon becomes the back-button drawable.
 */
package com.solsaren.poweredby.ui.offers.map

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.NavigationBarLayout
import com.solsaren.poweredby.ui.tracking.ImpressionTrackerManagerFactory

import dosh.cae.analytics.StateAnalyticsService
import dosh.core.arch.utils.LocationUtils

import org.greenrobot.eventbus.EventBus

internal class PoweredByOffersMapFragment(
    stateAnalyticsService: StateAnalyticsService,
    eventBus: EventBus,
    locationUtils: LocationUtils,
    viewModelFactory: ViewModelProvider.Factory,
    impressionTrackerManagerFactory: ImpressionTrackerManagerFactory
) : OffersMapFragment(
    stateAnalyticsService,
    eventBus,
    locationUtils,
    viewModelFactory,
    impressionTrackerManagerFactory
) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Calling super first lets the base class finish its view setup before the icon is
        // changed.
        super.onViewCreated(view, savedInstanceState)

        // The ?. skips the change when the layout has no view with this id.
        requireView().findViewById<NavigationBarLayout>(R.id.navBarLayout)?.apply {
            setLeftIconRes(R.drawable.dosh_nav_back_button)
        }
    }
}
