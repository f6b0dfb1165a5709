/*
 * Passes its view model factory and both analytics services straight to CardsTabFragment and only
 * overrides the theme colour that the base fragment reads.
 */
package com.solsaren.poweredby.ui.cards

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.solsaren.poweredby.R

import dosh.cae.analytics.AccountsAnalyticsService
import dosh.cae.analytics.StateAnalyticsService

/**
 * The cards list as the SDK shows it: icons in the SDK's primary colour.
 */
class PoweredByCardsTabFragment(
    viewModelFactory: ViewModelProvider.Factory,
    accountsAnalyticsService: AccountsAnalyticsService,
    accountsAnalyticsTracking: StateAnalyticsService
) : CardsTabFragment(viewModelFactory, accountsAnalyticsService, accountsAnalyticsTracking) {

    /**
     * Null while the fragment is not attached to a context, since the colour has to be resolved
     * from resources.
     */
    override val themeColor: Int?
        get() = context?.let { ContextCompat.getColor(it, R.color.dosh_core_primary) }

    companion object {
        val TAG = PoweredByCardsTabFragment::class.java.simpleName
    }
}
