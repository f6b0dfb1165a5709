/*
 * Decides, from the digits typed so far, which card link rule and BIN a number falls under. It
 * carries the length bounds, space positions, security code length and rejection that follow from
 * that match. forCardNumber builds a match; format and validate then read it.
 */
package dosh.core.model

import dosh.core.model.CardLinkConfiguration.Rule.BINMatch

/**
 * The card link rule and BIN that a typed card number falls under. Before any configuration is
 * known a card gets the default: 16 digits in groups of four, a 3-digit security code.
 */
data class DoshCardMatch(
    val binMatch: BINMatch = BINMatch.NO_MATCH,
    val minCardLength: Int = 16,
    val maxCardLength: Int = 16,
    val spaceIndices: List<Int> = listOf(4, 8, 12),
    val isLinkingAllowed: Boolean = true,
    val securityCodeLength: Int = 3,
    val rejectionAlert: Alert? = null,
    val rejectionAnalytics: UrlActionAnalytics? = null
) {
    /**
     * Puts a space before each digit whose index is in spaceIndices.
     */
    fun format(digits: String): String =
        digits.mapIndexed { index, c -> if (index in spaceIndices) " $c" else "$c" }.joinToString("")

    /**
     * Needs a full BIN match and a length within the BIN's bounds; a default match is NO_MATCH, so
     * it fails for any digits.
     */
    fun validate(digits: String): Boolean =
        binMatch == BINMatch.FULL_MATCH && digits.length in minCardLength..maxCardLength

    companion object {
        /**
         * The first BIN that fully matches wins, else the first that might still match; a number
         * no rule can match takes the configuration's invalid-card rejection.
         */
        fun forCardNumber(digits: String, configuration: CardLinkConfiguration): DoshCardMatch {
            // Makes two passes over all rules, so a full match in a later rule beats a partial
            // match in an earlier one.
            for (wanted in listOf(BINMatch.FULL_MATCH, BINMatch.MIGHT_MATCH)) {
                for (rule in configuration.rules) {
                    val bin = rule.bins.firstOrNull { it.match(digits) == wanted } ?: continue
                    return DoshCardMatch(
                        wanted, bin.minCardLength, bin.maxCardLength, bin.spaceIndices, rule.isLinkingAllowed,
                        rule.securityCodeLength, rule.rejectionAlert, rule.rejectionAnalytics
                    )
                }
            }
            // Also reached with an empty rule list; the result keeps NO_MATCH, so validate always
            // fails for it.
            return DoshCardMatch(
                isLinkingAllowed = false,
                rejectionAlert = configuration.invalidCard.rejectionAlert,
                rejectionAnalytics = configuration.invalidCard.rejectionAnalytics
            )
        }
    }
}
