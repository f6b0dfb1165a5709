/*
 * Supplies a default that turns a timestamp string into a Joda DateTime in UTC.
 */
package com.solsaren.network.apollo.parsers

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

interface FieldParser {
    fun toDateTime(timeStamp: String): DateTime {
        return DateTime(timeStamp, DateTimeZone.UTC)
    }
}
