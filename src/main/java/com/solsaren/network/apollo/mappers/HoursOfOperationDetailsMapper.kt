/*
 * Converts an hours-of-operation fragment into the core model. It keeps the server's display
 * strings for day and hours and turns the weekday enum into a number.
 */
package com.solsaren.network.apollo.mappers

import dosh.core.model.HoursOfOperation
import dosh.schema.model.authed.fragment.HoursOfOperationDetails
import dosh.schema.model.authed.type.DaysOfTheWeek

internal object HoursOfOperationDetailsMapper {
    fun from(data: HoursOfOperationDetails): HoursOfOperation =
        HoursOfOperation(
            calendarDayOfWeek = from(data.dayOfTheWeek()),
            displayDay = data.displayableDayOfTheWeek(),
            displayHours = data.hours()
        )

    // Calendar-style day numbers (Sunday = 1 ... Saturday = 7), -1 when unknown.
    private fun from(data: DaysOfTheWeek): Int = when(data) {
        DaysOfTheWeek.SUNDAY -> 1
        DaysOfTheWeek.MONDAY -> 2
        DaysOfTheWeek.TUESDAY -> 3
        DaysOfTheWeek.WEDNESDAY -> 4
        DaysOfTheWeek.THURSDAY -> 5
        DaysOfTheWeek.FRIDAY -> 6
        DaysOfTheWeek.SATURDAY -> 7
        // $UNKNOWN covers weekday values the client schema lacks. Mapping it to -1 keeps the when
        // exhaustive without an else, and the value lies outside 1 to 7, so callers can tell it
        // from a real day.
        DaysOfTheWeek.`$UNKNOWN` -> -1
    }
}
