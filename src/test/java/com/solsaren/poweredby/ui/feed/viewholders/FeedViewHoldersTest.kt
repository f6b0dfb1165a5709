/*
 * Inflates single feed view holders with the library's main theme, binds them to hand-built
 * section items, and taps their controls. The shared listener turns each FeedListener call into a
 * list holding the method name and the arguments worth comparing, and appends it to calls. The tap
 * extension clears calls, binds, clicks and returns a copy, so each assertion sees only what one
 * bind and tap produced. Several tests bind a second item to the same holder to check that a
 * recycled row drops children, click handlers and visibility left from the first binding. Timed
 * behaviour is driven by idling the paused main looper for a set length of time.
 */
package com.solsaren.poweredby.ui.feed.viewholders

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.RecyclerView
import com.google.maps.android.clustering.Cluster
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.BusinessInformationView
import com.solsaren.poweredby.ui.common.GroupedLocationsView
import com.solsaren.poweredby.ui.common.brandmap.BrandClusterItem
import com.solsaren.poweredby.ui.feed.FeedAdapter
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder
import com.solsaren.poweredby.ui.feed.SectionLayout
import com.solsaren.poweredby.ui.feed.viewholders.bonus.BonusViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.items.ActivationViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.items.EducationCardViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.items.IconTitleViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.items.ImageCardViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.items.LargeIconViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.items.SmallLogoViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.welcomeoffer.WelcomeOfferUiModel
import com.solsaren.poweredby.ui.feed.viewholders.welcomeoffer.WelcomeOfferViewHolder
import dosh.cae.event.ImpressionMetadata
import dosh.core.SectionContentItem
import dosh.core.deeplink.DeepLinkAction
import dosh.core.model.ActionButton
import dosh.core.model.AspectRatio
import dosh.core.model.CardType
import dosh.core.model.CashBackRepresentableDetails
import dosh.core.model.FormattedText
import dosh.core.model.Image
import dosh.core.model.OfferItemActivationDetails
import dosh.core.model.UrlAction
import dosh.core.model.feed.Analytic
import dosh.core.model.feed.Bonus
import dosh.core.model.feed.BonusMetadata
import dosh.core.model.feed.ContentFeedFilterBar
import dosh.core.model.feed.ContentFeedItemBonusState
import dosh.core.model.feed.InlineHeaderItem
import dosh.core.model.feed.OfferNearbyDetails
import dosh.core.model.feed.VenueDetails
import dosh.core.model.user.Phone
import dosh.core.redux.DoshAction
import dosh.core.redux.action.BrandDetailsAction
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Each simple feed row bound to a sample item: a tap on its control reaches the feed listener with
 * that item's action and analytics; a boost tap activates the offer, and a timed section that runs
 * out asks the feed to drop it.
 */
@RunWith(RobolectricTestRunner::class)
class FeedViewHoldersTest {
    /**
     * Inflation goes through the library's main theme so the themed attributes in the row layouts
     * resolve.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.PoweredBy_Default_Main)
    private val inflater = LayoutInflater.from(context)
    private val parent = FrameLayout(context)
    /**
     * Each entry is one listener call: its name first, then the arguments kept for comparison.
     */
    private val calls = mutableListOf<List<Any?>>()
    /**
     * One action and one analytics list are shared by most rows, so assertions can compare by
     * equality.
     */
    private val action = UrlAction(DeepLinkAction.WebLink("https://example.com/offer"), null)
    private val analytics = listOf(Analytic("offer_id", "o1"))
    private val logo = Image("https://img/logo.png", Image.ScalingMode.FIT)

