/*
 * Turns one UrlAction into a single app response: a redux dispatch to the store, a Destination
 * passed to onDestinationDetermined, a web link opened, or a host SDK callback. handleDeepLink
 * first tracks any analytics and then branches on the deep-link action's type. The isLaunch flag
 * picks the Launch destinations for account summary, offers map and cards. The result is false for
 * a null action, an unlisted action type, or a feed navigation that cannot be converted, and true
 * otherwise.
 */
package com.solsaren.poweredby.ui

import com.solsaren.poweredby.DoshCallbackInterface
import com.solsaren.poweredby.core.nav.Destination
import dosh.core.deeplink.DeepLinkAction
import dosh.core.model.CardLinkContext
import dosh.core.model.UrlAction
import dosh.core.redux.action.FeedAction
import dosh.core.redux.action.FeedActionSearchDispatcher
import dosh.core.redux.action.OffersLocationSearchAction
import dosh.core.redux.action.UrlAnalyticsAction
import dosh.core.redux.appstate.PoweredByAppState
import org.rekotlin.StoreType

/**
 * All reactions go out through the store and the three callbacks supplied by the owner.
 * doshCallbackInterface is a var, so it can be assigned after construction; while it is null,
 * SDKCallback actions are ignored.
 */
class PoweredByDeepLinkHandler(
    private val store: StoreType<PoweredByAppState>,
    internal var doshCallbackInterface: DoshCallbackInterface? = null,
    private val onActivityFinishCallback: () -> Unit,
    private val onOpenWebLinkCallback: (destination: String) -> Unit,
    private val onDestinationDetermined: (destination: Destination) -> Unit
) {
    fun handleDeepLink(
        action: UrlAction?,
        isLaunch: Boolean = false
    ): Boolean {
        // Analytics are tracked before the type check, so they are sent even when the method later
        // returns false.
        action?.analytics?.let {
            store.dispatch(UrlAnalyticsAction.Track(it))
        }
        // A null action makes deepLinkAction null, which falls through to else and returns false.
        when (val deepLinkAction = action?.deepLinkAction) {
            is DeepLinkAction.FeedNavigation.OfferSubFeed,
            is DeepLinkAction.FeedNavigation.CollectionFeed,
            is DeepLinkAction.FeedNavigation.BrandOffers,
            is DeepLinkAction.FeedNavigation.ContentFeed -> {
                (deepLinkAction as DeepLinkAction.FeedNavigation).convertToContentFeed(null)
                    ?.let { contentFeed ->
                        store.dispatch(FeedAction.NavigateToContentFeed(contentFeed))
                        // The store gets the content feed before the destination is reported; when
                        // convertToContentFeed yields null, neither happens and the method returns
                        // false.
                        onDestinationDetermined.invoke(Destination.ContentFeed(contentFeed))
                    }
                    ?: return false
            }
            is DeepLinkAction.AccountSummary -> {
                // The launch variant carries no description, while the in-app AccountSummary
                // destination takes the link's description.
                if (isLaunch) {
                    onDestinationDetermined.invoke(Destination.LaunchAccountSummary)
                } else {
                    onDestinationDetermined.invoke(Destination.AccountSummary(deepLinkAction.description))
                }
            }

            is DeepLinkAction.OfferFeed -> {
                onDestinationDetermined.invoke(Destination.OfferFeed)
            }
            is DeepLinkAction.OffersMap ->
                with(deepLinkAction) {
                    // The map parameters go to the store whether or not this is a launch, so both
                    // destinations below follow the same dispatched map state.
                    OffersLocationSearchAction.ShowOfferMapAction(
                        feedNavigation,
                        title,
                        categories,
                        venues,
                        location
                    ).let {
                        store.dispatch(it)
                    }
                    if (isLaunch) {
                        onDestinationDetermined.invoke(Destination.LaunchOffersMap(feedNavigation))
                    } else {
                        onDestinationDetermined.invoke(Destination.OffersMap(feedNavigation))
                    }
                }

            is DeepLinkAction.SDKCallback -> {
                // The activity finishes only when an interface is set and its callback returns
                // exactly true; null or false leaves it open, and the method still returns true.
                if (doshCallbackInterface?.onCallBackTrigger(deepLinkAction.name, deepLinkAction.context) == true) {
                    onActivityFinishCallback()
                }
            }

            is DeepLinkAction.WebLink -> {
                onOpenWebLinkCallback.invoke(deepLinkAction.rawAction)
            }
            is DeepLinkAction.EducationalAlert -> {
                onDestinationDetermined.invoke(Destination.EducationalAlert(deepLinkAction.id))
            }
            is DeepLinkAction.Cards -> {
                if (isLaunch) {
                    onDestinationDetermined.invoke(Destination.LaunchCards)
                } else {
                    onDestinationDetermined.invoke(Destination.Cards)
                }
            }
            is DeepLinkAction.LinkCards -> {
                onDestinationDetermined.invoke(Destination.CardLink(CardLinkContext.NORMAL))
            }
            is DeepLinkAction.OffersSearch -> {
                // Search is handled only through store dispatches and reports no destination; the
                // last known location is read from state at the moment of the call.
                val lastKnownLocation = store.state.locationAppState.usersLastKnownLocation
                val feedActionSearchDispatcher = FeedActionSearchDispatcher(deepLinkAction.feedNavigation)
                feedActionSearchDispatcher.dispatchFeedAction(deepLinkAction, { store.dispatch(it) }, lastKnownLocation)
            }
            is DeepLinkAction.SearchEdit -> {
                onDestinationDetermined.invoke(Destination.SearchEdit(deepLinkAction))
            }
            is DeepLinkAction.OfferInterstitials -> {
                onDestinationDetermined.invoke(Destination.OfferInterstitials)
            }
            is DeepLinkAction.WelcomeOffer -> {
                onDestinationDetermined.invoke(Destination.WelcomeOffer)
            }
            is DeepLinkAction.NoOp -> {
                // No op.
            }
            else -> return false
        }

        // Every listed branch reaches this point, including NoOp and SDK callbacks that did not
        // finish the activity.
        return true
    }
}
