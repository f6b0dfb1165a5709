/*
 * Runs the SDK's public entry point under Robolectric on a fresh application, with the setup
 * method pointing both the GraphQL base URL and the analytics server at loopback through system
 * properties before every test. The identifier, server-settings, authorize, deep-link and callback
 * tests each call initialize themselves and check what it dispatched, started or broadcast. The
 * three feed tests share a sequence: openRewards starts the feed activity from the intent that
 * showDoshRewards fired, await steps the main looper's clock 10 ms at a time until a condition
 * holds, and rows reads whatever the feed adapter currently holds.
 */
package com.solsaren.poweredby

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alneto.line.standin.AndroidKeyStoreStandIn
import com.solsaren.poweredby.deeplink.DoshDeepLink
import com.solsaren.poweredby.ui.FinishFeedBroadcastReceiver
import com.solsaren.poweredby.ui.PoweredByFeedActivity
import com.solsaren.poweredby.ui.PoweredByUiOptions
import com.solsaren.poweredby.ui.feed.FeedAdapter
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import dosh.cae.CAEProperties
import dosh.core.ApplicationId
import dosh.core.PartnerType
import dosh.core.awaitMainThread
import dosh.core.deeplink.DeepLinkAction
import dosh.core.deeplink.DoshDeepLinkManager
import dosh.core.deeplink.PoweredByDeepLinkActionParserFactory
import dosh.core.deeplink.PoweredByDeepLinkConverterFactory
import dosh.core.model.UrlAction
import dosh.core.model.feed.FeedContext
import dosh.core.redux.action.AccountSummaryAction
import dosh.core.redux.action.FeedAction
import dosh.core.redux.action.SessionAction
import dosh.core.redux.recordDispatches
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The SDK's public entry, as a host app calls it: initialize with the app's identifier, authorize,
 * open the rewards screens (against the rewards API stand-in: the filter chips, the bonus tile and
 * product offer, an offer that ends while the feed is open), hand over deep links and callbacks.
 */
@RunWith(RobolectricTestRunner::class)
class PoweredByDoshTest {
    /**
     * The Robolectric application for the current test; initialize gets it, and shadowOf(app)
     * records the activities started and broadcasts sent through it.
     */
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Runs before every test, so the key store hook and both loopback hosts are always in place;
     * serverSettingsNamingAnotherHostLeaveProduction calls it again to put the loopback values
     * back.
     */
    @Before
    fun noProductionHosts() {
        // The session store of the sign-in library keeps its key in the device key store.
        AndroidKeyStoreStandIn.install()
        // Nothing listens on the discard port: requests the SDK starts fail at once, on loopback.
        System.setProperty(PoweredByConfigurationProvider.GRAPHQL_URL_PROPERTY, "http://127.0.0.1:9/")
        System.setProperty(CAEProperties.SERVER_PROPERTY, "http://127.0.0.1:9")
    }

    @Test
    fun initializeTakesOnlyAWellFormedIdentifier() {
        // A well-formed identifier is accepted and becomes the shared instance.
        val dosh = PoweredByDosh.initialize("test-market:line-app", app)
        assertSame(dosh, PoweredByDosh.instance)

        // The sample key text is refused with the exact message asserted below.
        val refused = assertThrows(IllegalArgumentException::class.java) {
            PoweredByDosh.initialize("YOUR_DOSH_KEY", app)
        }
        assertEquals("PoweredByDosh – appIdentifier is not valid", refused.message)
        // The refused call neither clears nor replaces the instance set by the first call.
        assertSame(dosh, PoweredByDosh.instance)
    }

    /**
     * Property values naming non-loopback hosts are ignored and the built-in production URLs are
     * returned, while a loopback value is still honoured.
     */
    @Test
    fun serverSettingsNamingAnotherHostLeaveProduction() {
        // create returns a nullable id, so !! makes a refused literal fail the test here.
        val id = ApplicationId.create("test-market:line-app")!!
        System.setProperty(PoweredByConfigurationProvider.GRAPHQL_URL_PROPERTY, "http://rewards.example/")
        System.setProperty(CAEProperties.SERVER_PROPERTY, "http://analytics.example")
        // Both URLs are read while the example hosts are set, and are paired so one assertion
        // covers both.
        val urls = PoweredByConfigurationProvider.getGraphQLBaseUrl(id, PartnerType.DOSH) to
            CAEProperties(PoweredByConfigurationProvider.getCAEBaseUrl(id, PartnerType.DOSH)).baseUrl
        // Restores loopback before asserting, so a failing assertion does not leave the example
        // hosts set for later tests, and so the last check sees the loopback value.
        noProductionHosts()
        // Neither example host appears; the analytics URL ends with the application identifier.
        assertEquals("https://api.dosh.cash/consumer/prod/v1/" to "https://api.dosh.cash/cae/d67c7e7ef/appId/test-market:line-app", urls)
        // After the reset the loopback GraphQL URL comes back as set, so the override itself still
        // works.
        assertEquals("http://127.0.0.1:9/", PoweredByConfigurationProvider.getGraphQLBaseUrl(id, PartnerType.DOSH))
    }

