/*
 * Maps the offers-widget query result into an OffersWidgetResponse, branching on which concrete
 * widget variant the server returned. A populated widget becomes an OffersWidget whose items come
 * from the activation entries of its details fragment. An empty widget becomes an
 * OffersWidgetEmpty that carries a title and description. Both paths map the session and button
 * the same way, and the same DeepLinkManager is passed down to the item and button mappers. Any
 * other variant leaves widgetDetails null while the response itself is still built.
 */
package com.solsaren.network.apollo.mappers

import com.solsaren.network.apollo.mappers.feed.SectionContentItemMapper
import dosh.core.deeplink.DeepLinkManager
import dosh.core.model.OffersWidgetDetails
import dosh.core.model.OffersWidgetItem.OffersWidgetItemActivation
import dosh.core.model.OffersWidgetResponse
import dosh.schema.model.authed.OffersWidgetQuery.AsOffersWidget
import dosh.schema.model.authed.OffersWidgetQuery.AsOffersWidgetEmpty
import dosh.schema.model.authed.OffersWidgetQuery.Data
import dosh.schema.model.authed.fragment.OffersWidgetDetails.AsContentFeedItemActivation

object OffersWidgetMapper {
    fun fromOffersWidgetQuery(deepLinkManager: DeepLinkManager, data: Data): OffersWidgetResponse =
        OffersWidgetResponse(
            widgetDetails = when (val widget = data.offersWidget()) {
                is AsOffersWidget -> buildOffersWidget(
                    offersWidget = widget,
                    deepLinkManager = deepLinkManager
                )
                is AsOffersWidgetEmpty -> buildOffersWidgetEmpty(
                    emptyWidget = widget,
                    deepLinkManager = deepLinkManager
                )
                else -> null
            }
        )

    private fun buildOffersWidget(
        offersWidget: AsOffersWidget,
        deepLinkManager: DeepLinkManager
    ): OffersWidgetDetails.OffersWidget {
        // The details fragment may be null; then items, sessionId and the button data all become
        // null, but an OffersWidget is still returned.
        val details = offersWidget.fragments().offersWidgetDetails()
        // Only activation items that map successfully are kept
        val items = details?.offerItems()?.mapNotNull { offerItem ->
            when (offerItem) {
                is AsContentFeedItemActivation -> {
                    // When the item mapper returns null, the run block is skipped and mapNotNull
                    // drops the entry. For example, three activation entries with one that fails
                    // to map give two items.
                    SectionContentItemMapper.fromContentFeedItemActivation(
                        deepLinkManager = deepLinkManager,
                        details = offerItem.fragments().contentFeedItemActivationDetails()
                    )?.run {
                        OffersWidgetItemActivation(item = this)
                    }
                }
                else -> null
            }
        }
        return OffersWidgetDetails.OffersWidget(
            sessionId = details?.session(),
            offerItems = items,
            button = ActionButtonMapper.fromNullable(
                deepLinkManager = deepLinkManager,
                data = details?.button()?.fragments()?.urlActionButtonDetails()
            )
        )
    }

    private fun buildOffersWidgetEmpty(
        emptyWidget: AsOffersWidgetEmpty,
        deepLinkManager: DeepLinkManager
    ): OffersWidgetDetails.OffersWidgetEmpty {
        // Every field is read through a nullable fragment, so a missing details fragment still
        // yields an OffersWidgetEmpty whose fields are all null.
        val details = emptyWidget.fragments().offersWidgetEmptyDetails()
        return OffersWidgetDetails.OffersWidgetEmpty(
            sessionId = details?.session(),
            title = details?.title(),
            description = details?.description(),
            button = ActionButtonMapper.fromNullable(
                deepLinkManager = deepLinkManager,
                data = details?.button()?.fragments()?.urlActionButtonDetails()
            )
        )
    }
}
