/*
 * Wraps one display string; WalletStats uses it for yearly and lifetime cashback.
 */
package dosh.core.model.user

data class CalendarCashback(
  val display: String
)
