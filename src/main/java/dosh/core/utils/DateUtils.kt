/*
 * Converts between Joda DateTime and one fixed ISO-8601 text form, and turns an MM/YY card
 * expiration into a DateTime one second before the current time of day on the first day of the
 * following month.
 */
package dosh.core.utils

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

object DateUtils {

    /**
     * The Z is quoted literal text, so no offset is read or written.
     */
    private val ISO8601_DATE_FORMAT = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

    fun parseDateFormat(timestamp: String): DateTime = ISO8601_DATE_FORMAT.parseDateTime(timestamp)

    fun toFormat(dateTime: DateTime): String = ISO8601_DATE_FORMAT.print(dateTime)

    fun parseCardExpirationDate(expiration: String): DateTime? {
        val matcher = RegexUtils.DATE_MMYY_PATTERN.matcher(expiration)
        if (!matcher.matches()) {
            return null
        }
        val month: String? = matcher.group(1)
        val year: String? = matcher.group(2)
        // Months 00 or 13 and above give null; the two-digit year always lands in 2000 to 2099.
        if (month == null || year == null || month.toInt() !in 1..12) {
            return null
        }
        // Example: 07/25 at 14:00:00 moves to 1 July 2025, adds a month to 1 August, and subtracts
        // a second to give 1 August 2025 13:59:59.
        return DateTime()
            .withDayOfYear(1)
            .withMonthOfYear(month.toInt())
            .withYear("20$year".toInt())
            .plusMonths(1)
            .minusSeconds(1)
    }
}
