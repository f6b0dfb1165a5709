/*
 * Converts GraphQL alert fragments into core BasicAlert and UrlAlert models. The nullable entry
 * points return null for null input and otherwise delegate to the non-null versions. Every
 * BasicAlert, whether it comes from a BasicAlertDetails fragment or a wallet transaction, is built
 * by getBasicAlert, which also turns the body alignment into a TextAlignment. URL alerts get their
 * action resolved through UrlActionMapper with the caller's DeepLinkManager.
 */
package com.solsaren.network.apollo.mappers

import dosh.core.deeplink.DeepLinkManager
import dosh.core.model.BasicAlert
import dosh.core.model.TextAlignment
import dosh.core.model.UrlAlert
import dosh.schema.model.authed.fragment.BasicAlertDetails
import dosh.schema.model.authed.fragment.UrlAlertDetails
import dosh.schema.model.authed.fragment.WalletTransactionDetails

internal object AlertMapper {

    fun fromNullable(data: BasicAlertDetails?): BasicAlert? {
        return if (data != null) from(data) else null
    }

    fun from(data: BasicAlertDetails): BasicAlert {
        return getBasicAlert(data)
    }

    fun fromNullableUrlAlertDetails(
        data: UrlAlertDetails?,
        deepLinkManager: DeepLinkManager
    ): UrlAlert? {
        return if (data != null) fromUrlAlertDetails(data, deepLinkManager) else null
    }

    fun fromUrlAlertDetails(
        data: UrlAlertDetails,
        deepLinkManager: DeepLinkManager
    ): UrlAlert {
        // The button fragment is read twice: once for the action handed to UrlActionMapper and
        // once for its title, which becomes actionButton.
        return UrlAlert(
            title = data.title(),
            body = data.body(),
            action =
                UrlActionMapper.fromUrlActionDetails(deepLinkManager, data.urlActionButton().fragments().urlActionButtonDetails().action().fragments().urlActionDetails()),
            actionButton = data.urlActionButton().fragments().urlActionButtonDetails().title(),
            cancelButton = data.cancelButton(),
            actionIsPrimary = data.actionIsPrimary()
        )
    }

    /**
     * Returns null both when the wallet transaction's alert is null and when its basicAlertDetails
     * fragment is null.
     */
    fun from(data: WalletTransactionDetails.AsBasicAlert?): BasicAlert? {
        if (data == null) return null
        return data.fragments().basicAlertDetails()?.let { getBasicAlert(it) }
    }

    /**
     * Both from overloads share this function, so a BasicAlert always gets the same field mapping.
     */
    private fun getBasicAlert(alertDetails: BasicAlertDetails): BasicAlert {
        return BasicAlert(
            title = alertDetails.title(),
            body = alertDetails.body(),
            button = alertDetails.button(),
            textAlignment = getTextAlignmentFromGql(alertDetails.bodyAlignment())
        )
    }

    /**
     * Anything but LEFT or RIGHT, including null, becomes
     * CENTER.
     */
    fun getTextAlignmentFromGql(gqlTextAlignment: dosh.schema.model.authed.type.TextAlignment?): TextAlignment {
        return when (gqlTextAlignment) {
            dosh.schema.model.authed.type.TextAlignment.LEFT -> TextAlignment.LEFT
            dosh.schema.model.authed.type.TextAlignment.RIGHT -> TextAlignment.RIGHT
            else -> TextAlignment.CENTER
        }
    }
}
