/*
 * Converts the authed content feed screen query result into core feed models. The public entry
 * point passes offersLocked through unchanged and hands the screen details fragment to private
 * functions, one for the screen, one for its feed and one for its header. Work that needs its own
 * mapper goes to other mappers, and the DeepLinkManager is passed down to every mapper that builds
 * an action. Missing optional data at any level gives a null field rather than an error.
 */
package com.solsaren.network.apollo.mappers.feed

import com.solsaren.network.apollo.mappers.ActionButtonMapper
import com.solsaren.network.apollo.mappers.Base64ImageMapper
import com.solsaren.network.apollo.mappers.FloatingActionCardMapper
import com.solsaren.network.apollo.mappers.ImageMapper
import com.solsaren.network.apollo.mappers.UrlActionMapper
import com.solsaren.poweredby.ui.feed.EmptyState

import dosh.core.deeplink.DeepLinkManager
import dosh.core.model.Pagination
import dosh.core.model.feed.ContentFeed
import dosh.core.model.feed.ContentFeedScreen
import dosh.core.model.feed.ContentFeedScreenResponse
import dosh.schema.model.authed.GetContentFeedScreenQuery
import dosh.schema.model.authed.fragment.ContentFeedScreenDetails
import dosh.schema.model.authed.fragment.ContentFeedSectionsResponseDetails

/**
 * Holds no state, so its functions can be called in any order and from any caller.
 */
object ContentFeedScreenMapper {

    /**
     * A missing screen or a missing details fragment at any of the safe-call steps gives a
     * response whose contentFeedScreen is null while offersLocked is still filled.
     */
    fun fromGetContentFeedScreenQueryData(
        deepLinkManager: DeepLinkManager,
        data: GetContentFeedScreenQuery.Data,
    ): ContentFeedScreenResponse {
        return ContentFeedScreenResponse(
            offersLocked = data.offersLocked(),
            contentFeedScreen = fromContentFeedScreenDetails(
                deepLinkManager = deepLinkManager,
                data = data.contentFeedScreen()?.fragments()?.contentFeedScreenDetails()
            ),
        )
    }

    private fun fromContentFeedScreenDetails(
        deepLinkManager: DeepLinkManager,
        data: ContentFeedScreenDetails?,
    ): ContentFeedScreen? {
        // Returns null for null details. The id, session and context are read from feed() without
        // safe calls. The inline header and floating action card go through safe calls, so either
        // one missing leaves only that field null.
        return data?.let {
            ContentFeedScreen(
                id = it.feed().id(),
                header = fromContentFeedScreenDetailsHeader(
                    deepLinkManager = deepLinkManager,
                    data = it.header()
                ),
                session = it.feed().session(),
                context = FeedContextMapper.fromContentFeedContextDetails(it.feed().context().fragments().contentFeedContextDetails()),
                inlineHeader = ContentFeedInlineHeaderMapper.fromNullableInlineHeaderDetails(
                    deepLinkManager = deepLinkManager,
                    details = it.feed().inlineHeader()?.fragments()?.contentFeedInlineHeaderDetails()
                ),
                floatingActionCard = FloatingActionCardMapper.fromActionCardDetailsNullable(
                    deepLinkManager = deepLinkManager,
                    actionCardDetails = it.feed().floatingActionCard()?.fragments()?.actionCardDetails()
                ),
                feed = fromContentFeedScreenDetailsFeed(
                    deepLinkManager = deepLinkManager,
                    feed = it.feed(),
                )
            )
        }
    }

    /**
     * Returns null for a null feed. Otherwise the sections response decides all three fields:
     * sections give pagination and items with no empty state, and any other response gives fixed
     * pagination and no items, with an empty state only for an empty sections response.
     */
    private fun fromContentFeedScreenDetailsFeed(
        deepLinkManager: DeepLinkManager,
        feed: ContentFeedScreenDetails.Feed?,
    ): ContentFeed? {
        // The sections response is read once into a local value, and all three ContentFeed fields
        // branch on its subtype.
        return feed?.let {
            val sectionsResponse =
                it.sectionsResponse().fragments().contentFeedSectionsResponseDetails()
            ContentFeed(
                pagination = if (sectionsResponse is ContentFeedSectionsResponseDetails.AsContentFeedSections) {
                    ContentFeedMapper.mapPagination(sectionsResponse)
                } else {
                    // Responses that are not a sections page get this fixed pagination, so a feed
                    // that is present always receives a pagination value.
                    Pagination("", false)
                },
                sections =
                    if (sectionsResponse is ContentFeedSectionsResponseDetails.AsContentFeedSections) {
                        ContentFeedMapper.mapSections(
                            deepLinkManager,
                            sectionsResponse,
                        )
                    } else {
                        // Non-section responses get an empty list rather than null.
                        listOf()
                    },
                emptyState = if (sectionsResponse !is ContentFeedSectionsResponseDetails.AsContentFeedSectionsEmpty) {
                    null
                } else {
                    // Only an empty sections response reaches this branch.
                    // Other response types give no empty state.
                    val emptyState =
                        sectionsResponse as ContentFeedSectionsResponseDetails.AsContentFeedSectionsEmpty
                    // The button goes through safe calls, so a missing button or fragment passes
                    // null to ActionButtonMapper.fromNullable.
                    EmptyState(
                        title = emptyState.title(),
                        description = emptyState.description(),
                        actionButton =
                            ActionButtonMapper.fromNullable(
                                deepLinkManager = deepLinkManager,
                                data = emptyState.button()?.fragments()?.urlActionButtonDetails(),
                            ),
                    )
                },
            )
        }
    }

