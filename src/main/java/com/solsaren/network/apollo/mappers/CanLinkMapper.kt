/*
 * Converts the can-link answers for bank, PayPal and Venmo from GetAccountsAndCardsQuery and
 * GetTransferInfoQuery into the core CanLink model. The six from overloads differ only in
 * parameter type. Each reads the same canPerformActionDetails fragment and builds a CanLink from
 * its result plus an alert chosen by getAlert, so changing what CanLink carries means editing all
 * six identical bodies.
 */
package com.solsaren.network.apollo.mappers

import dosh.core.model.Alert
import dosh.core.model.CanLink
import dosh.schema.model.authed.GetAccountsAndCardsQuery.CanLinkBank
import dosh.schema.model.authed.GetAccountsAndCardsQuery.CanLinkPayPal
import dosh.schema.model.authed.GetAccountsAndCardsQuery.CanLinkVenmo
import dosh.schema.model.authed.GetTransferInfoQuery.CanLinkBank as TICanLinkBank
import dosh.schema.model.authed.GetTransferInfoQuery.CanLinkPayPal as TICanLinkPayPal
import dosh.schema.model.authed.GetTransferInfoQuery.CanLinkVenmo as TICanLinkVenmo
import dosh.schema.model.authed.fragment.CanPerformActionDetails

internal object CanLinkMapper {

    /**
     * Overload for the accounts-and-cards bank type; the five below repeat this body for their own
     * generated types.
     */
    fun from(data: CanLinkBank): CanLink {
        val fragment = data.fragments().canPerformActionDetails()
        return CanLink(fragment.result(), getAlert(fragment.alert()))
    }

    fun from(data: CanLinkPayPal): CanLink {
        val fragment = data.fragments().canPerformActionDetails()
        return CanLink(fragment.result(), getAlert(fragment.alert()))
    }

    fun from(data: CanLinkVenmo): CanLink {
        val fragment = data.fragments().canPerformActionDetails()
        return CanLink(fragment.result(), getAlert(fragment.alert()))
    }

    fun from(data: TICanLinkBank): CanLink {
        val fragment = data.fragments().canPerformActionDetails()
        return CanLink(fragment.result(), getAlert(fragment.alert()))
    }

    fun from(data: TICanLinkPayPal): CanLink {
        val fragment = data.fragments().canPerformActionDetails()
        return CanLink(fragment.result(), getAlert(fragment.alert()))
    }

    fun from(data: TICanLinkVenmo): CanLink {
        val fragment = data.fragments().canPerformActionDetails()
        return CanLink(fragment.result(), getAlert(fragment.alert()))
    }

    /**
     * Chooses the alert mapper by concrete subtype: basic alerts go through
     * AlertMapper.fromNullable and resend-email-verification alerts through AlertMapper.from. A
     * null input fails both is checks and falls to the else branch, as does any other subtype, so
     * the CanLink then has no alert.
     */
    private fun getAlert(data: CanPerformActionDetails.Alert?): Alert? {
        return when (data) {
            is CanPerformActionDetails.AsBasicAlert -> {
                AlertMapper.fromNullable(data.fragments().basicAlertDetails())
            }
            is CanPerformActionDetails.AsResendEmailVerificationAlert -> {
                AlertMapper.from(data.fragments().resendVerificationAlertDetails())
            }
            else -> null
        }
    }
}
