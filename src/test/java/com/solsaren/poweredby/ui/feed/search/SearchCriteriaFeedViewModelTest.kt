package com.solsaren.poweredby.ui.feed.search

import com.solsaren.poweredby.location.PoweredByLocationUtils
import dosh.cae.analytics.AnalyticsProvidersDAO
import dosh.cae.analytics.OffersAnalyticsService
import dosh.core.arch.redux.translator.PoweredByFeedTranslator
import dosh.core.arch.redux.translator.PoweredByOffersTranslator
import dosh.core.deeplink.DeepLinkAction
import dosh.core.redux.PoweredByAppReducer
import dosh.core.redux.PoweredByReduxBuilder
import dosh.core.redux.action.FeedAction
import dosh.core.redux.appstate.PoweredByAppState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.rekotlin.Action
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The search screen's submit, on the SDK's store: a typed term searches the feed it came from, and
 * an empty submit clears the search that feed holds.
 */
@RunWith(RobolectricTestRunner::class)
class SearchCriteriaFeedViewModelTest {
    private val feed = DeepLinkAction.FeedNavigation.MAIN_FEED
    private val dispatched = mutableListOf<Action>()
    private val store = PoweredByReduxBuilder.build(PoweredByAppReducer(), PoweredByAppState(), listOf({ _, _ ->
        { next -> { action -> dispatched += action; next(action) } }
    }))
    private val viewModel = SearchCriteriaFeedViewModel(
        RuntimeEnvironment.getApplication(), store, PoweredByOffersTranslator(), PoweredByLocationUtils(),
        PoweredByFeedTranslator(), OffersAnalyticsService(AnalyticsProvidersDAO(emptyList()))
    )

    @Test
    fun submitSearchesTheFeedThenAnEmptySubmitClearsIt() {
        store.dispatch(FeedAction.Refresh(feed))
        viewModel.feedActionDeepLink = feed

        viewModel.textCriteria = "pizza"
        assertTrue(viewModel.submit())
        assertEquals(FeedAction.Search("pizza", null, null, feed), dispatched.last())
        assertEquals("pizza", store.state.feedAppState.getFeedEntryByAction(feed)!!.searchAppState.searchTerm)

        viewModel.textCriteria = ""
        assertTrue(viewModel.submit())
        assertEquals(FeedAction.ClearSearch(feed), dispatched.last())
    }
}
