package dosh.cae.analytics

import dosh.cae.CAETestRig
import dosh.cae.analytics.log.providers.Provider
import dosh.core.Location
import dosh.core.model.DoshCardNetwork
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
        dao = AnalyticsProvidersDAO(listOf(rig.provider))
    }

    @After
    fun tearDown() = rig.close()

    private fun sent() = rig.sentEvents().map { it["body"].asJsonObject.let { body -> "${body["name"].asString} ${body["metadata"]}" } }

    @Test
    fun offersEventsAndMapOffersOncePerKey() {
        val offers = OffersAnalyticsService(dao)
        offers.onMapOfferViewed("Brand", 5f, "o-1", "percent")
        offers.onMapOfferViewed("Brand", 5f, "o-1", "percent")
        offers.interstitialFlowOutScreen()
        offers.clearMapOffersViewed()
        offers.onMapOfferViewed("Brand", 5f, "o-1", "percent")
        val viewed = "OfferViewed {\"brandName\":\"Brand\",\"cashbackAmount\":5.0,\"offerID\":\"o-1\",\"offerType\":\"percent\",\"source\":\"categoryMap\"}"
        assertEquals(listOf(viewed, "OnlineOfferInterstitialOutScreen {}", viewed), sent())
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
        assertEquals(listOf("UserDidDeLinkCard {\"cardType\":\"visa\",\"cognitoID\":\"cognito-1\"}"), sent())
    }

    @Test
    fun generalEventsLeaveTheQueryOut() {
        GeneralAnalyticsService(dao).onBrowserLaunched("https://shop.example/deal?token=secret")
        assertEquals(listOf("BrowserLaunched {\"baseUrl\":\"https://shop.example/deal\"}"), sent())
    }

    @Test
    fun locationUpdatesReachOnlyTheGivenProviders() {
        LocationAnalyticsService(AnalyticsService(dao)).onLocationUpdated(Location(1.5, 2.5), arrayOf(Provider.CAE))
        LocationAnalyticsService(AnalyticsService(dao)).onLocationUpdated(Location(3.0, 4.0), emptyArray())
        val event = rig.sentEvents().single()
        assertEquals("LocationUpdated {\"lat\":1.5,\"lon\":2.5}", "${event["body"].asJsonObject["name"].asString} ${event["body"].asJsonObject["metadata"]}")
        assertEquals("{\"lat\":1.5,\"lon\":2.5,\"accuracy\":\"full\"}", event["location"].toString())
    }
}
