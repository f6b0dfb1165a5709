/*
 * Builds an IconActionButton from its fragment, or returns null when the fragment is absent. The
 * action's URL details go through UrlActionMapper with the given DeepLinkManager. A missing icon
 * leaves icon null, but the button is still built.
 */
package com.solsaren.network.apollo.mappers

import dosh.core.deeplink.DeepLinkManager
import dosh.core.model.IconActionButton
import dosh.schema.model.authed.fragment.IconActionButtonDetails

internal object IconActionButtonMapper {
    fun fromIconActionButtonDetailsNullable(
        deepLinkManager: DeepLinkManager,
        data: IconActionButtonDetails?
    ): IconActionButton? {
        return data?.let {
            IconActionButton(
                title = it.title(),
                action = UrlActionMapper.fromUrlActionDetails(deepLinkManager, it.action().fragments().urlActionDetails()),
                icon = ImageMapper.fromNullable(it.icon()?.fragments()?.imageDetails())
            )
        }
    }
}
