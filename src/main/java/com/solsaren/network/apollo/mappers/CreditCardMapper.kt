/*
 * Builds a LinkCardResponse from the link-card mutation result. It combines the mapped card with
 * an optional info alert and a required alert. Both alerts copy title, body and button from the
 * same basic alert fragment.
 */
package com.solsaren.network.apollo.mappers

import dosh.core.model.BasicAlert
import dosh.core.model.LinkCardResponse
import dosh.schema.model.authed.LinkCardMutation

object CreditCardMapper {

    fun from(data: LinkCardMutation.LinkCard): LinkCardResponse {
        return LinkCardResponse(
            card = CardMapper.fromLinkCardMutation(
                data.card()
            ),
            infoAlert = fromInfoAlert(
                data.infoAlert()
            ),
            alert = from(
                data.alert()
            )
        )
    }

    /**
     * A missing info alert maps to null, so a response can have no info alert.
     */
    private fun fromInfoAlert(data: LinkCardMutation.InfoAlert?): BasicAlert? {
        if (data == null) {
            return null
        }

        val fragments = data.fragments().basicAlertDetails()
        return BasicAlert(
            title = fragments.title(),
            body = fragments.body(),
            button = fragments.button()
        )
    }

    /**
     * Unlike the info alert, this parameter is non-null, so every response carries an alert.
     */
    private fun from(data: LinkCardMutation.Alert): BasicAlert {
        val fragments = data.fragments().basicAlertDetails()
        return BasicAlert(
            title = fragments.title(),
            body = fragments.body(),
            button = fragments.button()
        )
    }
}
