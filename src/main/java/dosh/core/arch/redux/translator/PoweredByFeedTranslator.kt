/*
 * Maps feed-related queries onto slices of a PoweredByAppState through as? casts. Most getters
 * yield null when the state has another type. A few answers are fixed constants that ignore the
 * state: the endpoint, the card link registration status and variables, the favorites feed entry,
 * and the refresh flag. The authentication and pinning checks fall back to true when no value is
 * found.
 */
package dosh.core.arch.redux.translator

import com.solsaren.network.Endpoint

import dosh.core.Location
import dosh.core.deeplink.DeepLinkAction
import dosh.core.redux.appstate.AccountSummaryAppState
import dosh.core.redux.appstate.Address
import dosh.core.redux.appstate.BaseAppState
import dosh.core.redux.appstate.FeedEntry
import dosh.core.redux.appstate.PoweredByAppState
import dosh.core.redux.appstate.offers.OffersLocationSearchAppState
import dosh.core.redux.appstate.offers.WelcomeOfferAppState

import java.util.LinkedHashMap

class PoweredByFeedTranslator : FeedTranslator {
    override fun getEndPoint(state: BaseAppState): Endpoint {
        return Endpoint.AUTHENTICATED
    }

    override fun getFeedEntryByAction(state: BaseAppState, action: DeepLinkAction.FeedNavigation) =
            (state as? PoweredByAppState)?.feedAppState?.getFeedEntryByAction(action)

    /**
     * Falls back to true whenever the lookup gives null, whether the state has another type or
     * isAuthenticated itself is null. For example, a non-PoweredBy state reads as authenticated
     * here.
     */
    override fun getAuthenticationStatus(state: BaseAppState) =
            (state as? PoweredByAppState)?.isAuthenticated ?: true

    /**
     * Keeps the null that getAuthenticationStatus replaces, so callers can tell an unknown status
     * from a false one.
     */
    override fun getNullableAuthenticationStatus(state: BaseAppState) =
            (state as? PoweredByAppState)?.isAuthenticated

    /**
     * Returns the same feedAppState object as getFeedAppState.
     */
    override fun getAuthAwareAppState(state: BaseAppState) = (state as? PoweredByAppState)?.feedAppState

    override fun getFeedAppState(state: BaseAppState) = (state as? PoweredByAppState)?.feedAppState

    override fun getOffersLocationSearchAppState(state: BaseAppState): OffersLocationSearchAppState? {
        return (state as? PoweredByAppState)?.offersAppState?.locationSearchAppState
    }

    override fun getWelcomeOfferAppState(state: BaseAppState): WelcomeOfferAppState? =
            (state as? PoweredByAppState)?.welcomeOfferAppState

    override fun getUsersLastKnowLocation(state: BaseAppState): Location? =
            (state as? PoweredByAppState)?.locationAppState?.usersLastKnownLocation

    override fun getUsersLastKnownAddress(state: BaseAppState): Address? {
        return (state as? PoweredByAppState)?.locationAppState?.usersLastKnownAddress
    }

    override fun getOffersLocked(state: BaseAppState) = (state as? PoweredByAppState)?.feedAppState?.offersLocked

    override fun getAccountSummaryAppState(state: BaseAppState): AccountSummaryAppState? {
        return (state as? PoweredByAppState)?.accountSummaryAppState
    }

    override fun isCertificatePinningEnabled(state: BaseAppState): Boolean {
        return (state as? PoweredByAppState)?.feedAppState?.isCertificatePinningEnabled
                ?: true // pinning is ON by default, default to 'yes' for certificate pinning when this value is not set
    }

    /**
     * Card link registration is always reported off, and the matching variables are always null.
     */
    override fun getCardLinkRegistrationFeatureStatus(state: BaseAppState): Boolean {
        return false
    }

    override fun getCardLinkRegistrationFeatureVariables(state: BaseAppState): LinkedHashMap<String, Any>? {
        return null
    }

    override fun getMyFavoritesFeedEntry(state: BaseAppState): FeedEntry? = null

    /**
     * Always asks for a refresh whenever the feed is shown, whatever the state.
     */
    override fun shouldRefreshOnFeedShow(state: BaseAppState): Boolean = true
}
