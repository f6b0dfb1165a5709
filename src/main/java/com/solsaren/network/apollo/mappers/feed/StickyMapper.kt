/*
 * Turns the sticky element of an inline feed header into a core Sticky model. Only the search-bar
 * subtype is recognised; any other subtype, or null, maps to null. The search bar's analytics and
 * URL action are each mapped by their own mapper when present.
 */
package com.solsaren.network.apollo.mappers.feed

import com.solsaren.network.apollo.mappers.UrlActionMapper
import dosh.core.deeplink.DeepLinkManager
import dosh.core.model.feed.Sticky
import dosh.schema.model.authed.fragment.ContentFeedInlineHeaderDetails
import dosh.schema.model.authed.fragment.ContentFeedItemSearchBarDetails

object StickyMapper {
    fun fromNullableSticky(
        deepLinkManager: DeepLinkManager,
        data: ContentFeedInlineHeaderDetails.Sticky?
    ): Sticky? = when (data) {
        is ContentFeedInlineHeaderDetails.AsContentFeedItemSearchBar ->
            fromNullableContentFeedItemSearchBarDetails(deepLinkManager,data.fragments().contentFeedItemSearchBarDetails())
        else -> null
    }

    /**
     * Returns null when the search-bar fragment is null; otherwise it builds the model, with
     * analytics null if the list is missing.
     */
    private fun fromNullableContentFeedItemSearchBarDetails(deepLinkManager: DeepLinkManager,
        data: ContentFeedItemSearchBarDetails?
    ) = data?.let {
        Sticky.ContentFeedItemSearchBar(
            id = it.id(),
            analytics = it.analytics()?.map { AnalyticMapper.from(it.fragments().analyticPropertyDetails()) },
            feedPlaceholder = it.feedPlaceholder(),
            feedValueTitle = it.feedValueTitle(),
            urlAction = UrlActionMapper.fromNullableUrlActionDetails(deepLinkManager = deepLinkManager, details = it.urlAction()?.fragments()?.urlActionDetails())
        )
    }
}
