/*
 * Turns navigation `Destination` requests into `VoyageMap` results for the SDK's navigation graph.
 * `checkForCommonDestination` resolves destinations that do not depend on the current screen. Each
 * result is one of four things: a graph destination id with a Safe Args bundle and a transition
 * animation, a generated Directions action, a `DeepLinkHandled` result when the deep link handler
 * accepts the link, or whatever the base `VoyageMapper` returns for anything left over.
 * `buildAvailableMaps` registers one resolver lambda per current fragment id for destinations
 * reachable only from that screen, and each lambda falls back to `DirectionsNotFound` with a
 * message. Both methods share the optional `deepLinkHandler`, and when it is null no deep link
 * they route to it is ever reported as handled.
 */
package com.solsaren.poweredby.ui.common.nav

import com.solsaren.poweredby.PoweredByDosh
import com.solsaren.poweredby.R
import com.solsaren.poweredby.core.nav.Destination
import com.solsaren.poweredby.core.nav.VoyageMap
import com.solsaren.poweredby.core.nav.VoyageMapper
import com.solsaren.poweredby.ui.AccountActivityFragmentDirections
import com.solsaren.poweredby.ui.PoweredByDeepLinkHandler
import com.solsaren.poweredby.ui.alerts.DoshAlertModalFragmentArgs
import com.solsaren.poweredby.ui.alerts.DoshAlertModalFragmentDirections
import com.solsaren.poweredby.ui.brand.restrictions.OfferRestrictionsModalFragmentArgs
import com.solsaren.poweredby.ui.cardlinking.LinkCardFragmentArgs
import com.solsaren.poweredby.ui.cardlinking.LinkCardFragmentDirections
import com.solsaren.poweredby.ui.cardlinking.LinkCardSuccessFragmentDirections
import com.solsaren.poweredby.ui.common.modals.ErrorAlertData
import com.solsaren.poweredby.ui.common.modals.ErrorModalFragment
import com.solsaren.poweredby.ui.feed.contentfeed.ContentFeedFragmentArgs
import com.solsaren.poweredby.ui.feed.contentfeed.PoweredByContentFeedFragmentDirections
import com.solsaren.poweredby.ui.feed.filter.FeedFilterModalFragmentArgs
import com.solsaren.poweredby.ui.feed.search.SearchCriteriaFeedFragmentArgs
import com.solsaren.poweredby.ui.offers.map.OffersMapFragmentArgs
import com.solsaren.poweredby.ui.onboarding.education.EducationalAlertDialogFragmentArgs
import dosh.core.DoshAnimation
import dosh.core.deeplink.DeepLinkAction

/**
 * The default handler comes from the SDK singleton's dependencies through safe calls, so it is
 * null when `PoweredByDosh.instance` or its `dependencies` is null; a caller can pass its own
 * handler, or null, instead.
 */
