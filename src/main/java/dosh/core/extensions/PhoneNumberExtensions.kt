/*
 * Formats a parsed number as E.164: plus, country code, digits, no spaces.
 */
package dosh.core.extensions

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber

fun Phonenumber.PhoneNumber.internationalNumber(): String {
    return PhoneNumberUtil.getInstance().format(this, PhoneNumberUtil.PhoneNumberFormat.E164)
}