    /**
     * Several methods record only their name or some ids rather than every argument, and
     * onVisibleContentChanged records nothing, so impression reports never show up in the click
     * assertions.
     */
    private val listener = object : FeedListener {
        override fun onMapMarkersReady(clusters: Set<Cluster<out BrandClusterItem>>) { calls += listOf("onMapMarkersReady") }
        override fun displayOfferMoreInfo(item: SectionContentItem.ContentFeedItemInlineOffer) { calls += listOf("displayOfferMoreInfo", item) }
        override fun activateProductOffer(offerItemActivationDetails: OfferItemActivationDetails) { calls += listOf("activateProductOffer", offerItemActivationDetails) }
        override fun onFilterBarButtonClicked(filters: List<ContentFeedFilterBar.Selector>) { calls += listOf("onFilterBarButtonClicked", filters) }
        override fun showBonus(sectionId: String, item: SectionContentItem.ContentFeedItemBonus) { calls += listOf("showBonus", sectionId, item) }
        override fun onActionEmitted(action: DoshAction, analytics: List<Analytic>?) { calls += listOf("onActionEmitted", action) }
        override fun onSegmentControlClicked(segmentId: String) { calls += listOf("onSegmentControlClicked", segmentId) }
        override fun removeProgramEducationItemLocally(sectionId: String, itemId: String?) { calls += listOf("removeProgramEducationItemLocally", sectionId, itemId) }
        override fun onFeedSectionExpired(sectionId: String) { calls += listOf("onFeedSectionExpired", sectionId) }
        override fun onDeepLinkAction(action: UrlAction?) { calls += listOf("onDeepLinkAction", action) }
        override fun onFeedItemActionClicked(action: UrlAction?, analytics: List<Analytic>?) { calls += listOf("onFeedItemActionClicked", action, analytics) }
        override fun onFeedItemRevealed(offerId: String, timeLeftToRedeem: Long, analytic: List<Analytic>?) { calls += listOf("onFeedItemRevealed", offerId) }
        override fun onWelcomeOfferURLClicked(url: String) { calls += listOf("onWelcomeOfferURLClicked", url) }
        override fun onHeaderActionClicked(action: UrlAction, analytics: List<Analytic>?) { calls += listOf("onHeaderActionClicked", action, analytics) }
        override fun requestLocationPermission() { calls += listOf("requestLocationPermission") }
        override fun onShareClicked(offerShareItem: SectionContentItem.ContentFeedItemOfferShare) { calls += listOf("onShareClicked", offerShareItem) }
        override fun onBoost(offerItemActivationDetails: OfferItemActivationDetails) { calls += listOf("onBoost", offerItemActivationDetails) }
        override fun onFavoriteSelected(brandId: String, brandName: String) { calls += listOf("onFavoriteSelected", brandId, brandName) }
        override fun onClearSearch() { calls += listOf("onClearSearch") }
        override fun onFilterBarRemoveButtonClicked(selectorId: String, optionId: String) { calls += listOf("onFilterBarRemoveButtonClicked", selectorId, optionId) }
        override fun onVisibleContentChanged(impressions: List<ImpressionMetadata>) {}
    }

    /** Binds [wrapper], taps the view [viewId] (the row itself when null); the listener calls it made. */
    private fun <W : FeedItemWrapper> ImpressionTrackingViewHolder<W, FeedListener>.tap(wrapper: W, viewId: Int? = null): List<List<Any?>> {
        // Cleared before binding, so any call made while binding is counted along with the tap's.
        calls.clear()
        bind(wrapper, listener)
        (viewId?.let { itemView.findViewById<View>(it) } ?: itemView).performClick()
        // A copy, because the next tap clears calls.
        return calls.toList()
    }

