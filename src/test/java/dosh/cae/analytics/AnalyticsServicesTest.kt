/*
 * Builds each analytics service on a DAO holding the rig's CAEProvider, calls one or two of its
 * tracking methods, and compares what the rig's server received. The sent helper flushes through
 * the rig and reduces each event to its name and metadata JSON. Tests that check the event type,
 * variants, error body or location read the raw events instead.
 */
package dosh.cae.analytics

import com.amazonaws.AmazonServiceException
import dosh.cae.CAEAnalyticsService
import dosh.cae.CAETestRig
import dosh.cae.analytics.log.providers.Provider
import dosh.core.Location
import dosh.core.SectionContentItem
import dosh.core.model.DoshCardNetwork
import dosh.core.model.Experiment
import dosh.core.model.Experiments
import dosh.core.model.feed.Analytic
import dosh.core.model.feed.Bonus
import dosh.core.model.feed.BonusMetadata
import dosh.core.model.feed.ContentFeedItemBonusState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Each service family, built on an AnalyticsProvidersDAO holding the real CAEProvider: the events
 * the analytics endpoint receives, as "name metadata".
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsServicesTest {
    private lateinit var rig: CAETestRig
    private lateinit var dao: AnalyticsProvidersDAO

    @Before
    fun setUp() {
        rig = CAETestRig()
        // The DAO's only provider is the CAE one, so every event a service emits goes through it.
        dao = AnalyticsProvidersDAO(listOf(rig.provider))
    }

    @After
    fun tearDown() = rig.close()

    /**
     * Both parts come from the event body, and the metadata prints as its JSON text.
     */
    private fun sent() = rig.sentEvents().map { it["body"].asJsonObject.let { body -> "${body["name"].asString} ${body["metadata"]}" } }

    @Test
    fun caeEventsErrorsAndLifecycle() {
        val cae = CAEAnalyticsService(rig.provider)
        cae.trackUserExperimentsDetermined(Experiments(mapOf("e" to Experiment("e", "b"))))
        val denied = AmazonServiceException("denied").apply { errorCode = "NotAuthorized" }
        // The code becomes "cognito_Unknown" with critical severity. The exception's own error
        // code appears only inside errorInfo.
        cae.trackCognitoError(denied)
        cae.trackSDKDismiss("offers")

        val (experiments, error, dismiss) = rig.sentEvents()
        assertEquals("UserExperimentsDetermined", experiments["body"].asJsonObject["name"].asString)
        assertEquals("[{\"name\":\"e\",\"variant\":\"b\"}]", experiments["variants"].toString())
        val errorBody = error["body"].asJsonObject
        assertEquals("ERROR cognito_Unknown critical", "${error["type"].asString} ${errorBody["code"].asString} ${errorBody["severity"].asString}")
        // isRetryable and the message are read from the exception itself, so the expectation
        // follows whatever AmazonServiceException reports.
        assertEquals("{\"isRetryable\":${denied.isRetryable},\"error\":{\"message\":\"${denied.message}\",\"code\":\"NotAuthorized\"}}",
            errorBody["metadata"].asJsonObject["errorInfo"].toString())
        // A dismiss is a LIFECYCLE event whose body holds the state and the experience instead of
        // a name and metadata.
        assertEquals("LIFECYCLE {\"state\":\"SDK_DISMISS\",\"metadata\":{\"experience\":\"offers\"}}", "${dismiss["type"].asString} ${dismiss["body"]}")
    }

    @Test
    fun offersEventsAndMapOffersOncePerKey() {
        val offers = OffersAnalyticsService(dao)
        offers.onMapOfferViewed("Brand", 5f, "o-1", "percent")
        // A second view of the same offer is ignored until clearMapOffersViewed empties the
        // record. The third call is then sent, for two viewed events in all.
        offers.onMapOfferViewed("Brand", 5f, "o-1", "percent")
        offers.interstitialFlowOutScreen()
        offers.clearMapOffersViewed()
        offers.onMapOfferViewed("Brand", 5f, "o-1", "percent")
        // The 5f amount prints as 5.0, and the service adds the categoryMap source itself.
        val viewed = "OfferViewed {\"brandName\":\"Brand\",\"cashbackAmount\":5.0,\"offerID\":\"o-1\",\"offerType\":\"percent\",\"source\":\"categoryMap\"}"
        assertEquals(listOf(viewed, "OnlineOfferInterstitialOutScreen {}", viewed), sent())
    }

    @Test
    fun feedEvents() {
        val feed = FeedAnalyticsService(dao)
        // 30 ends up as timeLeftToRedeem, beside the given analytics pair.
        feed.trackDailyOfferRevealed(30, listOf(Analytic("offerId", "o-1")))
        val bonus = Bonus.ContentFeedItemBonusAwardTransact(BonusMetadata(ContentFeedItemBonusState.LOCKED, "Title", null, null))
        // The LOCKED state is reported in lower case as the visual state.
        feed.trackBonusItemTapped(SectionContentItem.ContentFeedItemBonus("b-1", bonus))
        assertEquals(listOf(
            "DailyOfferRevealed {\"offerId\":\"o-1\",\"timeLeftToRedeem\":30}",
            "ActEarnBonusDetailsTapped {\"bonusId\":\"b-1\",\"visualState\":\"locked\"}"
        ), sent())
    }

    @Test
    fun stateScreens() {
        StateAnalyticsService(dao).trackWallet()
        assertEquals(listOf("Wallet Screen {}"), sent())
    }

    @Test
    fun cardLinkingEvents() {
        CardLinkingAnalyticsService(dao).trackCardLinkAppForm(didAdd = true, failedAttempts = 2)
        assertEquals(listOf("Credit Card Linked {\"didAdd\":true,\"failedAttempts\":2}"), sent())
    }

    @Test
    fun accountsEvents() {
        AccountsAnalyticsService(dao).trackCardDelinked("cognito-1", DoshCardNetwork.VISA)
        // VISA is reported in lower case as the card type.
        assertEquals(listOf("UserDidDeLinkCard {\"cardType\":\"visa\",\"cognitoID\":\"cognito-1\"}"), sent())
    }

    @Test
    fun generalEventsLeaveTheQueryOut() {
        GeneralAnalyticsService(dao).onBrowserLaunched("https://shop.example/deal?token=secret")
        // Only the scheme, host and path reach the event. The query string is left out.
        assertEquals(listOf("BrowserLaunched {\"baseUrl\":\"https://shop.example/deal\"}"), sent())
    }

    @Test
    fun locationUpdatesReachOnlyTheGivenProviders() {
        LocationAnalyticsService(AnalyticsService(dao)).onLocationUpdated(Location(1.5, 2.5), arrayOf(Provider.CAE))
        // An empty provider array sends nothing, so only the first update arrives.
        LocationAnalyticsService(AnalyticsService(dao)).onLocationUpdated(Location(3.0, 4.0), emptyArray())
        val event = rig.sentEvents().single()
        assertEquals("LocationUpdated {\"lat\":1.5,\"lon\":2.5}", "${event["body"].asJsonObject["name"].asString} ${event["body"].asJsonObject["metadata"]}")
        // The event's location field carries lat, lon and full accuracy, while its metadata holds
        // only lat and lon.
        assertEquals("{\"lat\":1.5,\"lon\":2.5,\"accuracy\":\"full\"}", event["location"].toString())
    }
}
