package dosh.core.utils

import android.content.Context
import android.os.Build

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

import org.joda.time.DateTime
import org.joda.time.LocalDateTime

/**
 * Formats dates as US month/day/year text. The String overload parses an ISO-8601 timestamp with a
 * literal Z in the context's first locale and reprints it with a two-digit year, while the Joda
 * overloads print a four-digit year in the default locale.
 */
object StringUtils {

    private const val TAG = "StringUtils"
    private const val US_DATE_PATTERN = "MM/dd/yyyy"
    private const val US_DATE_PATTERN_SHORT = "MM/dd/yy"

    // expects input format yyyy-MM-ddTHH:mm:ss.SSSZ
    @Throws(IllegalStateException::class)
    fun formatDate(input: String?, context: Context): String {
        // Null or empty input returns an empty string without parsing.
        if (input.isNullOrEmpty()) return ""

        // Android N and later expose a list of locales, so the first one is taken; older versions
        // read the single locale field.
        val simpledateformat =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val locale = context.resources.configuration.locales[0]
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", locale)
            } else {
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", context.resources.configuration.locale)
            }

        try {
            val date = simpledateformat.parse(input)
            // The same formatter is reused, so parsing must come before the pattern switch; for
            // example, 2024-03-05T10:20:30.000Z becomes 03/05/24.
            simpledateformat.applyPattern("MM/dd/yy")
            return date?.let { simpledateformat.format(it) } ?: ""
        } catch (ex: ParseException) {
            // Unparseable input surfaces as IllegalStateException instead of ParseException.
            throw IllegalStateException(ex.message ?: "")
        }
    }

    fun formatDate(dateTime: DateTime): String = dateTime.toString(US_DATE_PATTERN, Locale.getDefault())

    fun formatDate(dateTime: LocalDateTime): String = dateTime.toString(US_DATE_PATTERN, Locale.getDefault())
}
