/*
 * Checks FeedViewModel end to end against a real store. onStart dispatches a refresh, and the test
 * then writes sections straight into the feed entry's paged data. It dispatches a feed action so
 * the store notifies subscribers, and idles the main looper so the rebuilt wrapper list reaches
 * feedLiveData. Both schedulers given to the model are immediate, and the bounds set in
 * viewModel() fix how activation cards are grouped. Later steps empty the feed to reach the empty
 * state, then call the bonus and segment handlers and check the actions they dispatch.
 */
package com.solsaren.poweredby.ui.feed

import android.os.Looper
import com.solsaren.poweredby.location.PoweredByLocationUtils
import dosh.cae.analytics.AnalyticsProvidersDAO
import dosh.cae.analytics.FeedAnalyticsService
import dosh.cae.analytics.OffersAnalyticsService
import dosh.core.SectionContentItem
import dosh.core.arch.redux.translator.PoweredByBoostTranslator
import dosh.core.arch.redux.translator.PoweredByFeatureTranslator
import dosh.core.arch.redux.translator.PoweredByFeedTranslator
import dosh.core.arch.redux.translator.PoweredByRootStateTranslator
import dosh.core.arch.utils.GlobalPreferencesImpl
import dosh.core.deeplink.DeepLinkAction
import dosh.core.deeplink.DoshDeepLinkManager
import dosh.core.deeplink.PoweredByDeepLinkActionParserFactory
import dosh.core.deeplink.PoweredByDeepLinkConverterFactory
import dosh.core.model.CashBackRepresentableDetails
import dosh.core.model.FormattedText
import dosh.core.model.Image
import dosh.core.model.OfferItemActivationDetails
import dosh.core.model.Section
import dosh.core.model.feed.Bonus
import dosh.core.model.feed.BonusMetadata
import dosh.core.model.feed.Content
import dosh.core.model.feed.ContentFeedItemBonusState
import dosh.core.model.feed.ContentFeedSectionLayoutDirection
import dosh.core.model.feed.Layout
import dosh.core.redux.PoweredByAppReducer
import dosh.core.redux.PoweredByReduxBuilder
import dosh.core.redux.action.FeedAction
import dosh.core.redux.appstate.FeedEntry
import dosh.core.redux.appstate.PoweredByAppState
import dosh.core.redux.recordDispatches
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rx.schedulers.Schedulers

/**
 * The main feed as FeedViewModel builds it from the store: one wrapper per item of a vertical
 * section (cards paired, activation cards by column count), one row per horizontal section, titles,
 * margins, separators, the alert banner, the loading footer and the empty state; and the actions
 * its calls dispatch.
 */
@RunWith(RobolectricTestRunner::class)
class FeedViewModelTest {
    private val feed = DeepLinkAction.FeedNavigation.MAIN_FEED
    private val logo = Image("https://img/logo.png", Image.ScalingMode.FIT)
    private val noCashBack = CashBackRepresentableDetails(null, null)
    private val store = PoweredByReduxBuilder.build(PoweredByAppReducer(), PoweredByAppState(), emptyList())
    private val dispatched = store.recordDispatches()

    /**
     * Builds a default section with the given direction and items; the flag before
     * showsExpiredItems is set from title != null, so only a titled section sets it.
     */
    private fun section(id: String, direction: ContentFeedSectionLayoutDirection, vararg items: SectionContentItem, title: String? = null) =
        Section.Default(id, title, null, null, false, Layout.ContentFeedSectionLayoutBasicDetails(direction), null,
            Content(null, items.toMutableList()), null, false, title != null, showsExpiredItems = false)

