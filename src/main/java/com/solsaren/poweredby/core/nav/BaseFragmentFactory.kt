/*
 * Supplies the fragments a FragmentManager asks for by class name, so fragments with constructor
 * parameters can be created and recreated with their dependencies. instantiate matches the name
 * against each known fragment class and builds that fragment from the services this factory holds.
 * Any other name goes to FragmentFactory's default, which calls the class's no-argument
 * constructor by reflection. The class is open, so a subclass can override instantiate and fall
 * back to this one.
 */
package com.solsaren.poweredby.core.nav

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModelProvider
import com.solsaren.poweredby.ui.brand.interstitials.OfferInterstitialFragment
import com.solsaren.poweredby.ui.brand.restrictions.OfferRestrictionsModalFragment
import com.solsaren.poweredby.ui.cardlinking.LinkCardFragment
import com.solsaren.poweredby.ui.cardlinking.PoweredByLinkCardFragment
import com.solsaren.poweredby.ui.common.modals.ErrorModalFragment
import com.solsaren.poweredby.ui.feed.FeedFragment
import com.solsaren.poweredby.ui.feed.filter.FeedFilterModalFragment
import com.solsaren.poweredby.ui.feed.search.SearchCriteriaFeedFragment
import com.solsaren.poweredby.ui.feed.viewholders.bonus.BonusStateModalFragment
import com.solsaren.poweredby.ui.feed.viewholders.welcomeoffer.modal.WelcomeOfferModalFragment
import com.solsaren.poweredby.ui.offers.OffersGoogleMapFragment
import com.solsaren.poweredby.ui.offers.map.OffersMapFragment
import com.solsaren.poweredby.ui.offers.map.PoweredByOffersMapFragment
import com.solsaren.poweredby.ui.onboarding.education.EducationalAlertFragment
import com.solsaren.poweredby.ui.tracking.ImpressionTrackerManagerFactory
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
 * The factory only hands on the dependencies it receives and creates none of them. Each fragment
 * gets just the ones its constructor lists, and viewModelFactory goes to every branch except
 * BonusStateModalFragment.
 */
internal open class BaseFragmentFactory(
    private val viewModelFactory: ViewModelProvider.Factory,
    private val eventBus: EventBus,
    private val locationUtils: LocationUtils,
    private val feedAnalyticsService: FeedAnalyticsService,
    private val stateAnalyticsService: StateAnalyticsService,
    private val offersAnalyticsService: OffersAnalyticsService,
    private val iGlobalPreferences: IGlobalPreferences,
    private val deepLinkManager: DeepLinkManager,
    private val cardLinkingAnalyticsService: CardLinkingAnalyticsService,
    private val impressionTrackerManagerFactory: ImpressionTrackerManagerFactory,
    private val performanceInspector: PerformanceInspector
) : FragmentFactory() {
    /**
     * Matching uses the exact fully qualified name from Class.getName, so any subclass that is not
     * listed, even one extending a listed class, takes the default path. The classLoader is used
     * only there, and every call returns a new instance.
     */
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        val fragment = when (className) {
            FeedFragment::class.java.name -> FeedFragment(
                viewModelFactory,
                feedAnalyticsService,
                impressionTrackerManagerFactory,
                performanceInspector
            )
            BonusStateModalFragment::class.java.name -> BonusStateModalFragment(
                feedAnalyticsService
            )
            // Its view model factory is a field to inject: handed on here.
            ErrorModalFragment::class.java.name -> ErrorModalFragment().also {
                // The field is set inside also, right after construction, so it is filled before
                // the instance reaches the FragmentManager and before any lifecycle callback can
                // read it.
                it.viewModelFactory = viewModelFactory
            }
            // OffersMapFragment and PoweredByOffersMapFragment receive the same five services in
            // the same order.
            OffersMapFragment::class.java.name -> OffersMapFragment(
                stateAnalyticsService,
                eventBus,
                locationUtils,
                viewModelFactory,
                impressionTrackerManagerFactory
            )
            PoweredByOffersMapFragment::class.java.name -> PoweredByOffersMapFragment(
                stateAnalyticsService,
                eventBus,
                locationUtils,
                viewModelFactory,
                impressionTrackerManagerFactory
            )
            OffersGoogleMapFragment::class.java.name -> OffersGoogleMapFragment(
                viewModelFactory
            )
            SearchCriteriaFeedFragment::class.java.name -> SearchCriteriaFeedFragment(
                viewModelFactory,
                iGlobalPreferences
            )
            WelcomeOfferModalFragment::class.java.name -> WelcomeOfferModalFragment(
                viewModelFactory,
                impressionTrackerManagerFactory
            )
            OfferInterstitialFragment::class.java.name -> OfferInterstitialFragment(
                viewModelFactory
            )
            OfferRestrictionsModalFragment::class.java.name -> OfferRestrictionsModalFragment(
                viewModelFactory
            )
            EducationalAlertFragment::class.java.name -> EducationalAlertFragment(
                viewModelFactory
            )
            // A request for LinkCardFragment is answered with a PoweredByLinkCardFragment built
            // exactly like the next branch. Restoring a saved LinkCardFragment therefore yields
            // the PoweredBy variant, whose class differs from the requested name.
            LinkCardFragment::class.java.name -> PoweredByLinkCardFragment(
                viewModelFactory,
                eventBus,
                stateAnalyticsService,
                cardLinkingAnalyticsService
            )
            PoweredByLinkCardFragment::class.java.name -> PoweredByLinkCardFragment(
                viewModelFactory,
                eventBus,
                stateAnalyticsService,
                cardLinkingAnalyticsService
            )
            FeedFilterModalFragment::class.java.name -> FeedFilterModalFragment(
                viewModelFactory
            )
            else -> super.instantiate(classLoader, className)
        }
        // Through the else branch a Fragment is always returned, unless super.instantiate throws
        // its InstantiationException.
        return fragment
    }
}
