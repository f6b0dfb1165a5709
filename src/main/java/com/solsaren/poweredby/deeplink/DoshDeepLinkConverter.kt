/*
 * Parses a Uri through the supplied DeepLinkManager and passes on only an allowed set of action
 * types, so callers get either a permitted action or null.
 */
package com.solsaren.poweredby.deeplink

import android.net.Uri
import dosh.core.deeplink.DeepLinkAction
import dosh.core.deeplink.DeepLinkManager

internal class DoshDeepLinkConverter(private val deepLinkManager: DeepLinkManager) {

    fun convert(uri: Uri?): DeepLinkAction? {
        return uri?.run(::handleUri)
    }

    private fun handleUri(uri: Uri): DeepLinkAction? {
        val action = deepLinkManager.parseUri(uri)
        return filterAction(action)
    }

    private fun filterAction(action: DeepLinkAction?): DeepLinkAction? {
        // Any action type outside this list, and a null parse result, map to null; adding a type
        // here makes it reachable through convert.
        return when (action) {
            is DeepLinkAction.FeedNavigation.BrandOffers,
            is DeepLinkAction.EducationalAlert,
            is DeepLinkAction.FeedNavigation.OfferSubFeed,
            is DeepLinkAction.FeedNavigation.CollectionFeed,
            is DeepLinkAction.OffersMap,
            is DeepLinkAction.OffersSearch, is DeepLinkAction.Cards, is DeepLinkAction.AccountSummary, is DeepLinkAction.OfferFeed -> action
            else -> null
        }
    }
}
