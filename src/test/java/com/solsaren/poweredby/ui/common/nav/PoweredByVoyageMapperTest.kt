/*
 * Each sail builds a new NavController on the real navigation graph, opened on the main feed, with
 * a navigator that only keeps the back stack. It then hands one destination to Voyage and reads
 * the current and previous back stack entries. Deep-link destinations go through
 * PoweredByDeepLinkHandler, whose destination callback feeds back into Voyage, so the link's
 * target is reached in a second sail. Web links are collected in a list instead. Destinations the
 * mapper has no directions for are logged and leave the feed in place.
 */
package com.solsaren.poweredby.ui.common.nav

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import com.solsaren.poweredby.R
import com.solsaren.poweredby.core.nav.Destination
import com.solsaren.poweredby.core.nav.Voyage
import com.solsaren.poweredby.core.nav.VoyageAnalyticsLogger
import com.solsaren.poweredby.core.nav.VoyageMap
import com.solsaren.poweredby.ui.PoweredByDeepLinkHandler
import com.solsaren.poweredby.ui.common.modals.ErrorAlertData
import com.solsaren.poweredby.ui.feed.contentfeed.ContentFeedFragmentArgs
import dosh.core.deeplink.DeepLinkAction
import dosh.core.model.CardLinkContext
import dosh.core.model.UrlAction
import dosh.core.redux.PoweredByAppReducer
import dosh.core.redux.PoweredByReduxBuilder
import dosh.core.redux.appstate.PoweredByAppState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Voyage with the SDK's mapper on the real navigation graph: each destination opens its screen
 * with its arguments; deep links go through the deep-link handler and sail on.
 */
@RunWith(RobolectricTestRunner::class)
class PoweredByVoyageMapperTest {
    /**
     * The feed link the graph starts with; a copy of it with another id serves as the content feed
     * argument.
     */
    private val mainFeed = DeepLinkAction.FeedNavigation.MAIN_FEED
    /**
     * Messages of every DirectionsNotFound that Voyage logs; each unmapped destination adds one.
     */
    private val notFound = mutableListOf<String>()
    /**
     * Links the handler passes to its web-link callback.
     */
    private val webLinks = mutableListOf<String>()
    /**
     * Rebuilt by every sail, so each sail starts from a fresh back stack.
     */
    private lateinit var controller: NavController
    private lateinit var voyage: Voyage

    /** Takes the place of the fragment and dialog navigators: keeps the back stack, creates no fragments. */
    @Navigator.Name("fragment")
    private class ScreenNavigator : Navigator<FragmentNavigator.Destination>() {
        /**
         * Creates fragment-type destinations, so the graph's fragment and dialog entries both
         * inflate against this navigator.
         */
        override fun createDestination() = FragmentNavigator.Destination(this)
        /**
         * Returns the destination as navigated, so NavController pushes it onto the back stack
         * with no fragment transaction.
         */
        override fun navigate(
            destination: FragmentNavigator.Destination,
            args: Bundle?,
            navOptions: NavOptions?,
            navigatorExtras: Extras?
        ) = destination
        /**
         * Popping always succeeds, so the pop-up options in the graph's actions take effect on the
         * back stack.
         */
        override fun popBackStack() = true
    }

    /** Opens the graph on the main feed, as the nav host does, with the SDK's handler wired to Voyage. */
    private fun onTheFeed() {
        controller = NavController(RuntimeEnvironment.getApplication())
        // Registered under the name fragment from its annotation, replacing the default fragment
        // navigator.
        controller.navigatorProvider.addNavigator(ScreenNavigator())
        // Also registered under dialog, so dialog destinations land on the same back stack.
        controller.navigatorProvider.addNavigator("dialog", ScreenNavigator())
        // The start arguments carry the main feed, built the way the feed screen's args expect.
        controller.setGraph(R.navigation.powered_by_nav_graph, ContentFeedFragmentArgs.Builder(mainFeed).build().toBundle())
        val store = PoweredByReduxBuilder.build(PoweredByAppReducer(), PoweredByAppState(), emptyList())
        // onDestinationDetermined calls back into voyage, which is assigned just below. The lambda
        // reads it only when a link is handled, which happens after the assignment.
        val handler = PoweredByDeepLinkHandler(
            store,
            onActivityFinishCallback = {},
            onOpenWebLinkCallback = { webLinks += it },
            onDestinationDetermined = { voyage.setSailTo(it) }
        )
        voyage = Voyage(controller, PoweredByVoyageMapper(handler), object : VoyageAnalyticsLogger {
            override fun log(directions: VoyageMap.DirectionsNotFound) {
                notFound += directions.message
            }
        })
    }

    /**
     * Starts from a fresh feed on every call, so results never depend on an earlier sail.
     */
    private fun sail(destination: Destination): Bundle {
        onTheFeed()
        voyage.setSailTo(destination)
        // Arguments of the entry now on top, or an empty Bundle when that entry has none.
        return controller.currentBackStackEntry!!.arguments ?: Bundle()
    }