    private fun activation(id: String) = OfferItemActivationDetails(false, "ctx", id, null, null)
    private fun card(id: String) = SectionContentItem.ContentFeedItemCard(id, null, "Card", "5%", null, null, false, null, logo, null)
    private fun activationCard(id: String) = SectionContentItem.ContentFeedItemActivationCard(id, null, logo, "Offer", null, activation(id), noCashBack, null, null)
    private fun brand(id: String, preference: String) =
        SectionContentItem.ContentFeedItemBrandInfo(id, null, logo, "Brand", noCashBack, 2, false, null, null, null, preference, true)
    private val startBonus = BonusMetadata(ContentFeedItemBonusState.UNLOCKED, "Bonus", null, null)
    private val bonus = SectionContentItem.ContentFeedItemBonus("b1", Bonus.ContentFeedItemBonusAwardStart(startBonus, startBonus, startBonus))

    /**
     * Both scheduler arguments are Schedulers.immediate(), so the model's own scheduling runs
     * synchronously; the analytics services get no providers.
     */
    private fun viewModel() = FeedViewModel(
        RuntimeEnvironment.getApplication(), Schedulers.immediate(), Schedulers.immediate(), store, PoweredByLocationUtils(), null,
        PoweredByFeedTranslator(), PoweredByFeatureTranslator(), PoweredByRootStateTranslator(),
        OffersAnalyticsService(AnalyticsProvidersDAO(emptyList())), FeedAnalyticsService(AnalyticsProvidersDAO(emptyList())),
        DoshDeepLinkManager(PoweredByDeepLinkConverterFactory(), PoweredByDeepLinkActionParserFactory(false)),
        GlobalPreferencesImpl(RuntimeEnvironment.getApplication()), PoweredByBoostTranslator()
    ).apply {
        // With 2 as the first value of the activation card bounds, three activation cards split
        // into rows of 2 and 1, as checked below.
        updateFeedViewBounds(FeedViewBounds(1080, FeedViewBounds.MapViewBounds(1000, 600, 0.1), FeedViewBounds.ActivationCardViewBounds(2, 8)))
    }

