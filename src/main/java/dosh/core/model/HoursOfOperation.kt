/*
 * Pairs an integer weekday with preformatted day and hours text, made parcelable by @Parcelize.
 */
package dosh.core.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class HoursOfOperation(
    val calendarDayOfWeek: Int,
    val displayDay: String,
    val displayHours: String
) : Parcelable
