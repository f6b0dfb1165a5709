/*
 * Holds the whole store state as one data class, each field carrying one slice of app state and
 * defaulting to a fresh instance, so an empty constructor gives a complete starting state. Its
 * no-argument copy builds a new root by calling copy on most slices and passing the rest on as
 * they are.
 */
package dosh.core.redux.appstate

import dosh.core.model.MarketplaceEnvironment
import dosh.core.redux.LocationAppState
import dosh.core.redux.appstate.offers.OffersAppState
import dosh.core.redux.appstate.offers.WelcomeOfferAppState

/**
 * Most fields are var and can be swapped in place, while boostAppState and delayAppState are val,
 * so replacing those takes a new root built through copy; sessionID and marketplaceEnvironment
 * start null.
 */
data class PoweredByAppState(
    var feedAppState: FeedAppState = FeedAppState(),
    var offersAppState: OffersAppState = OffersAppState(),
    var locationAppState: LocationAppState = LocationAppState(),
    var featuresAppState: FeaturesAppState = FeaturesAppState(),
    var experimentsAppState: ExperimentsAppState = ExperimentsAppState(),
    var welcomeOfferAppState: WelcomeOfferAppState = WelcomeOfferAppState(),
    var accountSummaryAppState: AccountSummaryAppState = AccountSummaryAppState(),
    var transactionSummaryAppState: TransactionSummaryAppState = TransactionSummaryAppState(),
    var vendorAppState: VendorAppState = VendorAppState(),
    var offersInterstitialAppState: OffersInterstitialAppState = OffersInterstitialAppState(),
    var sessionID: String? = null,
    var consumerConfigurationAppState: ConsumerConfigurationAppState = ConsumerConfigurationAppState(),
    var educationAppState: EducationAppState = EducationAppState(),
    var cardVaultingAppState: CardVaultingAppState = CardVaultingAppState(),
    var favoritesMap: BrandFavoritesMap = BrandFavoritesMap(),
    var linkCardAppState: LinkCardAppState = LinkCardAppState(),
    var poweredByOffersWidgetAppState: PoweredByOffersWidgetAppState = PoweredByOffersWidgetAppState(),
    var accountsAppState: AccountsAppState = AccountsAppState(),
    var marketplaceEnvironment: MarketplaceEnvironment? = null,
    val boostAppState: BoostAppState = BoostAppState(),
    var errorAppState: ErrorAppState = ErrorAppState(),
    val delayAppState: DelayAppState = DelayAppState(),
) : BaseAppState {

    // A bare copy() call resolves to this overload rather than the generated one, since Kotlin
    // prefers a candidate that needs no default values; accountSummaryAppState,
    // transactionSummaryAppState, favoritesMap, linkCardAppState, errorAppState and delayAppState
    // are passed unchanged, so old and new roots share those objects.
    fun copy(): PoweredByAppState {
        // The 22 arguments are positional and follow the constructor's order, so a reordered
        // parameter puts values in wrong slots or breaks the build, and a new parameter left out
        // here silently falls back to its default.
        return copy(
            feedAppState.copy(),
            offersAppState.copy(),
            locationAppState.copy(),
            featuresAppState.copy(),
            experimentsAppState.copy(),
            welcomeOfferAppState.copy(),
            accountSummaryAppState,
            transactionSummaryAppState,
            vendorAppState.copy(),
            offersInterstitialAppState.copy(),
            sessionID,
            consumerConfigurationAppState.copy(),
            educationAppState.copy(),
            cardVaultingAppState.copy(),
            favoritesMap,
            linkCardAppState,
            poweredByOffersWidgetAppState.copy(),
            accountsAppState.copy(),
            marketplaceEnvironment,
            boostAppState.copy(),
            errorAppState,
            delayAppState
        )
    }

    // Always true, whatever sessionID holds.
    val isAuthenticated: Boolean
        get() = true
}