class PoweredByVoyageMapper(
    private val deepLinkHandler: PoweredByDeepLinkHandler? =
        PoweredByDosh.instance?.dependencies?.deepLinkHandler,
) : VoyageMapper() {
    /**
     * Each branch picks a graph id, builds the argument bundle with the generated
     * `Args.Builder(...).build().toBundle()` chain, and sets an animation where the screen needs
     * one; unmatched destinations go to the base class.
     */
    override fun checkForCommonDestination(destination: Destination): VoyageMap =
        when (destination) {
            is Destination.ErrorModal ->
                VoyageMap.DestinationIdFound(
                    R.id.dosh_nav_graph_error_modal,
                    ErrorModalFragment.getArguments(destination.errorAlertData as ErrorAlertData),
                    transitionAnimation = DoshAnimation.TRANSFER,
                )

            is Destination.AlertModal ->
                VoyageMap.DestinationIdFound(
                    R.id.dosh_nav_graph_alert_modal,
                    DoshAlertModalFragmentArgs
                        .Builder(destination.alertModalData)
                        .build()
                        .toBundle(),
                    transitionAnimation = DoshAnimation.TRANSFER,
                )


            is Destination.WelcomeOffer -> VoyageMap.DestinationIdFound(
                R.id.welcomeOfferModalFragment,
                transitionAnimation = DoshAnimation.TRANSFER,
            )

            is Destination.OfferRestrictions -> VoyageMap.DestinationIdFound(
                R.id.dosh_nav_graph_offer_restriction_modal,
                OfferRestrictionsModalFragmentArgs.Builder(
                    destination.inlineOffer
                ).build().toBundle(),
            )

            is Destination.ContentFeed -> VoyageMap.DestinationIdFound(
                R.id.dosh_nav_graph_content_feed,
                ContentFeedFragmentArgs.Builder(
                    destination.action
                ).build().toBundle(),
                transitionAnimation = DoshAnimation.SLIDE_IN_RIGHT_OUT_LEFT
            )

            is Destination.EducationalAlert -> VoyageMap.DestinationIdFound(
                R.id.dosh_nav_graph_educational_alert,
                EducationalAlertDialogFragmentArgs.Builder(
                    destination.alertId
                ).build().toBundle(),
                transitionAnimation = DoshAnimation.FADE
            )

            is Destination.CardLink -> {
                // When adding another card, the mapper navigates with the success screen's
                // generated action instead of by id, so no argument bundle or animation is set
                // here.
                if (destination.isAddAnotherCard) {
                    VoyageMap.DirectionsFound(LinkCardSuccessFragmentDirections.actionLinkCardSuccessToCardLinkFragment())
                } else {
                    // A first card link opens the card link modal by id, with `linkContext` as its
                    // only argument, fading in.
                    VoyageMap.DestinationIdFound(
                        R.id.dosh_nav_graph_card_link_modal,
                        LinkCardFragmentArgs.Builder(
                            destination.linkContext
                        ).build().toBundle(),
                        transitionAnimation = DoshAnimation.FADE,
                    )
                }
            }

            is Destination.DeepLink -> {
                // Only these five action types are offered to the handler first; a null action or
                // null `deepLinkAction` fails every `is` check and lands in the else branch below.
                if (destination.action?.deepLinkAction is DeepLinkAction.WebLink ||
                    destination.action?.deepLinkAction is DeepLinkAction.OfferInterstitials ||
                    destination.action?.deepLinkAction is DeepLinkAction.FeedNavigation.ContentFeed ||
                    destination.action?.deepLinkAction is DeepLinkAction.LinkCards ||
                    destination.action?.deepLinkAction is DeepLinkAction.EducationalAlert
                ) {
                    // The comparison with `== true` turns a null handler into false, and only the
                    // action is passed here, without `isLaunch`.
                    if (deepLinkHandler?.handleDeepLink(destination.action) == true) {
                        // The handler accepted the link, so the mapper reports it as handled and
                        // no screen is chosen here.
                        VoyageMap.DeepLinkHandled(destination.action)
                    } else {
                        // If there is no handler or it declines the link, the base mapper's common
                        // handling decides the result.
                        super.checkForCommonDestination(destination)
                    }
                } else {
                    // These four feed subtypes are rewritten with `convertToContentFeed(null)` and
                    // opened on the content feed destination, which carries `isLaunch` as
                    // `isLaunchDestination`. The `return` inside `let` leaves the whole method, so
                    // the base call below runs only when the cast or the conversion yields null.
                    if (destination.action?.deepLinkAction is DeepLinkAction.FeedNavigation.BrandOffers ||
                        destination.action?.deepLinkAction is DeepLinkAction.FeedNavigation.OfferSubFeed ||
                        destination.action?.deepLinkAction is DeepLinkAction.FeedNavigation.SDKSettings ||
                        destination.action?.deepLinkAction is DeepLinkAction.FeedNavigation.CollectionFeed
                    ) {
                        // These feed links are shown as a content feed
                        (destination.action?.deepLinkAction as? DeepLinkAction.FeedNavigation)
                            ?.convertToContentFeed(null)?.let { action ->
                                return VoyageMap.DestinationIdFound(
                                    R.id.dosh_nav_graph_content_feed,
                                    ContentFeedFragmentArgs.Builder(
                                        action
                                    ).build().toBundle(),
                                    isLaunchDestination = destination.isLaunch,
                                    transitionAnimation = DoshAnimation.SLIDE_IN_RIGHT_OUT_LEFT,
                                )
                            }
                    }
                    // This call is also reached for every other deep link type and for deep links
                    // whose action or `deepLinkAction` is null.
                    super.checkForCommonDestination(destination)
                }
            }
            is Destination.OfferInterstitials -> VoyageMap.DestinationIdFound(
                R.id.dosh_nav_graph_brand_interstitial,
                transitionAnimation = DoshAnimation.SLIDE_IN_RIGHT_OUT_LEFT
            )
            is Destination.OffersMap -> VoyageMap.DestinationIdFound(
                R.id.poweredByOffersMapFragment,
                OffersMapFragmentArgs.Builder(
                    destination.feedDeepLinkAction
                ).build().toBundle(),
                transitionAnimation = DoshAnimation.SLIDE_IN_RIGHT_OUT_LEFT
            )
            is Destination.OffersSearch -> VoyageMap.DestinationIdFound(
                R.id.dosh_nav_graph_search_criteria_fragment,
                SearchCriteriaFeedFragmentArgs.Builder(
                    R.id.poweredByFeedFragment,
                    destination.searchTerm,
                    null,
                    destination.feedDeepLinkAction,
                ).build().toBundle(),
            )
            is Destination.SearchEdit -> VoyageMap.DestinationIdFound(
                R.id.dosh_nav_graph_search_criteria_fragment,
                SearchCriteriaFeedFragmentArgs.Builder(
                    R.id.poweredByFeedFragment,
                    null,
                    destination.deepLinkAction,
                    destination.deepLinkAction.feedNavigation,
                ).build().toBundle(),
            )
            is Destination.FeedFilter ->
                VoyageMap.DestinationIdFound(
                    R.id.dosh_nav_graph_feed_filter_modal,
                    FeedFilterModalFragmentArgs.Builder(
                        destination.filters.toTypedArray(),
                        destination.feedDeepLinkAction,
                    ).build().toBundle(),
                    transitionAnimation = DoshAnimation.TRANSFER,
                )
            is Destination.Cards ->
                VoyageMap.DestinationIdFound(
                    R.id.poweredByCardsFragment,
                    transitionAnimation = DoshAnimation.SLIDE_IN_RIGHT_OUT_LEFT
                )

            else -> super.checkForCommonDestination(destination)
        }

    /**
     * The mapper writes entries into the map it is given, keyed by the fragment id the user is
     * currently on, and replaces any entry the caller already had under the same key. Each lambda
     * receives the requested destination and must return a `VoyageMap`; unsupported destinations
     * yield `DirectionsNotFound` rather than an exception.
     */
    override fun buildAvailableMaps(
        availableMaps: MutableMap<Int, (destination: Destination) -> VoyageMap>,
    ): MutableMap<Int, (destination: Destination) -> VoyageMap> {
        // These resolvers apply while the feed fragment is current; most destinations here use
        // that fragment's generated actions, passing their data as action arguments.
        availableMaps[R.id.poweredByFeedFragment] = { destination ->
            when (destination) {
                is Destination.AccountSummary ->
                    VoyageMap.DirectionsFound(
                        PoweredByContentFeedFragmentDirections
                            .actionFeedFragmentToAccountSummaryFragment(destination.headerDetail)
                    )
                is Destination.LaunchAccountSummary ->
                    VoyageMap.DirectionsFound(PoweredByContentFeedFragmentDirections.actionLaunchAccountSummaryFragment())
                // By the action's id, so that its pop-up of the feed applies (no animation options).
                is Destination.LaunchOffersMap ->
                    VoyageMap.DestinationIdFound(
                        R.id.action_launch_offersMapFragment,
                        OffersMapFragmentArgs.Builder(destination.feedDeepLinkAction).build().toBundle(),
                    )
                is Destination.BonusModal ->
                    VoyageMap.DirectionsFound(
                        PoweredByContentFeedFragmentDirections.actionFeedFragmentToBonusModalFragment(
                            destination.sectionId,
                            destination.bonus,
                        )
                    )
                is Destination.LaunchCards ->
                    VoyageMap.DirectionsFound(PoweredByContentFeedFragmentDirections.actionLaunchPoweredByCardsFragment())
                is Destination.DeepLink -> {
                    // Only this screen passes `isLaunch` to the handler. A null handler or a
                    // declined link gives `DirectionsNotFound`, not `DeepLinkHandled`.
                    if (deepLinkHandler != null &&
                        deepLinkHandler.handleDeepLink(destination.action, destination.isLaunch)
                    ) {
                        VoyageMap.DeepLinkHandled(destination.action)
                    } else {
                        VoyageMap.DirectionsNotFound("Directions not found for feed deep link to destination: $destination")
                    }
                }
                else -> {
                    // Any other destination is unsupported from the feed, and the message embeds
                    // the destination's `toString` for diagnosis.
                    VoyageMap.DirectionsNotFound("Directions not found for feed to destination: $destination")
                }
            }
        }
        // From the account summary screen, both an `OfferFeed` destination and an `OfferFeed` deep
        // link resolve to the same generated action back to the feed.
        availableMaps[R.id.accountSummaryFragment] = { destination ->
            when (destination) {
                is Destination.OfferFeed ->
                    VoyageMap.DirectionsFound(
                        AccountActivityFragmentDirections.actionAccountSummaryFragmentToFeedFragment()
                    )
                is Destination.DeepLink -> {
                    // The `OfferFeed` deep link is resolved locally without asking the handler; a
                    // null action fails this check and goes to the handler branch.
                    if (destination.action?.deepLinkAction is DeepLinkAction.OfferFeed) {
                        VoyageMap.DirectionsFound(
                            AccountActivityFragmentDirections.actionAccountSummaryFragmentToFeedFragment()
                        )
                    } else {
                        // Every other deep link is offered to the handler with the action only,
                        // and the explicit null check keeps a missing handler from being called.
                        if (deepLinkHandler != null && deepLinkHandler.handleDeepLink(destination.action)) {
                            VoyageMap.DeepLinkHandled(destination.action)
                        } else {
                            // This branch uses the same message as the final else, so a declined
                            // deep link and an unsupported destination produce identical messages.
                            VoyageMap.DirectionsNotFound("Directions not found for account summary to destination: $destination")
                        }
                    }
                }
                else -> {
                    VoyageMap.DirectionsNotFound("Directions not found for account summary to destination: $destination")
                }
            }
        }
        // The educational alert dialog supports deep links only, and it delegates all of them to
        // the handler with no local cases.
        availableMaps[R.id.educationalAlertDialogFragment] = { destination ->
            when (destination) {
                is Destination.DeepLink -> {
                    // A handled link ends navigation here; otherwise the dialog reports that no
                    // directions exist.
                    if (deepLinkHandler != null && deepLinkHandler.handleDeepLink(destination.action)) {
                        VoyageMap.DeepLinkHandled(destination.action)
                    } else {
                        VoyageMap.DirectionsNotFound("Directions not found for educational alert to destination: $destination")
                    }
                }
                else -> {
                    VoyageMap.DirectionsNotFound("Directions not found for educational alert to destination: $destination")
                }
            }
        }
        // The card link screen moves forward through its own generated actions, passing the
        // security modal's alert data or the success data as arguments.
        availableMaps[R.id.linkCardFragment] = { destination ->
            when (destination) {
                is Destination.CardSecurityModal ->
                    VoyageMap.DirectionsFound(
                        LinkCardFragmentDirections.actionLinkCardToCardSecurityModalFragment(
                            destination.alertModalData
                        )
                    )
                is Destination.CardLinkSuccess -> {
                    // The success data from the destination becomes the argument of the success
                    // action.
                    VoyageMap.DirectionsFound(
                        LinkCardFragmentDirections.actionLinkCardToLinkCardSuccessFragment(
                            destination.linkCardSuccessData
                        )
                    )
                }

                is Destination.DeepLink ->
                    if (deepLinkHandler != null && deepLinkHandler.handleDeepLink(destination.action)) {
                        // Deep links from card linking are handled the same way as on the other
                        // screens: the handler is tried, otherwise no directions are found.
                        VoyageMap.DeepLinkHandled(destination.action)
                    } else {
                        VoyageMap.DirectionsNotFound("Directions not found for link card to destination: $destination")
                    }

                else -> {
                    VoyageMap.DirectionsNotFound("Directions not found for link card to destination: $destination")
                }
            }
        }
        // From the success screen, every `CardLink` destination uses the action back to card
        // linking, whatever its `isAddAnotherCard` value; this is the same action the common map
        // uses when that flag is true.
        availableMaps[R.id.linkCardSuccessFragment] = { destination ->
            when (destination) {
                is Destination.CardLink -> {
                    VoyageMap.DirectionsFound(
                        LinkCardSuccessFragmentDirections.actionLinkCardSuccessToCardLinkFragment()
                    )
                }

                else -> {
                    // All destinations other than `CardLink` are unsupported from the success
                    // screen.
                    VoyageMap.DirectionsNotFound("Directions not found for link card success to destination: $destination")
                }
            }
        }

        // The alert modal can only continue to the card link success screen, carrying the success
        // data through its generated action.
        availableMaps[R.id.alertModalFragment] = { destination ->
            when (destination) {
                is Destination.CardLinkSuccess ->
                    VoyageMap.DirectionsFound(
                        DoshAlertModalFragmentDirections.actionAlertModalToLinkCardSuccessFragment(
                            destination.linkCardSuccessData
                        )
                    )

                else -> {
                    // Any other request made while the alert modal is current yields this message.
                    VoyageMap.DirectionsNotFound("Directions not found for alert modal to destination: $destination")
                }
            }
        }

        // The content feed resolves deep links only through the handler; any feed navigation it
        // needs must come from the common map.
        availableMaps[R.id.contentFeedFragment] = { destination ->
            when (destination) {
                is Destination.DeepLink -> {
                    // A handled link returns the action itself, so the result still carries which
                    // link was consumed.
                    if (deepLinkHandler != null && deepLinkHandler.handleDeepLink(destination.action)) {
                        VoyageMap.DeepLinkHandled(destination.action)
                    } else {
                        VoyageMap.DirectionsNotFound("Directions not found for content feed to destination: $destination")
                    }
                }

                else -> {
                    // Destinations other than deep links are unsupported from the content feed.
                    VoyageMap.DirectionsNotFound("Directions not found for content feed to destination: $destination")
                }
            }
        }
        // The returned map is the same instance that was passed in, now holding the seven screen
        // resolvers added above.
        return availableMaps
    }
}
