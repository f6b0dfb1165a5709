/*
 * Builds a core UrlAction from the URL action fragment by parsing its URL into a deep link action
 * and mapping its optional analytic.
 */
package com.solsaren.network.apollo.mappers

import dosh.core.deeplink.DeepLinkManager
import dosh.core.model.UrlAction
import dosh.schema.model.authed.fragment.UrlActionDetails

internal object UrlActionMapper {

    fun fromUrlActionDetails(deepLinkManager: DeepLinkManager, actionData: UrlActionDetails) = UrlAction(
        deepLinkAction = deepLinkManager.parse(actionData.url()),
        analytics = UrlActionAnalyticsMapper.fromNullable(actionData.analytic())
    )

    /**
     * Null details give null without calling deepLinkManager.
     */
    fun fromNullableUrlActionDetails(deepLinkManager: DeepLinkManager, details: UrlActionDetails?) =
            details?.let { fromUrlActionDetails(deepLinkManager, it) }
}
