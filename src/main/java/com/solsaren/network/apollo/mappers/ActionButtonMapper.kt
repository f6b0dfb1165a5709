/*
 * Converts the GraphQL URL action button fragment into the core ActionButton model, copying its
 * title and passing the nested URL action, with the DeepLinkManager, to UrlActionMapper.
 */
package com.solsaren.network.apollo.mappers

import dosh.core.deeplink.DeepLinkManager
import dosh.core.model.ActionButton
import dosh.schema.model.authed.fragment.UrlActionButtonDetails

internal object ActionButtonMapper {

    fun fromNullable(
        deepLinkManager: DeepLinkManager,
        data: UrlActionButtonDetails?
    ): ActionButton? {
        // A null fragment yields null rather than a button.
        return if (data != null) from(deepLinkManager, data) else null
    }

    fun from(
        deepLinkManager: DeepLinkManager,
        data: UrlActionButtonDetails
    ): ActionButton {
        return ActionButton(
            title = data.title(),
            action = UrlActionMapper.fromUrlActionDetails(deepLinkManager, data.action().fragments().urlActionDetails())
        )
    }
}
