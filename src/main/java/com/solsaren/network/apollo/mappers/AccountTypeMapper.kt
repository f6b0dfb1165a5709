/*
 * Translates account types both ways between the GraphQL schema enum and the core enum, one case
 * per value, pairing the schema's $UNKNOWN with core UNKNOWN. @JvmStatic lets Java call the
 * companion functions on the class.
 */
package com.solsaren.network.apollo.mappers

import dosh.schema.model.authed.type.AccountType
import kotlin.jvm.JvmStatic

class AccountTypeMapper {

    companion object {

        @JvmStatic
        fun from(data: AccountType): dosh.core.model.AccountType {
            // The when is an exhaustive expression without else, so a new value in either enum
            // breaks compilation until cases are added here and in to.
            return when (data) {
                AccountType.BANK -> dosh.core.model.AccountType.BANK
                AccountType.PAYPAL -> dosh.core.model.AccountType.PAYPAL
                AccountType.PLAID -> dosh.core.model.AccountType.PLAID
                AccountType.TOPUP -> dosh.core.model.AccountType.TOPUP
                AccountType.VENMO -> dosh.core.model.AccountType.VENMO
                AccountType.`$UNKNOWN` -> dosh.core.model.AccountType.UNKNOWN
            }
        }

        @JvmStatic
        fun to(data: dosh.core.model.AccountType): AccountType {
            return when (data) {
                dosh.core.model.AccountType.BANK -> AccountType.BANK
                dosh.core.model.AccountType.PAYPAL -> AccountType.PAYPAL
                dosh.core.model.AccountType.PLAID -> AccountType.PLAID
                dosh.core.model.AccountType.TOPUP -> AccountType.TOPUP
                dosh.core.model.AccountType.VENMO -> AccountType.VENMO
                dosh.core.model.AccountType.UNKNOWN -> AccountType.`$UNKNOWN`
            }
        }
    }
}
