package dosh.core.arch.redux.translator

import com.solsaren.network.Endpoint
import dosh.core.Location
import dosh.core.deeplink.DeepLinkAction
import dosh.core.model.MarketplaceEnvironment
import dosh.core.redux.appstate.BaseAppState
import dosh.core.redux.appstate.FeedEntry
import dosh.core.redux.appstate.PoweredByAppState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class PoweredByTranslatorsTest {
    private val feed = DeepLinkAction.FeedNavigation.MAIN_FEED
    private val state = PoweredByAppState(sessionID = "session", marketplaceEnvironment = MarketplaceEnvironment.SANDBOX).apply {
        feedAppState.entries[feed] = FeedEntry(feed)
        feedAppState.isCertificatePinningEnabled = false
        locationAppState.usersLastKnownLocation = Location(1.0, 2.0)
        consumerConfigurationAppState.legacyFeedTitle = "Rewards"
    }
    private val otherState = object : BaseAppState {}

    @Test
    fun translatorsReturnTheirSubStates() {
        assertSame(state.boostAppState, PoweredByBoostTranslator().getBoostAppState(state))
        assertSame(state.offersInterstitialAppState, PoweredByBrandTranslator().getOfferInterstitialsAppState(state))
        assertSame(state.delayAppState, PoweredByDelayTranslator().getSchedulerAppState(state))
        assertSame(state.educationAppState, PoweredByEducationTranslator().getEducationAppState(state))
        assertSame(state.favoritesMap, PoweredByFavoritesTranslator().getBrandFavoritesMap(state))
        assertSame(state.featuresAppState, PoweredByFeatureTranslator().getFeatureAppState(state))
        assertSame(state.offersAppState, PoweredByOffersTranslator().getOffersAppState(state))
        assertSame(state.errorAppState, PoweredByToastTranslator().getErrorAppState(state))

        val feedTranslator = PoweredByFeedTranslator()
        assertSame(state.feedAppState.entries[feed], feedTranslator.getFeedEntryByAction(state, feed))
        assertSame(state.welcomeOfferAppState, feedTranslator.getWelcomeOfferAppState(state))
        assertEquals(Location(1.0, 2.0), feedTranslator.getUsersLastKnowLocation(state))
        assertFalse(feedTranslator.isCertificatePinningEnabled(state))
        assertEquals(true, feedTranslator.getNullableAuthenticationStatus(state))

        val rootTranslator = PoweredByRootStateTranslator()
        assertEquals("session", rootTranslator.getSessionId(state))
        assertEquals("Rewards", rootTranslator.getProgramName(state))
        assertTrue(rootTranslator.isUserUsingSandboxToken(state))
        assertEquals(Endpoint.AUTHENTICATED, rootTranslator.getEndPoint(state))
    }

    @Test
    fun otherStatesGiveNoSubStateAndTheDefaults() {
        assertNull(PoweredByEducationTranslator().getEducationAppState(otherState))
        assertNull(PoweredByOffersTranslator().getOffersAppState(otherState))
        assertTrue(PoweredByFavoritesTranslator().getBrandFavoritesMap(otherState).isEmpty())
        assertTrue(PoweredByFeedTranslator().isCertificatePinningEnabled(otherState))
        assertTrue(PoweredByFeedTranslator().getAuthenticationStatus(otherState))
        assertNull(PoweredByRootStateTranslator().isAuthenticated(otherState))
        assertTrue(PoweredByRootStateTranslator().showPoweredByDoshMessage(otherState))
        assertNull(PoweredByOfferSharingTranslator().getOfferSharingAppState(state))
    }
}
