package com.solsaren.network.apollo.mappers

import dosh.core.deeplink.DeepLinkManager
import dosh.core.model.Alert
import dosh.core.model.BasicAlert
import dosh.core.model.TextAlignment
import dosh.core.model.UrlAction
import dosh.core.model.UrlActionAnalytics
import dosh.core.model.UrlAlert
import dosh.schema.model.authed.fragment.BasicAlertDetails
import dosh.schema.model.authed.fragment.ResendVerificationAlertDetails
import dosh.schema.model.authed.fragment.UrlAlertDetails
import dosh.schema.model.authed.fragment.WalletTransactionDetails
import dosh.schema.model.signup.InitiateSignupMutation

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
        // The action and its title both come from the same nested URL action button fragment.
        return UrlAlert(
            title = data.title(),
            message = data.body(),
            action =
                UrlActionMapper.fromUrlActionDetails(deepLinkManager, data.urlActionButton().fragments().urlActionButtonDetails().action().fragments().urlActionDetails()),
            actionTitle = data.urlActionButton().fragments().urlActionButtonDetails().title(),
            cancelTitle = data.cancelButton(),
            actionIsPrimary = data.actionIsPrimary()
        )
    }

    /**
     * Returns null when data is null and also when it has no basic alert details fragment.
     */
    fun from(data: WalletTransactionDetails.AsBasicAlert?): BasicAlert? {
        if (data == null) return null
        return data.fragments().basicAlertDetails()?.let { getBasicAlert(it) }
    }

    fun from(data: ResendVerificationAlertDetails?): ResendEmailVerificationAlert? {
        return if (data != null) {
            ResendEmailVerificationAlert(
                title = data.title(),
                message = data.body(),
                email = data.email(),
                actionTitle = data.actionButton(),
                cancelTitle = data.cancelButton(),
                textAlignment = getTextAlignmentFromGql(data.bodyAlignment())
            )
        } else {
            null
        }
    }

    /**
     * Only the basic and URL-button alert types from the signup mutation are mapped; null or any
     * other type yields null.
     */
    fun fromNullable(
        alertDetails: InitiateSignupMutation.Alert?,
        deepLinkManager: DeepLinkManager
    ): Alert? {
        return if (alertDetails is InitiateSignupMutation.AsBasicAlert) {
            // getBasicAlert takes the authed BasicAlertDetails, so the signup fields are copied
            // here instead.
            BasicAlert(
                title = alertDetails.title(),
                message = alertDetails.body(),
                actionTitle = alertDetails.button(),
                textAlignment = getTextAlignmentFromSignupGql(alertDetails.bodyAlignment())
            )
        } else if (alertDetails is InitiateSignupMutation.AsURLActionButtonAlert) {
            // The signup alert carries its action inline, not as the shared URL action fragment,
            // so the UrlAction is built here from the raw url.
            val action: InitiateSignupMutation.Action = alertDetails.urlActionButton().action()
            // Analytics properties become key/value pairs in their given order; a missing analytic
            // leaves the analytics null.
            val urlAction = UrlAction(
                deepLinkManager.parse(action.url()), action.analytic()?.let { UrlActionAnalytics(it.name(), it.properties().map { p -> Pair(p.key(), p.value()) }) }
            )
            UrlAlert(
                title = alertDetails.title(),
                message = alertDetails.body(),
                action = urlAction,
                actionTitle = alertDetails.urlActionButton().title(),
                cancelTitle = alertDetails.cancelButton(),
                actionIsPrimary = alertDetails.actionIsPrimary()
            )
        } else {
            null
        }
    }

    private fun getBasicAlert(alertDetails: BasicAlertDetails): BasicAlert {
        return BasicAlert(
            title = alertDetails.title(),
            message = alertDetails.body(),
            actionTitle = alertDetails.button(),
            textAlignment = getTextAlignmentFromGql(alertDetails.bodyAlignment())
        )
    }

    /**
     * The signup and authed schemas generate separate TextAlignment enums. Null, or any value
     * other than LEFT or RIGHT, falls back to CENTER.
     */
    fun getTextAlignmentFromSignupGql(gqlTextAlignment: dosh.schema.model.signup.type.TextAlignment?): TextAlignment = when (gqlTextAlignment) {
        dosh.schema.model.signup.type.TextAlignment.LEFT -> TextAlignment.LEFT
        dosh.schema.model.signup.type.TextAlignment.RIGHT -> TextAlignment.RIGHT
        else -> TextAlignment.CENTER
    }

    /**
     * Same fallback for the authed schema: anything but LEFT or RIGHT, including null, becomes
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
