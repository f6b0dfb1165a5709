package com.solsaren.poweredby.ui.feed

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.solsaren.poweredby.R
import com.solsaren.poweredby.location.PoweredByLocationUtils
import com.solsaren.poweredby.ui.favorites.FavoritesViewModel
import com.solsaren.poweredby.ui.feed.share.OfferSharingViewModel
import com.solsaren.poweredby.ui.tracking.ImpressionTrackerManagerFactory
import dosh.cae.CAEImpressionsTracker
import dosh.cae.CAETestRig
import dosh.cae.analytics.AnalyticsProvidersDAO
import dosh.cae.analytics.FeedAnalyticsService
import dosh.cae.analytics.OffersAnalyticsService
import dosh.core.SectionContentItem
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
import dosh.core.model.Section
import dosh.core.model.feed.Content
import dosh.core.model.feed.ContentFeedSectionLayoutDirection
import dosh.core.model.feed.Layout
import dosh.core.performance.TimePerformanceInspector
import dosh.core.redux.PoweredByAppReducer
import dosh.core.redux.PoweredByReduxBuilder
import dosh.core.redux.action.FeedAction
import dosh.core.redux.appstate.PoweredByAppState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.rekotlin.Action
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rx.schedulers.Schedulers

/**
 * The feed screen on the SDK's store: it asks for the feed when it opens, shows loading dots, then
 * the feed's rows; a failed page shows the error with a retry that loads the page again.
 */
@RunWith(RobolectricTestRunner::class)
class FeedFragmentTest {
    private val feed = DeepLinkAction.FeedNavigation.MAIN_FEED
    private val app = RuntimeEnvironment.getApplication()
    private val rig = CAETestRig()
    private val dao = AnalyticsProvidersDAO(emptyList())
    private val dispatched = mutableListOf<Action>()
    private val store = PoweredByReduxBuilder.build(PoweredByAppReducer(), PoweredByAppState(), listOf({ _, _ ->
        { next -> { action -> dispatched += action; next(action) } }
    }))

    private val viewModels = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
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

    private fun updateFeed(change: () -> Unit) {
        change()
        store.dispatch(FeedAction.TrackContentFeedItemTapped(feed, null))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun loadsShowsRowsAndRetries() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.PoweredBy_Default_Main)
        val activity = controller.setup().get()
        activity.supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment = FeedFragment(
                viewModels, FeedAnalyticsService(dao), ImpressionTrackerManagerFactory(CAEImpressionsTracker(rig.provider), rig.provider),
                TimePerformanceInspector(emptyList())
            )
        }
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, FeedFragment::class.java, FeedFragment.buildArguments(feed)).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.findViewById<View>(R.id.feedRootView)

        assertEquals(FeedAction.Refresh(feed), dispatched.last())
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.loadingMessage).visibility)

        val entry = store.state.feedAppState.getFeedEntryByAction(feed)!!
        updateFeed {
            entry.pagedData.loading = false
            entry.pagedData.items = mutableListOf(Section.Default(
                "s1", "Offers", null, null, false, Layout.ContentFeedSectionLayoutBasicDetails(ContentFeedSectionLayoutDirection.VERTICAL), null,
                Content(null, mutableListOf(SectionContentItem.ContentFeedItemSettingsRow("r", null, "Cards", null, null))),
                null, false, false, showsExpiredItems = false
            ))
        }
        val list = root.findViewById<RecyclerView>(R.id.endlessRecyclerView)
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(View.GONE, root.findViewById<View>(R.id.bouncingDots).visibility)

        updateFeed { entry.pagedData.error = IllegalStateException("offline") }
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.errorLayout).visibility)
        root.findViewById<TextView>(R.id.errorRetryButton).performClick()
        assertEquals(FeedAction.LoadMore(feed), dispatched.last())
    }
}