    @Test
    fun feedWrappersFollowTheSections() {
        val viewModel = viewModel()
        viewModel.onStart(feed) { viewModel.reset() }
        // Starting the model dispatches a refresh of the feed, and after that the store holds an
        // entry for it.
        assertEquals(FeedAction.Refresh(feed), dispatched.last())
        // Before any data arrives the inline loader shows the dots message and the feed list is
        // still null.
        assertEquals(LoadingMode.LOADING_DOTS_MESSAGE, viewModel.inlineLoadingLiveData.value)
        assertNull(viewModel.feedLiveData.value)

        store.state.feedAppState.isCertificatePinningEnabled = false
        // Items are written straight into the entry's paged data without going through the
        // reducer; the dispatch below makes the store publish them.
        store.state.feedAppState.getFeedEntryByAction(feed)!!.pagedData.apply {
            items = mutableListOf(
                section("s1", ContentFeedSectionLayoutDirection.VERTICAL,
                    SectionContentItem.ContentFeedItemHTMLText("h", null, "<b>Hi</b>"),
                    SectionContentItem.ContentFeedItemCallout("c", null, null, FormattedText("Note", null, null), null),
                    SectionContentItem.ContentFeedItemSettingsRow("r", null, "Settings", null, null),
                    SectionContentItem.ContentFeedItemEducationCard("e", null, "Learn", null, true, null),
                    SectionContentItem.ContentFeedItemHeroProductOfferActivation("p", null, null),
                    SectionContentItem.ContentFeedItemVenues("v", null, emptyList(), false, "More", "Offer", "o1"),
                    SectionContentItem.ContentFeedItemWelcomeOffer("w", emptyList(), null, null, null, null),
                    card("c1"), card("c2"), card("c3"),
                    activationCard("a1"), activationCard("a2"), activationCard("a3"),
                    brand("b1", "CASHBACK"), brand("b2", "FAVORITE_STATUS"),
                    title = "Top"),
                section("s2", ContentFeedSectionLayoutDirection.HORIZONTAL,
                    SectionContentItem.ContentFeedItemIconTitle("i", null, "Icon", null, logo),
                    SectionContentItem.ContentFeedItemSmallLogo("l", null, "Logo", null, null, logo),
                    card("c4")),
                section("s3", ContentFeedSectionLayoutDirection.HORIZONTAL, bonus)
            )
            // The entry still marked as loading is what ends the list with the Loading footer.
            loading = true
        }
        // LoadMore publishes the edited state, and it is also checked below as the last dispatched
        // action.
        store.dispatch(FeedAction.LoadMore(feed))
        // Store updates reach the live data through the main looper, so it has to run before the
        // values are read.
        shadowOf(Looper.getMainLooper()).idle()

        // Expected order: the alert banner, then s1's title and one wrapper per item, with three
        // cards paired into two CardRows and three activation cards into two ActivationCardRows.
        // Brand b1 (CASHBACK) gives BrandInfo and b2 (FAVORITE_STATUS) gives FavoritedItem. A
        // Separator and a SectionMargin close s1, s2 becomes one HorizontalSectionContent, a
        // margin precedes s3's BonusItem, and Loading ends the list.
        assertEquals(
            listOf("AlertCard", "Title", "HTMLText", "Callout", "SettingRow", "EducationCard", "HeroProductOfferActivation",
                "Venues", "WelcomeOffer", "CardRow", "CardRow", "ActivationCardRow", "ActivationCardRow", "BrandInfo",
                "FavoritedItem", "Separator", "SectionMargin", "HorizontalSectionContent", "SectionMargin", "BonusItem", "Loading"),
            viewModel.feedLiveData.value!!.map { it::class.simpleName }
        )
        // Once content is shown the inline loader is off, even though the paged data is still
        // loading; the Loading footer covers that case.
        assertEquals(LoadingMode.NOT_LOADING, viewModel.inlineLoadingLiveData.value)
        assertEquals(listOf(2, 1), viewModel.feedLiveData.value!!.filterIsInstance<FeedItemWrapper.ActivationCardRow>().map { it.items.size })
        assertEquals(FeedAction.LoadMore(feed), dispatched.last())

        // Empties the feed, stops loading and gives the entry an empty state with a title.
        store.state.feedAppState.getFeedEntryByAction(feed)!!.apply {
            pagedData.items = mutableListOf()
            pagedData.loading = false
            emptyState = EmptyState("No offers yet", null, null)
        }
        // Dispatched so the store publishes the edited entry; it carries no item.
        store.dispatch(FeedAction.TrackContentFeedItemTapped(feed, null))
        shadowOf(Looper.getMainLooper()).idle()
        // An empty feed gives an empty wrapper list rather than null, and the empty state's title
        // goes to its own live data.
        assertEquals(emptyList<FeedItemWrapper>(), viewModel.feedLiveData.value)
        assertEquals("No offers yet", viewModel.emptyFeedStatusLiveData.value?.title)

        val next = SectionContentItem.ContentFeedItemBonus("b2", Bonus.ContentFeedItemBonusAwardTransact(startBonus))
        // Section s3 now holds the start bonus b1 followed by b2.
        store.state.feedAppState.getFeedEntryByAction(feed)!!.pagedData.items = mutableListOf(section("s3", ContentFeedSectionLayoutDirection.HORIZONTAL, bonus, next))
        // Starting bonus b1 dispatches ActivateBonus with the section id, the bonus id and the
        // feed.
        viewModel.onStartBonusClicked("s3", bonus)
        assertEquals(FeedAction.ActivateBonus("s3", "b1", feed), dispatched.last())
        // The started bonus and the next one keep their own ids.
        assertEquals(listOf("b1", "b2"), store.state.feedAppState.getFeedEntryByAction(feed)!!.pagedData.items.single().content!!.items!!.map { it.id })
        // A segment tap refreshes the feed for that segment id.
        viewModel.onSegmentControlClicked("seg")
        assertEquals(FeedAction.RefreshForSegment("seg", feed), dispatched.last())
    }
}
