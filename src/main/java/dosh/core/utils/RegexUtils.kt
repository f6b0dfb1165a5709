/*
 * Shared patterns that strip non-digit characters except dots, match MM/YY dates, and match US ZIP
 * codes.
 */
package dosh.core.utils

import java.util.regex.Pattern

object RegexUtils {

    val DIGITS_ONLY_PATTERN = "[^\\d.]".toRegex()
    val DATE_MMYY_PATTERN = Pattern.compile("^(\\d{2})\\/(\\d{2})$")
    val ZIPCODE_PATTERN = Pattern.compile("(^\\d{5}$)|(^\\d{5}-\\d{4}$)")

    fun applyOnlyDigits(text: String): String = text.replace(DIGITS_ONLY_PATTERN, "")

}
