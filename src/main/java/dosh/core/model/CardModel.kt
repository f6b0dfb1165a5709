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
     * Computed once at construction, so later changes to number leave this stale.
     */
    val digitsOnlyNumber = RegexUtils.applyOnlyDigits(number)
}
