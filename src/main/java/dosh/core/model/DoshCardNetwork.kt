/*
 * Card networks; the dollar sign in $UNKNOWN requires the backquotes.
 */
package dosh.core.model

enum class DoshCardNetwork {
    MASTERCARD, AMEX, VISA, `$UNKNOWN`
}
