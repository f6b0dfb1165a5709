/*
 * Supplies the current date and time, computed anew on every read.
 */
package dosh.core.utils

import org.joda.time.DateTime

object DateTimeProvider {
    val currentDateTime: DateTime
        get() = DateTime.now()
}
