/*
 * Builds the fragments for the powered-by screens from a class name and hands each one the
 * constructor dependencies it needs. Callers pass a class name to instantiate, which matches it
 * against a fixed set of fragment classes and constructs the matching fragment directly. Two
 * generic class names, for card linking and for the content feed, are mapped to their powered-by
 * subclasses. Any other name is left to BaseFragmentFactory. Dependencies arrive once through the
 * constructor and are forwarded to the base factory, and the ones needed here are also kept as
 * fields.
 */
package com.solsaren.poweredby.ui.common.nav

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.solsaren.poweredby.core.nav.BaseFragmentFactory
import com.solsaren.poweredby.ui.AccountActivityFragment
import com.solsaren.poweredby.ui.PoweredByFeedFragment
import com.solsaren.poweredby.ui.PoweredByUiOptions
import com.solsaren.poweredby.ui.cardlinking.CardSecurityModalFragment
import com.solsaren.poweredby.ui.cardlinking.LinkCardFragment
import com.solsaren.poweredby.ui.cardlinking.PoweredByLinkCardFragment
import com.solsaren.poweredby.ui.cards.PoweredByCardsFragment
import com.solsaren.poweredby.ui.cards.PoweredByCardsTabFragment
import com.solsaren.poweredby.ui.feed.contentfeed.ContentFeedFragment
import com.solsaren.poweredby.ui.feed.contentfeed.PoweredByContentFeedFragment
import com.solsaren.poweredby.ui.tracking.ImpressionTrackerManagerFactory

import dosh.cae.analytics.AccountsAnalyticsService
import dosh.cae.analytics.CardLinkingAnalyticsService
import dosh.cae.analytics.FeedAnalyticsService
import dosh.cae.analytics.OffersAnalyticsService
import dosh.cae.analytics.StateAnalyticsService
import dosh.core.arch.utils.IGlobalPreferences
import dosh.core.arch.utils.LocationUtils
import dosh.core.deeplink.DeepLinkManager
import dosh.core.performance.PerformanceInspector

import org.greenrobot.eventbus.EventBus

/**
 * uiOptions is a mutable property that is read on each instantiate call, so a new value applies
 * only to fragments created afterwards, and fragments already built keep the options they were
 * given.
 */
internal class PoweredByFragmentFactory(
    private val viewModelFactory: ViewModelProvider.Factory,
    private val eventBus: EventBus,
    locationUtils: LocationUtils,
    feedAnalyticsService: FeedAnalyticsService,
    private val stateAnalyticsService: StateAnalyticsService,
    offersAnalyticsService: OffersAnalyticsService,
    iGlobalPreferences: IGlobalPreferences,
    private val deepLinkManager: DeepLinkManager,
    var uiOptions: PoweredByUiOptions,
    private val cardLinkingAnalyticsService: CardLinkingAnalyticsService,
    private val accountsAnalyticsService: AccountsAnalyticsService,
    impressionTrackerManagerFactory: ImpressionTrackerManagerFactory,
    performanceInspector: PerformanceInspector
) : BaseFragmentFactory(
    viewModelFactory = viewModelFactory,
    eventBus = eventBus,
    locationUtils = locationUtils,
    feedAnalyticsService = feedAnalyticsService,
    stateAnalyticsService = stateAnalyticsService,
    offersAnalyticsService = offersAnalyticsService,
    iGlobalPreferences = iGlobalPreferences,
    deepLinkManager = deepLinkManager,
    cardLinkingAnalyticsService = cardLinkingAnalyticsService,
    impressionTrackerManagerFactory = impressionTrackerManagerFactory,
    performanceInspector = performanceInspector
) {

    override fun instantiate(
        classLoader: ClassLoader,
        className: String
    ): Fragment {
        // Matching is on the fully qualified class name, and no case here looks at classLoader,
        // which is only forwarded to the base factory for names not listed.
        return when (className) {
            PoweredByFeedFragment::class.java.name,
            -> PoweredByFeedFragment(viewModelFactory, uiOptions)
            AccountActivityFragment::class.java.name ->
                AccountActivityFragment(viewModelFactory, deepLinkManager, uiOptions)
            // Both cards fragments receive the state analytics service as their
            // accountsAnalyticsTracking argument, alongside the accounts analytics service.
            PoweredByCardsTabFragment::class.java.name ->
                PoweredByCardsTabFragment(
                    viewModelFactory = viewModelFactory,
                    accountsAnalyticsService = accountsAnalyticsService,
                    accountsAnalyticsTracking = stateAnalyticsService
                )
            PoweredByCardsFragment::class.java.name ->
                PoweredByCardsFragment(
                    viewModelFactory = viewModelFactory,
                    accountsAnalyticsService = accountsAnalyticsService,
                    accountsAnalyticsTracking = stateAnalyticsService
                )
            // A request for either class yields a PoweredByLinkCardFragment, so a destination
            // naming LinkCardFragment is shown as the powered-by subclass.
            PoweredByLinkCardFragment::class.java.name, LinkCardFragment::class.java.name ->
                PoweredByLinkCardFragment(
                    viewModelFactory,
                    eventBus,
                    stateAnalyticsService, cardLinkingAnalyticsService
                )
            CardSecurityModalFragment::class.java.name -> CardSecurityModalFragment(cardLinkingAnalyticsService)
            // This is the same substitution as for card linking: a ContentFeedFragment request
            // produces a PoweredByContentFeedFragment built with the current uiOptions.
            ContentFeedFragment::class.java.name, PoweredByContentFeedFragment::class.java.name ->
                PoweredByContentFeedFragment(
                    viewModelFactory,
                    uiOptions
                )

            else -> super.instantiate(classLoader, className)
        }
    }
}