    private fun current() = controller.currentDestination!!.id
    /**
     * Null when no screen lies below the current one, which is how the tests tell a screen that
     * replaced the feed.
     */
    private fun below() = controller.previousBackStackEntry?.destination?.id

    @Test
    fun eachDestinationOpensItsScreenWithItsArguments() {
        // AccountSummary is pushed above the feed, with its detail text as the argument.
        assertEquals("Pending", sail(Destination.AccountSummary("Pending")).getString("accountSummaryHeaderDetail"))
        assertEquals(R.id.accountSummaryFragment, current())
        assertEquals(R.id.poweredByFeedFragment, below())

        // LaunchAccountSummary opens the same screen with nothing below it.
        sail(Destination.LaunchAccountSummary)
        assertEquals(R.id.accountSummaryFragment, current())
        assertNull(below())

        // The content feed receives exactly the link it was given, not the main feed.
        val contentFeed = mainFeed.copy(id = "dining")
        assertEquals(contentFeed, sail(Destination.ContentFeed(contentFeed)).getParcelable<DeepLinkAction>("deepLink"))
        assertEquals(R.id.contentFeedFragment, current())

        assertEquals("how-it-works", sail(Destination.EducationalAlert("how-it-works")).getString("alertId"))
        assertEquals(R.id.educationalAlertDialogFragment, current())

        assertEquals(CardLinkContext.NORMAL, sail(Destination.CardLink(CardLinkContext.NORMAL)).get("cardLinkContext"))
        assertEquals(R.id.linkCardFragment, current())

        // Search records the container it was launched from, here the feed, and prefills the
        // search term.
        val search = sail(Destination.OffersSearch("pizza", mainFeed))
        assertEquals(R.id.searchCriteriaFeedFragment, current())
        assertEquals(R.id.poweredByFeedFragment, search.getInt("containerId"))
        assertEquals("pizza", search.getString("prefillSearchTerm"))

        val error = ErrorAlertData(title = "No connection")
        assertEquals(error, sail(Destination.ErrorModal(error)).getParcelable<ErrorAlertData>("errorAlertData"))
        assertEquals(R.id.errorModalFragment, current())

        sail(Destination.Cards)
        assertEquals(R.id.poweredByCardsFragment, current())

        // Every destination so far had directions, so nothing has been logged yet.
        assertTrue(notFound.isEmpty())
        // Wallet has no directions on this graph, so the feed stays current and one not-found
        // message is logged.
        sail(Destination.Wallet)
        assertEquals(R.id.poweredByFeedFragment, current())
        assertEquals(1, notFound.size)
    }

    @Test
    fun deepLinksReachTheirScreensThroughTheHandler() {
        // The handler picks the cards screen and calls back into Voyage, so the screen opens above
        // the feed.
        sail(Destination.DeepLink(UrlAction(DeepLinkAction.Cards("poweredbydosh://cards"), null)))
        assertEquals(R.id.poweredByCardsFragment, current())
        assertEquals(R.id.poweredByFeedFragment, below())

        // A link the SDK was opened with takes the place of the feed.
        sail(Destination.DeepLink(UrlAction(DeepLinkAction.Cards("poweredbydosh://cards"), null), isLaunch = true))
        assertEquals(R.id.poweredByCardsFragment, current())
        assertNull(below())

        val map = DeepLinkAction.OffersMap("poweredbydosh://offer_map", "Nearby", null, null, null, mainFeed)
        // An offers map opened at launch takes the link's feed navigation as its own argument and
        // replaces the feed.
        assertEquals(mainFeed, sail(Destination.DeepLink(UrlAction(map, null), isLaunch = true)).getParcelable<DeepLinkAction>("feedNavigationDeepLink"))
        assertEquals(R.id.poweredByOffersMapFragment, current())
        assertNull(below())

        // The settings link lands on the content feed, again with nothing below it.
        sail(Destination.DeepLink(UrlAction(DeepLinkAction.FeedNavigation.SDKSettings, null), isLaunch = true))
        assertEquals(R.id.contentFeedFragment, current())
        assertNull(below())

        // A web link opens no screen; the handler passes its address to the web-link callback
        // instead.
        sail(Destination.DeepLink(UrlAction(DeepLinkAction.WebLink("https://help.example/faq"), null)))
        assertEquals(R.id.poweredByFeedFragment, current())
        assertEquals(listOf("https://help.example/faq"), webLinks)

        // Two sails on one controller: the account summary is pushed first, and after the offer
        // feed link the feed is the current screen again.
        voyage.setSailTo(Destination.AccountSummary())
        voyage.setSailTo(Destination.DeepLink(UrlAction(DeepLinkAction.OfferFeed("poweredbydosh://offers"), null)))
        assertEquals(R.id.poweredByFeedFragment, current())
    }
}