    @Test
    fun rowsReportTheirActions() {
        // Rows that report a plain item tap pass the item's action together with its analytics.
        val itemClick = listOf(listOf("onFeedItemActionClicked", action, analytics))
        assertEquals(listOf(listOf("onHeaderActionClicked", action, analytics)), TitleViewHolder.create(inflater, parent).tap(
            FeedItemWrapper.Title("s1", null, "Offers", ActionButton("See all", action), null, analytics, null, null), R.id.actionButton))
        // Setting rows, and below them card-type info and search, report through onDeepLinkAction,
        // which records no analytics.
        assertEquals(listOf(listOf("onDeepLinkAction", action)), SettingViewHolder.create(inflater, parent).tap(
            FeedItemWrapper.SettingRow(SectionContentItem.ContentFeedItemSettingsRow("r", null, "Cards", null, action))))
        assertEquals(itemClick, CalloutViewHolder.create(inflater, parent).tap(
            FeedItemWrapper.Callout(SectionContentItem.ContentFeedItemCallout("c", analytics, null, FormattedText("Note", null, null), action))))
        assertEquals(itemClick, FullWidthCardViewHolder.create(inflater, parent).tap(
            FeedItemWrapper.FullWidthCard(SectionContentItem.ContentFeedItemImageCardFullWidth("f", analytics, action, logo, AspectRatio(2, 1)))))
        assertEquals(itemClick, IconTitleViewHolder.create(inflater, parent).tap(
            FeedItemWrapper.SectionItem.IconTitle(SectionContentItem.ContentFeedItemIconTitle("i", analytics, "Food", action, logo), false)))
        assertEquals(itemClick, SmallLogoViewHolder.create(inflater, parent).tap(
            FeedItemWrapper.SectionItem.SmallLogo(SectionContentItem.ContentFeedItemSmallLogo("l", analytics, "Brand", null, action, logo), false)))
        assertEquals(itemClick, LargeIconViewHolder.create(inflater, parent).tap(
            FeedItemWrapper.SectionItem.LargeIcon(SectionContentItem.ContentFeedItemIconLarge("g", analytics, "Big", null, action, logo), false)))
        assertEquals(itemClick, ImageCardViewHolder.create(inflater, parent).tap(
            FeedItemWrapper.SectionItem.ImageCard(SectionContentItem.ContentFeedItemImageCard("m", analytics, action, logo, null), false)))
        // The education card's close button asks for local removal by section id s2 and item id e
        // instead of sending an action.
        assertEquals(listOf(listOf("removeProgramEducationItemLocally", "s2", "e")), EducationCardViewHolder.create(inflater, parent).tap(
            FeedItemWrapper.EducationCard("s2", SectionContentItem.ContentFeedItemEducationCard("e", null, "Learn", "How it works", true, null)), R.id.close_btn))
        assertEquals(listOf(listOf("onDeepLinkAction", action)), CardTypeInfoViewHolder.create(inflater, parent).tap(
            FeedItemWrapper.CardTypeInfo("t", null, "Cards", "Visa", listOf(logo), emptyList(), ActionButton("Add", action)), R.id.actionText))
        // Compared by equality with the bound item, so the row passes the share item through
        // unchanged.
        val share = SectionContentItem.ContentFeedItemOfferShare("o", null, CashBackRepresentableDetails(null, null), "o1", "Offer", null, "Try it", "Share")
        assertEquals(listOf(listOf("onShareClicked", share)), OfferShareViewHolder.create(inflater, parent).tap(FeedItemWrapper.OfferShare(share), R.id.shareButtonFrame))
        val brand = SectionContentItem.ContentFeedItemBrandInfo("b", null, logo, "Brand", CashBackRepresentableDetails(null, null), 2, false, null, action, null, "FAVORITE_STATUS", true)
        // The favorite button reports the brand's id and name.
        assertEquals(listOf(listOf("onFavoriteSelected", "b", "Brand")), FavoriteItemsViewHolder.create(inflater, parent).tap(
            FeedItemWrapper.FavoritedItem(brand, SectionLayout.LIST), R.id.favoriteButton))
        val start = BonusMetadata(ContentFeedItemBonusState.UNLOCKED, "Shop 3 times", null, null)
        val bonus = SectionContentItem.ContentFeedItemBonus("b1", Bonus.ContentFeedItemBonusAwardStart(start, start, start))
        // The bonus row is built with a FeedAdapter and is tapped through its container's first
        // child, so tap() is not used here.
        val bonusRow = BonusViewHolder.create(inflater, parent, FeedAdapter(context, listener, mutableMapOf()))
        calls.clear()
        bonusRow.bind(FeedItemWrapper.BonusItem("s3", listOf(bonus)), listener)
        bonusRow.container.getChildAt(0).performClick()
        // The section id s3 comes from the wrapper and the bonus from its list.
        assertEquals(listOf(listOf("showBonus", "s3", bonus)), calls)
    }

