/*
 * Declares what the content feeds read from an app state: the endpoint; the feed, location-search,
 * welcome-offer and account-summary slices; the user's last location and address; and several
 * flags. Authentication comes both as a plain Boolean and as a nullable one, so a caller can keep
 * an unknown status apart from false.
 */
package dosh.core.arch.redux.translator

import com.solsaren.network.Endpoint
import dosh.core.Location
import dosh.core.deeplink.DeepLinkAction
import dosh.core.redux.appstate.AccountSummaryAppState
import dosh.core.redux.appstate.Address
import dosh.core.redux.appstate.BaseAppState
import dosh.core.redux.appstate.FeedAppState
import dosh.core.redux.appstate.FeedEntry
import dosh.core.redux.appstate.offers.OffersLocationSearchAppState
import dosh.core.redux.appstate.offers.WelcomeOfferAppState
import java.util.LinkedHashMap

/**
 * Reads what the content feeds need from an app state.
 */
interface FeedTranslator {
    fun getEndPoint(state: BaseAppState): Endpoint

    /**
     * The nullable result means a feed-navigation link may resolve to no entry, and callers must
     * handle that case.
     */
    fun getFeedEntryByAction(state: BaseAppState, action: DeepLinkAction.FeedNavigation): FeedEntry?

    fun getAuthenticationStatus(state: BaseAppState): Boolean

    fun getNullableAuthenticationStatus(state: BaseAppState): Boolean?

    fun getAuthAwareAppState(state: BaseAppState): FeedAppState?

    fun getFeedAppState(state: BaseAppState): FeedAppState?

    fun getOffersLocationSearchAppState(state: BaseAppState): OffersLocationSearchAppState?

    fun getWelcomeOfferAppState(state: BaseAppState): WelcomeOfferAppState?

    fun getUsersLastKnowLocation(state: BaseAppState): Location?

    fun getUsersLastKnownAddress(state: BaseAppState): Address?

    fun getOffersLocked(state: BaseAppState): Boolean?

    fun getAccountSummaryAppState(state: BaseAppState): AccountSummaryAppState?

    fun isCertificatePinningEnabled(state: BaseAppState): Boolean

    fun getCardLinkRegistrationFeatureStatus(state: BaseAppState): Boolean

    /**
     * Variables are keyed by name with untyped values, and LinkedHashMap keeps them in insertion
     * order.
     */
    fun getCardLinkRegistrationFeatureVariables(state: BaseAppState): LinkedHashMap<String, Any>?

    fun getMyFavoritesFeedEntry(state: BaseAppState): FeedEntry?

    fun shouldRefreshOnFeedShow(state: BaseAppState): Boolean
}
