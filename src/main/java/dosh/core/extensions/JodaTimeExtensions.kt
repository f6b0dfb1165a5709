package dosh.core.extensions

import dosh.core.utils.DateTimeProvider
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Interval
import org.joda.time.format.DateTimeFormat

private val formatterHours = DateTimeFormat.forPattern("ha")
private val formatterHoursMinutes = DateTimeFormat.forPattern("h:mma")

/**
 * Compares calendar dates only, so a later time today gives false.
 */
internal fun DateTime.isAfterToday(): Boolean {
    return toLocalDate().isAfter(DateTimeProvider.currentDateTime.toLocalDate())
}

/**
 * Drops the minutes on the hour: 3:00 PM gives "3pm" and 3:30 PM gives "3:30pm". Minutes are read
 * in this value's own zone, before converting to zone.
 */
internal fun DateTime.hoursOfDayMinimal(zone: DateTimeZone = DateTimeZone.getDefault()): String {
    val formatter = if (minuteOfHour().get() > 0) formatterHoursMinutes else formatterHours
    // Some locales print the markers as "a. m." and "p. m.". These are folded into "am" and "pm"
    // before lowercasing.
    return formatter.print(toDateTime(zone))
            .replace("a. m.", "am")
            .replace("p. m.", "pm")
            .lowercase(Locale.getDefault())
}

/**
 * Returns the milliseconds between the `currentTime` and the the end of this interval,
 * if the interval has already ended, it returns 0
 */
internal fun Interval.timeToEnd(): Long {
    val difference = endMillis - DateTimeProvider.currentDateTime.millis
    // We don't really ever return a negative number
    return if (difference < 0) 0 else difference
}

/**
 * Returns the milliseconds between the `currentTime` and the the start of this interval,
 * if the interval has already started, it returns 0
 */
internal fun Interval.timeToStart(): Long {
    val difference = startMillis - DateTimeProvider.currentDateTime.millis
    // We don't really ever return a negative number
    return if (difference < 0) 0 else difference
}