    /**
     * Checks the order of store dispatches during authorize and that the fetcher is already
     * installed on the repository when its update is announced.
     */
    @Test
    fun authorizeSendsTheUserThenClearsTheOldSessionThenHandsOverTheFetcher() {
        val dosh = PoweredByDosh.initialize("test-market:line-app", app)
        val store = dosh.dependencies.store
        var fetcherWhenUpdated: Any? = null
        // The callback sees each dispatched action, so the fetcher is read when
        // SessionTokenFetcherUpdated is seen, not after authorize returns.
        val dispatched = store.recordDispatches { action ->
            if (action === SessionAction.SessionTokenFetcherUpdated) {
                fetcherWhenUpdated = dosh.dependencies.repository.tokenPrecondition.sessionTokenFetcher
            }
        }
        dosh.userDisplayName = "Ada"
        dosh.userProfileImage = "https://images.example/ada.png"
        val fetcher: ((String) -> Unit) -> Unit = { hand -> hand("jwt") }

        dosh.authorize(fetcher)

        // Other actions may be dispatched in between; the filter keeps only the three kinds whose
        // order is checked.
        val order = dispatched.filter {
            it is AccountSummaryAction || it === SessionAction.UserCleared || it === SessionAction.SessionTokenFetcherUpdated
        }
        // Expected order: the profile update carrying the name and image set above, then the old
        // user cleared, then the new fetcher announced.
        assertEquals(
            listOf(
                AccountSummaryAction.UserUpdateAccountSummaryAction("Ada", "https://images.example/ada.png"),
                SessionAction.UserCleared,
                SessionAction.SessionTokenFetcherUpdated
            ),
            order.take(3)
        )
        // The very same function object, so authorize installs the caller's fetcher itself.
        assertSame(fetcher, fetcherWhenUpdated)
        // After authorize the display name reads null.
        assertNull(dosh.userDisplayName)
    }

    @Test
    fun showDoshRewardsStartsTheFeedInANewTaskWithTheOptions() {
        val dosh = PoweredByDosh.initialize("test-market:line-app", app)
        val options = PoweredByUiOptions("Cash back")

        // Started from the application context rather than an activity, which is why the intent
        // needs FLAG_ACTIVITY_NEW_TASK.
        dosh.showDoshRewards(app, options)

        val started = shadowOf(app).nextStartedActivity
        assertEquals(PoweredByFeedActivity::class.java.name, started.component?.className)
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        // The options travel through the fragment factory, which must hold the same object that
        // was passed in.
        assertSame(options, dosh.dependencies.fragmentFactory.uiOptions)
    }

    /** Idles the main thread, its clock going on as the real one does, until done holds. */
    private fun await(done: () -> Boolean) = awaitMainThread(15) {
        // Each check first advances the main looper's clock by 10 ms and runs whatever became due,
        // so delayed posts fire before done is tested.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        done()
    }

