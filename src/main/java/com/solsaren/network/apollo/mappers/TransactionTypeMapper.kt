/*
 * Translates the schema's generated transaction type enum into the app's core TransactionType,
 * each constant going to its same-named counterpart.
 */
package com.solsaren.network.apollo.mappers

import dosh.core.model.TransactionType

internal object TransactionTypeMapper {

    /**
     * The when is the function's value, so it must cover every schema constant; a constant added
     * to the schema stops this compiling until a branch is added here.
     */
    fun from(data: dosh.schema.model.authed.type.TransactionType) = when (data) {
        dosh.schema.model.authed.type.TransactionType.CLO -> TransactionType.CLO
        dosh.schema.model.authed.type.TransactionType.CARDLINK_BONUS -> TransactionType.CARDLINK_BONUS
        dosh.schema.model.authed.type.TransactionType.MULTIPLIER -> TransactionType.MULTIPLIER
        dosh.schema.model.authed.type.TransactionType.TRAVEL -> TransactionType.TRAVEL
        dosh.schema.model.authed.type.TransactionType.REFERRAL_BONUS -> TransactionType.REFERRAL_BONUS
        dosh.schema.model.authed.type.TransactionType.GENERIC -> TransactionType.GENERIC
        dosh.schema.model.authed.type.TransactionType.OFFLINE -> TransactionType.OFFLINE
        dosh.schema.model.authed.type.TransactionType.BENEVITY -> TransactionType.BENEVITY
        dosh.schema.model.authed.type.TransactionType.PAYPAL -> TransactionType.PAYPAL
        dosh.schema.model.authed.type.TransactionType.VENMO -> TransactionType.VENMO
        dosh.schema.model.authed.type.TransactionType.ACH -> TransactionType.ACH
        dosh.schema.model.authed.type.TransactionType.FEE -> TransactionType.FEE
        // The generated `$UNKNOWN` constant is the only branch whose name differs, and it becomes
        // UNKNOWN.
        dosh.schema.model.authed.type.TransactionType.`$UNKNOWN` -> TransactionType.UNKNOWN
    }

}
