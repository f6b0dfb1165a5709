/*
 * Groups linked accounts with the link availability for bank, PayPal and Venmo.
 */
package dosh.core.model.wallet

import dosh.core.model.Account
import dosh.core.model.CanLink

data class TransferInfo(
        val accounts: List<Account>,
        val canLinkBank: CanLink,
        val canLinkPaypal: CanLink,
        val canLinkVenmo: CanLink
)