    /** The rewards screens as showDoshRewards opens them against the rewards API stand-in, once the main feed shows. */
    private fun openRewards(dosh: PoweredByDosh): PoweredByFeedActivity {
        // No options are passed; the intent it fires is taken from the application shadow.
        dosh.showDoshRewards(app)
        // setup() drives the activity through create, start, resume and visible, so the feed's
        // views exist.
        val activity = Robolectric.buildActivity(PoweredByFeedActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Returns only once the adapter holds rows, so callers start from a loaded first page.
        await { rows(activity).isNotEmpty() }
        return activity
    }

    /**
     * Empty while the list is not inflated or has no FeedAdapter, so await can poll before the
     * feed view exists.
     */
    private fun rows(activity: PoweredByFeedActivity) =
        (activity.findViewById<RecyclerView>(R.id.endlessRecyclerView)?.adapter as FeedAdapter?)?.items.orEmpty()

    /** The feed's next page, as its list asks for it once scrolled to the end. */
    private fun loadNextPage() = PoweredByDosh.instance!!.dependencies.store.dispatch(FeedAction.LoadMore(DeepLinkAction.FeedNavigation.MAIN_FEED))

    /**
     * use closes the rig when the block ends, even when an assertion throws.
     */
    @Test
    fun appliedFiltersComeBackAsChipsThatRemoveThem() = PoweredByTestRig().use { rig ->
        val activity = openRewards(rig.dosh)
        // Chips are read from child 1 onward, so the bar's first child is never taken for a chip;
        // null while the bar does not exist.
        fun chips() = activity.findViewById<ViewGroup>(R.id.flexboxLayout)?.let { bar ->
            (1 until bar.childCount).map { bar.getChildAt(it).findViewById<TextView>(R.id.filterBarOptionButton) }
        }
        // null, meaning no bar yet, does not count as empty; this waits for a bar that holds no
        // chips.
        await { chips() == emptyList<TextView>() }

        // Applies one category option through the store directly, without any filter screen.
        PoweredByDosh.instance!!.dependencies.store.dispatch(
            FeedAction.ApplyFilters(listOf(FeedContext.ShowByOption("category", listOf("dining"))), DeepLinkAction.FeedNavigation.MAIN_FEED))
        // The option id dining shows as the chip label Dining.
        await { chips()?.map { it.text.toString() } == listOf("Dining") }
        // While the filter is applied, the welcome offer row is absent.
        assertFalse(rows(activity).any { it is FeedItemWrapper.WelcomeOffer })

        // Tapping the only chip removes its filter: the welcome offer returns and the bar is empty
        // again.
        chips()!!.single().performClick()
        await { rows(activity).any { it is FeedItemWrapper.WelcomeOffer } }
        assertEquals(emptyList<TextView>(), chips())
    }

    @Test
    fun theMainFeedShowsTheBonusTileAndTheProductOffer() = PoweredByTestRig().use { rig ->
        val activity = openRewards(rig.dosh)
        // The product offer and the bonus tile are looked for only after a second page is
        // requested.
        loadNextPage()
        await { rows(activity).any { it is FeedItemWrapper.HorizontalSectionContent && it.items.any { item -> item is FeedItemWrapper.SectionItem.ProductOfferActivation } } }
        // The bonus row must carry exactly two bonus items.
        assertTrue(rows(activity).any { it is FeedItemWrapper.BonusItem && it.items.size == 2 })
    }

    @Test
    fun anOfferThatEndsLeavesTheOpenFeed() = PoweredByTestRig().use { rig ->
        val activity = openRewards(rig.dosh)
        // True while the bank offer with id a4 is in the list.
        fun ending() = rows(activity).any { it is FeedItemWrapper.BankOffer && it.item.id == "a4" }
        loadNextPage()
        // First wait for a4 to appear with the next page; then, with the feed still open and the
        // clock advancing in await, wait for it to leave.
        await { ending() }
        await { !ending() }
    }

    @Test
    fun handleDeepLinkOpensTheFeedWithTheLink() {
        val dosh = PoweredByDosh.initialize("test-market:line-app", app)
        // A real Activity host, so the start is recorded on its shadow rather than on the
        // application's.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // from returns a nullable link; !! fails the test if the link is not parsed.
        val deepLink = DoshDeepLink.from("poweredbydosh://cards")!!

        dosh.handleDeepLink(host, deepLink)

        val started = shadowOf(host).nextStartedActivity
        assertEquals(PoweredByFeedActivity::class.java.name, started.component?.className)
        // The Uri extra is read with the untyped getter, deprecated since API 33, hence the
        // suppression.
        @Suppress("DEPRECATION")
        assertEquals(Uri.parse("poweredbydosh://cards"), started.getParcelableExtra<Uri>("dosh_deep_link_extra"))
    }

    @Test
    fun aSupportedCallbackLinkReachesTheHostWhichClosesTheRewards() {
        val dosh = PoweredByDosh.initialize("test-market:line-app", app)
        // Records each callback name and context the host receives.
        val triggered = mutableListOf<Pair<String, String?>>()
        // The supported name is registered in mixed case while the link carries lowercase; the
        // match ignores case, and the host receives the link's spelling.
        dosh.setSupportedCallbacks(listOf("Card_Link_Success"), object : DoshCallbackInterface {
            override fun onCallBackTrigger(name: String, context: String?): Boolean {
                triggered += name to context
                return true
            }
        })
        // Parses the two links into actions directly, without any activity.
        val parser = DoshDeepLinkManager(PoweredByDeepLinkConverterFactory(), PoweredByDeepLinkActionParserFactory(false))
        val callback = parser.parse("dosh-internal://sdk_callback?name=card_link_success&context=card-1")
        // A name that was never registered parses to NotHandled rather than SDKCallback.
        val unsupported = parser.parse("dosh-internal://sdk_callback?name=wallet_opened")

        assertTrue(callback is DeepLinkAction.SDKCallback)
        assertTrue(unsupported is DeepLinkAction.NotHandled)
        // handleDeepLink reports true for the supported callback.
        assertTrue(dosh.dependencies.deepLinkHandler.handleDeepLink(UrlAction(callback, null)))
        assertEquals(listOf("card_link_success" to "card-1"), triggered)
        // The finish action is taken from the receiver's own builder, so the test matches whatever
        // action the receiver uses.
        val finish = FinishFeedBroadcastReceiver.buildFinishIntent().action
        // The finish broadcast sent from the application shows that the rewards screens are being
        // closed.
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == finish })
    }
}
