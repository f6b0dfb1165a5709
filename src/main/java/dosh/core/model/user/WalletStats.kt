/*
 * Holds a calendar year label plus yearly and lifetime CalendarCashback display values.
 */
package dosh.core.model.user

data class WalletStats(
  val calendarYear: String,
  val calendarYearCashback: CalendarCashback,
  val lifetimeCashback: CalendarCashback
)
