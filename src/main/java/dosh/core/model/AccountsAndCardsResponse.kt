/*
 * Collects a wallet's minimum withdraw balance, connected accounts, bank, PayPal and Venmo link
 * permissions, and linked cards into one response value. Nested wrappers each hold a single field.
 */
package dosh.core.model

import dosh.core.model.wallet.Balance

data class AccountsAndCardsResponse(
    val wallet: Wallet,
    val connectedAccounts: ConnectedAccounts,
    val canLinkBank: CanLink,
    val canLinkPayPal: CanLink,
    val canLinkVenmo: CanLink,
    val linkedCards: LinkedCards
) {
    data class Wallet(val minimumWithdrawBalance: Balance)
    data class ConnectedAccounts(val accounts: List<Account>)
    data class LinkedCards(val cards: List<Card>)
}
