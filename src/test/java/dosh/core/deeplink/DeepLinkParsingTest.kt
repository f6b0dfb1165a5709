/*
 * Runs a table of links through the deep link manager and checks the DeepLinkAction each one
 * becomes. The manager is wired with the same converter and parser factories the SDK uses. Each
 * case maps a link to a builder that receives the link itself, because most actions carry their
 * source string. The supported-callback list is a global on SupportedCallbacksManager, so it is
 * reset after every test to keep the callback case from leaking into others.
 */
package dosh.core.deeplink

import android.util.Base64
import dosh.core.Location
import dosh.core.SupportedCallbacksManager
import dosh.core.deeplink.DeepLinkAction.FeedNavigation
import dosh.core.model.Image
import dosh.core.model.brand.OfferInterstitials
import dosh.core.model.feed.Analytic
import dosh.core.model.feed.ContentFeedScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeepLinkParsingTest {

    // Built as PoweredByDependencyProvider builds it.
    private fun manager(isCardVaultingEnabled: Boolean) =
        DoshDeepLinkManager(PoweredByDeepLinkConverterFactory(), PoweredByDeepLinkActionParserFactory(isCardVaultingEnabled))

    /**
     * Runs after each test because the last test registers "done"; without the reset, a later test
     * would treat that callback as supported.
     */
    @After
    fun clearCallbacks() {
        SupportedCallbacksManager.supportedCallbacks = emptyList()
    }

    @Test
    fun eachKnownHostBecomesItsAction() {
        val interstitial = """{"analytics":[{"key":"k","value":"v"}],"logo":"L","url":"dosh://cards",
            "in":{"title":"I","termsPrefix":"p","termsAndConditions":"t","buttonTitle":"b"},
            "out":{"title":"O","stepsPrefix":"p","stepsSuffix":"s","steps":["1"],"buttonTitle":"b"}}"""
        // URL-safe, unwrapped Base64 keeps the encoded payload free of '+', '/' and line breaks,
        // so it travels as a single query value.
        val data = Base64.encodeToString(interstitial.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)
        val interstitialLink = "dosh://offer_interstitials?data=$data"
        val cases = mapOf<String, (String) -> DeepLinkAction>(
            "poweredbydosh://brand?id=1&name=N&lat=1&lon=2" to { FeedNavigation.BrandOffers(it, "1", "N", null, null, Location(1.0, 2.0)) },
            "dosh://offers" to { DeepLinkAction.Offers(it) },
            "dosh://offer_feed" to { DeepLinkAction.OfferFeed(it) },
            "dosh://offer_subfeed?id=s&name=Sub" to { FeedNavigation.OfferSubFeed("s", "Sub", it) },
            "dosh://offer_map?title=M&categories=a,b" to { DeepLinkAction.OffersMap(it, "M", listOf("a", "b"), null, null, FeedNavigation.MAIN_FEED) },
            "dosh://search?term=t" to { DeepLinkAction.OffersSearch(DeepLinkAction.OffersSearch.Data("t", null, null, null), FeedNavigation.MAIN_FEED, it) },
            "https://shop.example/x" to { DeepLinkAction.WebLink(it) },
            "dosh://offer_collection?id=c&image=https://i/1.png" to { FeedNavigation.CollectionFeed("c", null, null, Image("https://i/1.png", Image.ScalingMode.UNKNOWN), it) },
            "dosh://account_summary?detail=A+B" to { DeepLinkAction.AccountSummary(it, "A B") },
            "dosh://no_op" to { DeepLinkAction.NoOp(it) },
            "dosh://educational_alert?id=b" to { DeepLinkAction.EducationalAlert(it, "b") },
            "dosh://cards" to { DeepLinkAction.Cards(it) },
            "dosh://feed_screen?id=x&title=T&style=logo&logo=https://i/l.png" to {
                // With style=logo the header becomes a Logo whose image is scaled to FIT. The
                // brand and collection images instead carry UNKNOWN scaling.
                FeedNavigation.ContentFeed(it, "x", ContentFeedScreen.Header.Logo("T", null, null, Image("https://i/l.png", scalingMode = Image.ScalingMode.FIT), null))
            },
            interstitialLink to {
                DeepLinkAction.OfferInterstitials(
                    it, listOf(Analytic("k", "v")), "L",
                    OfferInterstitials(OfferInterstitials.In("I", "p", "t", "b"), OfferInterstitials.Out("O", "p", "s", listOf("1"), "b")),
                    DeepLinkAction.Cards("dosh://cards")
                )
            },
            "dosh://search_edit?termPlaceholder=P&locationEnabled=true" to { DeepLinkAction.SearchEdit(it, "P", true, null, FeedNavigation.MAIN_FEED) },
            "poweredbydosh://reward_feed" to { DeepLinkAction.OfferFeed(it) },
            "poweredbydosh://settings" to { FeedNavigation.SDKSettings },
            "poweredbydosh://welcome_offer?title=Welcome&subtitle=Pick+one&button=Choose" to { DeepLinkAction.WelcomeOffer(it, "Welcome", "Pick one", "Choose") },
            "poweredbydosh://link_card" to { DeepLinkAction.LinkCards(it) },
            "https://company.onelink.example/x?af_dp=dosh%3A%2F%2Fcards" to { DeepLinkAction.Cards("dosh://cards") },
        )
        val manager = manager(isCardVaultingEnabled = true)
        // The link doubles as the assertion message, so a failure names its case. All cases share
        // one manager built with card vaulting on.
        cases.forEach { (link, expected) -> assertEquals(link, expected(link), manager.parse(link)) }
    }

    @Test
    fun aLocationThatIsNoNumberIsLeftOut() {
        // lat does not parse as a number, so the whole location is null even though lon would
        // parse.
        val brand = "poweredbydosh://brand?id=1&name=N&lat=abc&lon=2"
        assertEquals(FeedNavigation.BrandOffers(brand, "1", "N", null, null, null), manager(true).parse(brand))
    }

    @Test
    fun unknownForeignAndUnsupportedLinksAreNotHandled() {
        // The name is "Done" while the registered entry is "done". The match below succeeds
        // despite the difference in case.
        val callback = "dosh-internal://sdk_callback?name=Done&context=c"
        // These are an unknown scheme, an inline scheme, an unknown host, a brand link without an
        // id, an interstitial whose data does not yield one, and a callback that is not registered
        // yet.
        val notHandled = listOf(
            "myapp://brand?id=1", "dosh-inline://terms", "dosh://nowhere", "dosh://brand?name=N",
            "dosh://offer_interstitials?data=bm90IGpzb24=", callback
        )
        notHandled.forEach { assertEquals(it, DeepLinkAction.NotHandled(it), manager(true).parse(it)) }
        // With card vaulting off, the same link_card link that parses into LinkCards in the table
        // is refused.
        assertEquals(DeepLinkAction.NotHandled("poweredbydosh://link_card"), manager(false).parse("poweredbydosh://link_card"))

        // Only after its name is registered does the callback link parse into an SDKCallback.
        SupportedCallbacksManager.supportedCallbacks = listOf("done")
        assertEquals(DeepLinkAction.SDKCallback("Done", "c", callback), manager(true).parse(callback))
    }
}