    /**
     * Separator and Loading are different row types, so the swap must show up as a removal
     * followed by an insertion.
     */
    @Test
    fun feedListReplacesASeparatorByARowOfAnotherType() {
        val feedAdapter = FeedAdapter(context, listener, mutableMapOf())
        feedAdapter.items = listOf(FeedItemWrapper.Separator)
        val changes = mutableListOf<String>()
        feedAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { changes += "removed" }
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { changes += "inserted" }
        })
        feedAdapter.items = listOf(FeedItemWrapper.Loading)
        assertEquals(listOf("removed", "inserted"), changes)
    }

    /**
     * Rebinding with one card after two must leave one child, not keep the second card's view.
     */
    @Test
    fun aShorterActivationCardRowOnARecycledHolder() {
        fun card(id: String) = SectionContentItem.ContentFeedItemActivationCard(id, null, logo, "Offer", null,
            OfferItemActivationDetails(false, "ctx", id, null, null), CashBackRepresentableDetails(null, null), action, null)
        val row = ActivationCardRowViewHolder.create(inflater, parent)
        row.bind(FeedItemWrapper.ActivationCardRow(8, mutableListOf(card("a1"), card("a2")), false), listener)
        row.bind(FeedItemWrapper.ActivationCardRow(8, mutableListOf(card("a3")), false), listener)
        assertEquals(1, (row.itemView as ViewGroup).childCount)
    }

    @Test
    fun aCardWithoutActionOnARecycledRowReportsNoTap() {
        fun cards(action: UrlAction?) = FeedItemWrapper.CardRow(
            SectionContentItem.ContentFeedItemCard("c", analytics, "Card", "5%", null, action, false, null, logo, null), null, false, false)
        val row = CardRowViewHolder.create(inflater, parent)
        row.tap(cards(action), R.id.leftCardItemView)
        assertEquals(emptyList<List<Any?>>(), row.tap(cards(null), R.id.leftCardItemView))
    }

    @Test
    fun headerRowsSearchAndFilter() {
        val search = SectionContentItem.ContentFeedItemSearch("q", null, "Search offers", "Searching", action)
        val searchRow = SearchItemViewHolder.create(inflater, parent)
        // Tapping the bar itself sends the search action; the clear button instead asks to clear
        // the typed query, pizza.
        assertEquals(listOf(listOf("onDeepLinkAction", action)), searchRow.tap(FeedItemWrapper.HeaderItem.SearchBarItem(InlineHeaderItem.SearchBar(search), "pizza")))
        assertEquals(listOf(listOf("onClearSearch")), searchRow.tap(FeedItemWrapper.HeaderItem.SearchBarItem(InlineHeaderItem.SearchBar(search), "pizza"), R.id.searchValueClearButton))

        // This option is also the bar's only selected option, so the bar shows one chip for it.
        val option = ContentFeedFilterBar.Option("online", "channel", "Online", true)
        val selectors = listOf(ContentFeedFilterBar.Selector("channel", "Channel", ContentFeedFilterBar.Selector.Mode.SINGLE, listOf(option)))
        val filterRow = FilterBarViewHolder.create(inflater, parent)
        val filterBar = FeedItemWrapper.HeaderItem.FilterBarItem(InlineHeaderItem.FilterBar(ContentFeedFilterBar("Show by", selectors, listOf(option))))
        // The bar button reports every selector; the chip reports its selector id and its option
        // id.
        assertEquals(listOf(listOf("onFilterBarButtonClicked", selectors)), filterRow.tap(filterBar, R.id.filterBarButton))
        assertEquals(listOf(listOf("onFilterBarRemoveButtonClicked", "channel", "online")), filterRow.tap(filterBar, R.id.filterBarOptionButton))
        // After "Clear all" the feed rebinds the bar with no options selected: no chip stays.
        filterRow.bind(FeedItemWrapper.HeaderItem.FilterBarItem(InlineHeaderItem.FilterBar(ContentFeedFilterBar("Show by", selectors, null))), listener)
        // With no selected options the bar keeps no chip from the earlier binding.
        assertNull(filterRow.itemView.findViewById<View>(R.id.filterBarOptionButton))
    }

    @Test
    fun boostAndExpiry() {
        val details = OfferItemActivationDetails(false, "ctx", "a1", null, null)
        val offer = SectionContentItem.ContentFeedItemActivation("a1", null, logo, "Offer", null, details, CashBackRepresentableDetails(null, null), action, null, null)
        val activationRow = ActivationViewHolder.create(inflater, parent)
        // The boost control is the right tab; the looper is idled so that any posted work runs
        // before the last recorded call is checked.
        activationRow.tap(FeedItemWrapper.SectionItem.Activation(offer, false, false), R.id.rightTab)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("onBoost", details), calls.last())

        calls.clear()
        // Ends two seconds from now; idling three seconds of looper time passes the end, so the
        // row reports section s9 as expired.
        val welcome = WelcomeOfferUiModel("s9", DateTime.now().plusSeconds(2), emptyList(), "Pick one", action, null, null)
        WelcomeOfferViewHolder.create(inflater, parent).bind(FeedItemWrapper.WelcomeOffer(welcome), listener)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(listOf("onFeedSectionExpired", "s9"), calls.last())
    }

    @Test
    fun aRecycledActivationRowShowsTheToggleAgainForAnUnlockedOffer() {
        val offer = SectionContentItem.ContentFeedItemActivation("a2", null, logo, "Offer", null,
            OfferItemActivationDetails(false, "ctx", "a2", null, null), CashBackRepresentableDetails(null, null), action, null, null)
        val row = ActivationViewHolder.create(inflater, parent)
        // Rebinding with the second flag false must undo what the binding with true set: the
        // toggle visible again, the locked view gone.
        row.bind(FeedItemWrapper.SectionItem.Activation(offer, true, false), listener)
        row.bind(FeedItemWrapper.SectionItem.Activation(offer, false, false), listener)
        assertEquals(View.VISIBLE, row.itemView.findViewById<View>(R.id.boostToggle).visibility)
        assertEquals(View.GONE, row.itemView.findViewById<View>(R.id.lockedView).visibility)
    }

    @Test
    fun venuesDialAndLoadMore() {
        // Four venues numbered 1 to 4, each with its own phone.
        val venues = (1..4).map { i ->
            VenueDetails("v$i", "$i Main St", 40.0, -73.0, Phone("1", "555000$i", "(555) 000-$i"), emptyList(),
                OfferNearbyDetails("o1", null), emptyList())
        }
        val row = VenuesViewHolder.create(inflater, parent)
        row.bind(FeedItemWrapper.Venues(SectionContentItem.ContentFeedItemVenues("s5", null, venues, false, "More", "Corner Coffee", "o1"),
            isAuthenticated = true, isSearchEnabled = false, instantIconEnabled = false), listener)
        fun shown() = row.itemView.findViewById<GroupedLocationsView>(R.id.locations).let { group ->
            (0 until group.childCount).map { group.getChildAt(it) }.filterIsInstance<BusinessInformationView>() }
        // Three of the four venues are shown at first; the load-more button reveals the fourth.
        assertEquals(3, shown().size)

        calls.clear()
        shown().first().findViewById<View>(R.id.phoneNumber).performClick()
        // A phone tap on the first venue is reported as a brand-details action carrying index 0.
        assertEquals(listOf("onActionEmitted", BrandDetailsAction.ParticipatingLocationPhoneNumberPressed(0)), calls.single())
        row.itemView.findViewById<View>(R.id.loadMoreButton).performClick()
        assertEquals(4, shown().size)
    }

    /**
     * The street doubles as the id, and there is no phone.
     */
    private fun venue(street: String) = VenueDetails(street, street, 40.0, -73.0, null, emptyList(), OfferNearbyDetails("o1", null), emptyList())

    @Test
    fun aRecycledVenuesRowShowsOnlyTheNewVenues() {
        fun item(vararg streets: String) = FeedItemWrapper.Venues(SectionContentItem.ContentFeedItemVenues("s5", null,
            streets.map(::venue), false, "More", "Corner Coffee", "o1"), isAuthenticated = true, isSearchEnabled = false, instantIconEnabled = false)
        val row = VenuesViewHolder.create(inflater, parent)
        row.bind(item("1 Main St", "2 Main St", "3 Main St"), listener)
        row.bind(item("1 Main St", "9 Oak Ave"), listener)
        val group = row.itemView.findViewById<GroupedLocationsView>(R.id.locations)
        // Three children for two venues, so one child is not a venue view; the filtered list then
        // shows that the third street from the first binding is gone.
        assertEquals(3, group.childCount)
        assertEquals(listOf("1 Main St", "9 Oak Ave"), (0 until group.childCount).map { group.getChildAt(it) }
            .filterIsInstance<BusinessInformationView>().map { it.findViewById<TextView>(R.id.streetAddress).text.toString() })
    }

    @Test
    fun groupedLocationsShowAgainAfterAnEmptyList() {
        val group = GroupedLocationsView(context)
        group.bind(emptyList(), { _, _ -> }, false, true, false)
        val info = VenuesViewHolder.mapVenueDataToLocationInfo("Corner Coffee", listOf(venue("1 Main St")), true)
        // bind returns 1 for the one venue; after the empty bind, this non-empty one must make the
        // group visible again.
        assertEquals(1, group.bind(info, { _, _ -> }, false, true, false))
        assertEquals(View.VISIBLE, group.visibility)
    }
}
