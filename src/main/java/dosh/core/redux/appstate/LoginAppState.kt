/*
 * Holds login state: the phone number as formatted text and as a parsed value, the password, an
 * error, and a separate two-factor step.
 */
package dosh.core.redux.appstate

import com.google.i18n.phonenumbers.Phonenumber

data class LoginAppState(
    var isLoading: Boolean = false,
    var phoneNumberFormatted: String = "",
    var phoneNumber: Phonenumber.PhoneNumber? = null,
    var password: String? = null,
    var error: Throwable? = null,
    var twoFALoading: Boolean = false,
    var twoFACode: String? = null,
    var twoFaChallengeCounter: Int = 0
)
