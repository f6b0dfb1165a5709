package dosh.core.model

import dosh.core.utils.RegexUtils

data class CardModel(
    var match: DoshCardMatch = DoshCardMatch(),
    var number: String = "",
    var expDate: String = "",
    var cvv: String = "",
    var zipCode: String = ""
) {
    /**
     * Computed from the current number on each read.
     */
    val digitsOnlyNumber get() = RegexUtils.applyOnlyDigits(number)
}
