/*
 * Drives FavoritesViewModel against a real store built from the app reducer.
 * store.recordDispatches collects every action, so each test can check what a heart tap sent. The
 * view model's live data is read back after the store changes. onStart is called first, with the
 * feed the screen shows, and every later tap is checked against the source it passes.
 */
package com.solsaren.poweredby.ui.favorites

import dosh.core.arch.redux.translator.PoweredByBrandTranslator
import dosh.core.arch.redux.translator.PoweredByFavoritesTranslator
import dosh.core.arch.redux.translator.PoweredByFeedTranslator
import dosh.core.deeplink.DeepLinkAction
import dosh.core.model.feed.ContentFeedScreen
import dosh.core.model.feed.ContentFeedScreenResponse
import dosh.core.model.feed.FeedContext
import dosh.core.redux.PoweredByAppReducer
import dosh.core.redux.PoweredByReduxBuilder
import dosh.core.redux.action.FavoriteAction
import dosh.core.redux.action.FavoriteAction.BrandFavoritedSource
import dosh.core.redux.action.FeedAction
import dosh.core.redux.appstate.PoweredByAppState
import dosh.core.redux.recordDispatches
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The heart of a brand's content feed: what each tap dispatches per source, and the heart the
 * store's favorites map then shows.
 */
@RunWith(RobolectricTestRunner::class)
class FavoritesViewModelTest {
    private val store = PoweredByReduxBuilder.build(PoweredByAppReducer(), PoweredByAppState(), emptyList())
    private val dispatched = store.recordDispatches()
    private val vm = FavoritesViewModel(store, RuntimeEnvironment.getApplication(), PoweredByBrandTranslator(),
        PoweredByFavoritesTranslator(), PoweredByFeedTranslator())

    /**
     * Heart state as four values in a fixed order: shown, highlighted, enabled, tooltip shown.
     */
    private fun heart() = listOf(vm.displayHeartLiveData.value, vm.heartHighlighted.value, vm.isHeartEnabled.value, vm.displayTooltipLiveData.value)

    @Test
    fun brandFeedHeartFavoritesThenUnfavorites() {
        val feed = DeepLinkAction.FeedNavigation.MAIN_FEED
        // Refreshes the main feed and then loads a screen whose logo header carries brand b1 as
        // not yet favorited.
        store.dispatch(FeedAction.Refresh(feed))
        val header = ContentFeedScreen.Header.Logo("Brand", null, null, null, ContentFeedScreen.FavoritedBrand("b1", "Brand", false))
        store.dispatch(FeedAction.LoadContentFeedSuccess(
            ContentFeedScreenResponse(false, ContentFeedScreen("f", header, "s", FeedContext(), null, null, null)), feed))
        vm.onStart(feed)
        store.dispatch(FavoriteAction.UpdateUserHasFavorited(false))
        // shown, not highlighted, enabled, tooltip
        assertEquals(listOf(true, false, true, true), heart())

        // The brand was loaded as not favorited, so a tap attempts to favorite it, carrying id,
        // name and source.
        vm.onHeartSelected(BrandFavoritedSource.BRAND_FAVORITES, "b1", "Brand")
        assertEquals(FavoriteAction.AttemptToFavoriteBrand("b1", "Brand", BrandFavoritedSource.BRAND_FAVORITES), dispatched.last())
        // While the request is pending the heart is already highlighted, but it is disabled and
        // the tooltip is gone.
        assertEquals(listOf(true, true, false, false), heart())
        store.dispatch(FavoriteAction.FavoriteSuccess("b1"))
        // FavoriteSuccess for b1 re-enables the heart and keeps it highlighted.
        assertEquals(listOf(true, true, true, false), heart())

        // A second tap on the now favorited brand dispatches the unfavorite attempt instead.
        vm.onHeartSelected(BrandFavoritedSource.BRAND_FAVORITES, "b1", "Brand")
        assertEquals(FavoriteAction.AttemptToUnFavoriteBrand("b1", "Brand", BrandFavoritedSource.BRAND_FAVORITES), dispatched.last())
    }

    @Test
    fun favoritesListUnfavoritesAndOpensWithItsAnalytic() {
        vm.onStart(DeepLinkAction.FeedNavigation.FavoritesFeed)
        // Opening the favorites feed dispatches the favorites screen analytic.
        assertEquals(FavoriteAction.FavoritesScreenAnalytic, dispatched.last())
        vm.onHeartSelected(BrandFavoritedSource.FAVORITES_LIST, "b2", "Other")
        // From the favorites list a tap unfavorites b2, although no action here marked b2 as
        // favorited.
        assertEquals(FavoriteAction.AttemptToUnFavoriteBrand("b2", "Other", BrandFavoritedSource.FAVORITES_LIST), dispatched.last())
        // Snapshot of the dispatch count, used to show that the next tap sends nothing.
        val count = dispatched.size
        vm.onHeartSelected(BrandFavoritedSource.CASHBACK_ALERT, "b2", "Other")
        // A tap with the cashback alert source dispatches no action from this model.
        assertEquals(count, dispatched.size)
    }
}
