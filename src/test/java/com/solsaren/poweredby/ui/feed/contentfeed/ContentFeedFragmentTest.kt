package com.solsaren.poweredby.ui.feed.contentfeed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solsaren.poweredby.R
import com.solsaren.poweredby.location.PoweredByLocationUtils
import com.solsaren.poweredby.ui.PoweredByUiOptions
import com.solsaren.poweredby.ui.common.NavigationBarLayout
import com.solsaren.poweredby.ui.favorites.FavoritesViewModel
import com.solsaren.poweredby.ui.feed.FeedFragment
import com.solsaren.poweredby.ui.feed.FeedViewModel
import com.solsaren.poweredby.ui.feed.share.OfferSharingViewModel
import com.solsaren.poweredby.ui.tracking.ImpressionTrackerManagerFactory
import dosh.cae.CAEImpressionsTracker
import dosh.cae.CAETestRig
import dosh.cae.analytics.AnalyticsProvidersDAO
import dosh.cae.analytics.FeedAnalyticsService
import dosh.cae.analytics.OffersAnalyticsService
import dosh.core.arch.redux.translator.PoweredByBoostTranslator
import dosh.core.arch.redux.translator.PoweredByBrandTranslator
import dosh.core.arch.redux.translator.PoweredByFavoritesTranslator
import dosh.core.arch.redux.translator.PoweredByFeatureTranslator
import dosh.core.arch.redux.translator.PoweredByFeedTranslator
import dosh.core.arch.redux.translator.PoweredByOfferSharingTranslator
import dosh.core.arch.redux.translator.PoweredByRootStateTranslator
import dosh.core.arch.utils.GlobalPreferencesImpl
import dosh.core.deeplink.DeepLinkAction
import dosh.core.deeplink.DoshDeepLinkManager
import dosh.core.deeplink.PoweredByDeepLinkActionParserFactory
import dosh.core.deeplink.PoweredByDeepLinkConverterFactory
import dosh.core.model.FormattedText
import dosh.core.model.feed.ContentFeedScreen
import dosh.core.model.feed.FloatingActionCard
import dosh.core.performance.TimePerformanceInspector
import dosh.core.redux.PoweredByAppReducer
import dosh.core.redux.PoweredByReduxBuilder
import dosh.core.redux.action.ConsumerConfigurationAction
import dosh.core.redux.action.FeedAction
import dosh.core.redux.appstate.PoweredByAppState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rx.schedulers.Schedulers

/**
 * The SDK's content feed screen (the start screen): it hosts the feed, builds the header its
 * feed entry asks for, and shows the entry's floating action card.
 */
@RunWith(RobolectricTestRunner::class)
class ContentFeedFragmentTest {
    private val feed = DeepLinkAction.FeedNavigation.MAIN_FEED
    private val app = RuntimeEnvironment.getApplication()
    private val rig = CAETestRig()
    private val dao = AnalyticsProvidersDAO(emptyList())
    private val store = PoweredByReduxBuilder.build(PoweredByAppReducer(), PoweredByAppState(), emptyList())

    private val viewModels = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
            ContentFeedViewModel::class.java -> ContentFeedViewModel(store, PoweredByFeedTranslator(), FeedAnalyticsService(dao), PoweredByRootStateTranslator())
            FeedViewModel::class.java -> FeedViewModel(
                app, Schedulers.immediate(), Schedulers.immediate(), store, PoweredByLocationUtils(), null, PoweredByFeedTranslator(),
                PoweredByFeatureTranslator(), PoweredByRootStateTranslator(), OffersAnalyticsService(dao), FeedAnalyticsService(dao),
                DoshDeepLinkManager(PoweredByDeepLinkConverterFactory(), PoweredByDeepLinkActionParserFactory(false)),
                GlobalPreferencesImpl(app), PoweredByBoostTranslator()
            )
            FavoritesViewModel::class.java -> FavoritesViewModel(store, app, PoweredByBrandTranslator(), PoweredByFavoritesTranslator(), PoweredByFeedTranslator())
            else -> OfferSharingViewModel(store, PoweredByOfferSharingTranslator())
        } as T
    }

    @After
    fun tearDown() = rig.close()

    @Test
    fun hostsTheFeedWithItsHeaderAndActionCard() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.PoweredBy_Default_Main)
        val activity = controller.setup().get()
        activity.supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className == FeedFragment::class.java.name) {
                    FeedFragment(viewModels, FeedAnalyticsService(dao), ImpressionTrackerManagerFactory(CAEImpressionsTracker(rig.provider), rig.provider),
                        TimePerformanceInspector(emptyList()))
                } else {
                    PoweredByContentFeedFragment(viewModels, PoweredByUiOptions("Rewards"))
                }
        }
        val screen = activity.supportFragmentManager.fragmentFactory.instantiate(javaClass.classLoader!!, "") as ContentFeedFragment
        screen.arguments = ContentFeedFragmentArgs.Builder(feed).build().toBundle()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(screen.feedFragment is FeedFragment)
        assertTrue(screen.requireView().findViewById<ViewGroup>(R.id.collapsingToolbarLayout).getChildAt(0) is NavigationBarLayout)

        val card = FloatingActionCard(FormattedText("Link a card to earn", null, null), null, null, "Earn more", null)
        store.state.feedAppState.getFeedEntryByAction(feed)!!.apply {
            floatingActionCard = card
            contentFeedHeader = ContentFeedScreen.Header.Basic("Offers")
        }
        store.dispatch(ConsumerConfigurationAction.UpdateRewardsProgramName("Acme Cash"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, screen.requireView().findViewById<View>(R.id.contentFeedActionCardView).visibility)
        assertEquals(ContentFeedHeaderData(ContentFeedScreen.Header.Basic("Offers"), false, "Acme Cash"),
            ViewModelProvider(screen, viewModels).get(ContentFeedViewModel::class.java).headerLiveData.value)
    }
}
