/*
 * Lists six account kinds, including UNKNOWN, as plain enum constants.
 */
package dosh.core.model

enum class AccountType {
    BANK, PAYPAL, PLAID, TOPUP, VENMO, UNKNOWN
}
