/*
 * Converts an Android inputType bit field into a readable name in the style of the XML inputType
 * attribute, splitting it into class, variation and flag parts with the InputType masks. Text and
 * number classes get a variation name followed by their flags, phone gets a fixed name, and
 * datetime gets only its variation name. A class matching no branch yields an empty string.
 * appendFlag joins the flags with "|", and a flag name that merely extends the current text
 * replaces it.
 */
package io.telrovio.sdk.internal.input

import android.text.InputType

fun describeInputType(inputType: Int): String {
    // TYPE_NULL is handled first because its class bits match none of the branches below and would
    // otherwise give an empty string.
    if (inputType == InputType.TYPE_NULL) return "null"

    val varClass = inputType.and(InputType.TYPE_MASK_CLASS)
    val variation = inputType.and(InputType.TYPE_MASK_VARIATION)
    val flags = inputType.and(InputType.TYPE_MASK_FLAGS)

    return buildString {
        when (varClass) {
            // Example: the text class with the password variation and
            // TYPE_TEXT_FLAG_NO_SUGGESTIONS gives "textPassword|textNoSuggestions". With the
            // normal variation and TYPE_TEXT_FLAG_CAP_WORDS, the flag name starts with "text", so
            // the result is just "textCapWords".
            InputType.TYPE_CLASS_TEXT -> {
                // A variation with no matching case appends nothing, so the builder is empty and
                // the first flag found becomes the whole result.
                when (variation) {
                    InputType.TYPE_TEXT_VARIATION_NORMAL -> append("text")
                    InputType.TYPE_TEXT_VARIATION_URI -> append("textUri")
                    InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS -> append("textEmailAddress")
                    InputType.TYPE_TEXT_VARIATION_EMAIL_SUBJECT -> append("textEmailSubject")
                    InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE -> append("textShortMessage")
                    InputType.TYPE_TEXT_VARIATION_LONG_MESSAGE -> append("textLongMessage")
                    InputType.TYPE_TEXT_VARIATION_PERSON_NAME -> append("textPersonName")
                    InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS -> append("textPostalAddress")
                    InputType.TYPE_TEXT_VARIATION_PASSWORD -> append("textPassword")
                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD -> append("textVisiblePassword")
                    InputType.TYPE_TEXT_VARIATION_WEB_EDIT_TEXT -> append("textWebEditText")
                    InputType.TYPE_TEXT_VARIATION_FILTER -> append("textFilter")
                    InputType.TYPE_TEXT_VARIATION_PHONETIC -> append("textPhonetic")
                    InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS -> append("textWebEmailAddress")
                    InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD -> append("textWebPassword")
                }

                // Flags are checked in this fixed order, so the joined string always lists them in
                // this order, whatever order the bits were set in.
                appendFlag(flags and InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS != 0, "textCapCharacters")
                appendFlag(flags and InputType.TYPE_TEXT_FLAG_CAP_WORDS != 0, "textCapWords")
                appendFlag(flags and InputType.TYPE_TEXT_FLAG_CAP_SENTENCES != 0, "textCapSentences")
                appendFlag(flags and InputType.TYPE_TEXT_FLAG_AUTO_CORRECT != 0, "textAutoCorrect")
                appendFlag(flags and InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE != 0, "textAutoComplete")
                appendFlag(flags and InputType.TYPE_TEXT_FLAG_MULTI_LINE != 0, "textMultiLine")
                appendFlag(flags and InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE != 0, "textImeMultiLine")
                appendFlag(flags and InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS != 0, "textNoSuggestions")
            }
            InputType.TYPE_CLASS_NUMBER -> {
                when (variation) {
                    InputType.TYPE_NUMBER_VARIATION_NORMAL -> append("number")
                    InputType.TYPE_NUMBER_VARIATION_PASSWORD -> append("numberPassword")
                }

                // Signed and decimal on the normal variation give "numberSigned|numberDecimal":
                // the first flag replaces "number", and the second does not extend "numberSigned",
                // so it is joined.
                appendFlag(flags and InputType.TYPE_NUMBER_FLAG_SIGNED != 0, "numberSigned")
                appendFlag(flags and InputType.TYPE_NUMBER_FLAG_DECIMAL != 0, "numberDecimal")
            }
            // No variation or flag bits are read for phone.
            InputType.TYPE_CLASS_PHONE -> append("phone")
            InputType.TYPE_CLASS_DATETIME -> {
                when (variation) {
                    InputType.TYPE_DATETIME_VARIATION_NORMAL -> append("datetime")
                    InputType.TYPE_DATETIME_VARIATION_DATE -> append("date")
                    InputType.TYPE_DATETIME_VARIATION_TIME -> append("time")
                }
            }
        }
    }
}

/** Appends [item] separated by "|", or replaces the content when [item] extends it. */
fun StringBuilder.appendFlag(shouldAppend: Boolean, item: String) {
    if (shouldAppend) {
        // Replacement happens when the builder is empty or when item begins with the whole current
        // content. For example, "number" plus "numberDecimal" gives "numberDecimal", while
        // "textPassword" plus "textMultiLine" gives "textPassword|textMultiLine".
        if (isEmpty() || item.startsWith(this)) {
            clear()
            append(item)
        } else {
            append("|$item")
        }
    }
}
