/*
 * Tests FeedFilterViewModel in order. Setting filterBarSelectors builds the adapter groups, and
 * onOptionSelected toggles options by selector and option id. applyFilters and resetFilters then
 * dispatch ApplyFilters for the feed held in feedActionDeepLink, which is set before anything
 * else.
 */
package com.solsaren.poweredby.ui.feed.filter

import dosh.cae.analytics.AnalyticsProvidersDAO
import dosh.cae.analytics.FeedAnalyticsService
import dosh.core.deeplink.DeepLinkAction
import dosh.core.model.feed.ContentFeedFilterBar.Option
import dosh.core.model.feed.ContentFeedFilterBar.Selector
import dosh.core.model.feed.FeedContext.ShowByOption
import dosh.core.redux.PoweredByAppReducer
import dosh.core.redux.PoweredByReduxBuilder
import dosh.core.redux.action.FeedAction
import dosh.core.redux.appstate.PoweredByAppState
import dosh.core.redux.recordDispatches
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The filter modal's model: groups built from the feed's selectors (pre-selected options kept),
 * apply sends the chosen options of each selector, clear-all sends none.
 */
@RunWith(RobolectricTestRunner::class)
class FeedFilterViewModelTest {
    private val feed = DeepLinkAction.FeedNavigation.MAIN_FEED
    private val store = PoweredByReduxBuilder.build(PoweredByAppReducer(), PoweredByAppState(), emptyList())
    private val dispatched = store.recordDispatches()

    @Test
    fun applyAndClearAll() {
        val viewModel = FeedFilterViewModel(store, FeedAnalyticsService(AnalyticsProvidersDAO(emptyList())))
        viewModel.feedActionDeepLink = feed
        viewModel.filterBarSelectors = listOf(
            Selector("channel", "Channel", Selector.Mode.SINGLE,
                listOf(Option("online", "channel", "Online", true), Option("store", "channel", "In store", false))),
            Selector("category", "Category", Selector.Mode.MULTIPLE,
                listOf(Option("food", "category", "Food", false), Option("travel", "category", "Travel", false)))
        )
        // A SINGLE selector becomes a RadioGroup and a MULTIPLE one a CheckBoxGroup, with a
        // Divider between the two groups.
        assertEquals(
            listOf(FeedFilterItemWrapper.RadioGroup::class, FeedFilterItemWrapper.Divider::class, FeedFilterItemWrapper.CheckBoxGroup::class),
            viewModel.adapterItems.value!!.map { it::class }
        )

        viewModel.onOptionSelected("category", "food", true)
        viewModel.onOptionSelected("category", "travel", true)
        // Deselecting travel leaves only food, so the last call made for each option wins.
        viewModel.onOptionSelected("category", "travel", false)
        viewModel.applyFilters()
        // The options go out in selector order; channel keeps online, which the input already
        // marked as selected, without any tap.
        assertEquals(FeedAction.ApplyFilters(listOf(ShowByOption("channel", listOf("online")), ShowByOption("category", listOf("food"))), feed), dispatched.last())

        viewModel.resetFilters()
        // Clear all sends null for the options, not an empty list.
        assertEquals(FeedAction.ApplyFilters(null, feed), dispatched.last())
    }
}