    private fun fromContentFeedScreenDetailsHeader(
        deepLinkManager: DeepLinkManager,
        data: ContentFeedScreenDetails.Header?,
    ): ContentFeedScreen.Header? {
        // Picks the header model by the runtime subtype of the header fragment. A null header
        // matches none of the is-branches and lands in else, where let returns null.
        return when (data) {
            is ContentFeedScreenDetails.AsContentFeedScreenHeaderBanner -> {
                // The banner image is read without safe calls. The logo header's hero and logo
                // images are optional.
                ContentFeedScreen.Header.Banner(
                    title = data.title(),
                    detail = data.detail(),
                    image = ImageMapper.from(data.image().fragments().imageDetails()),
                )
            }
            is ContentFeedScreenDetails.AsContentFeedScreenHeaderLogo -> {
                ContentFeedScreen.Header.Logo(
                    title = data.title(),
                    subtitle = data.subtitle(),
                    hero = ImageMapper.fromNullable(data.hero()?.fragments()?.imageDetails()),
                    logo = ImageMapper.fromNullable(data.logo()?.fragments()?.imageDetails()),
                    favoritedBrand = data.favoritedBrand()?.let {
                        ContentFeedScreen.FavoritedBrand(
                            brandId = it.brandId(),
                            brandName = it.brandName(),
                            favorited = it.favorited(),
                        )
                    },
                )
            }
            is ContentFeedScreenDetails.AsContentFeedScreenHeaderBasic -> {
                ContentFeedScreen.Header.Basic(
                    title = data.title(),
                )
            }
            is ContentFeedScreenDetails.AsContentFeedScreenHeaderTitleView -> {
                // Both the right item and the title view may come back null from their own
                // functions, and the header is still built with the title.
                ContentFeedScreen.Header.TitleView(
                    rightItem = fromRightItem(
                        deepLinkManager = deepLinkManager,
                        navBarItem = data.rightItem(),
                    ),
                    title = data.title(),
                    titleView = fromTitleView(
                        deepLinkManager = deepLinkManager,
                        titleView = data.titleView(),
                    ),
                )
            }
            else -> {
                // Unrecognized header types fall back to a basic header
                data?.let {
                    // Only the title from the common header type is kept.
                    ContentFeedScreen.Header.Basic(
                        title = it.title(),
                    )
                }
            }
        }
    }

    /**
     * Public so other mappers can reuse it. Icon and Text items map their action and badge the
     * same way. Only Icon requires an image, read without safe calls.
     */
    fun fromRightItem(
        deepLinkManager: DeepLinkManager,
        navBarItem: ContentFeedScreenDetails.RightItem?,
    ): ContentFeedScreen.NavBarItem? {
        return when (navBarItem) {
            is ContentFeedScreenDetails.AsNavBarItemIcon -> {
                ContentFeedScreen.NavBarItem.Icon(
                    accessibilityTitle = navBarItem.accessibilityTitle(),
                    action = UrlActionMapper.fromNullableUrlActionDetails(
                        deepLinkManager = deepLinkManager,
                        details = navBarItem.action()?.fragments()?.urlActionDetails(),
                    ),
                    badge = navBarItem.badge(),
                    icon = Base64ImageMapper.fromBase64ImageDetails(
                        data = navBarItem.icon().fragments().base64ImageDetails()
                    ),
                )
            }
            is ContentFeedScreenDetails.AsNavBarItemText -> {
                ContentFeedScreen.NavBarItem.Text(
                    action = UrlActionMapper.fromNullableUrlActionDetails(
                        deepLinkManager = deepLinkManager,
                        details = navBarItem.action()?.fragments()?.urlActionDetails(),
                    ),
                    badge = navBarItem.badge(),
                    title = navBarItem.title(),
                )
            }
            // A null item and any unrecognized item subtype both give null, so no nav bar item is
            // shown.
            null -> {
                null
            }
            else -> {
                null
            }
        }
    }

    /**
     * Public like fromRightItem, and maps the title view by subtype in the same way. The Subtitle
     * variant carries an optional action and an optional right icon, both reached through safe
     * calls.
     */
    fun fromTitleView(
        deepLinkManager: DeepLinkManager,
        titleView: ContentFeedScreenDetails.TitleView?,
    ): ContentFeedScreen.NavBarTitleView? {
        return when (titleView) {
            is ContentFeedScreenDetails.AsNavBarTitleViewSubtitle -> {
                ContentFeedScreen.NavBarTitleView.Subtitle(
                    dynamicSubtitle = titleView.dynamicSubtitle(),
                    subtitleAction = UrlActionMapper.fromNullableUrlActionDetails(
                        deepLinkManager = deepLinkManager,
                        details = titleView.subtitleAction()?.fragments()?.urlActionDetails(),
                    ),
                    subtitleRightIcon = Base64ImageMapper.fromNullableBase64ImageDetails(
                        data = titleView.subtitleRightIcon()?.fragments()?.base64ImageDetails()
                    ),
                    title = titleView.title(),
                    useProgramNameForSubtitle = titleView.useProgramNameForSubtitle(),
                )
            }
            is ContentFeedScreenDetails.AsNavBarTitleViewTitle -> {
                ContentFeedScreen.NavBarTitleView.Title(
                    dynamicTitle = titleView.dynamicTitle(),
                    useProgramNameForTitle = titleView.useProgramNameForTitle(),
                )
            }
            // A null title view and any unrecognized subtype both give null.
            null -> {
                null
            }
            else -> {
                null
            }
        }
    }
}
