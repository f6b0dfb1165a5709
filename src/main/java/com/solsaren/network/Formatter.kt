package com.solsaren.network

import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

/**
 * Both formatters are pinned to GMT, so an instant formats the same whatever the device time zone.
 * The trailing Z is a literal character, not a zone pattern.
 */
object Formatter {

    /**
     * A constant for basic ISO8601 date and time format (e.g. 20141230T192532Z).
     * The formatter has a GMT time zone by default.
     */
    val DATE_TIME_FORMATTER = DateTimeFormat.forPattern("yyyyMMdd'T'HHmmss'Z'")
        .withZone(DateTimeZone.forID("GMT"))

    /**
     * A constant for basic ISO8601 date format (e.g. 20141230).
     * The formatter has a GMT time zone by default.
     */
    val DATE_FORMATTER = DateTimeFormat.forPattern("yyyyMMdd")
        .withZone(DateTimeZone.forID("GMT"))
}
