/*
 * Holds the card-linking configuration: a list of rules, an invalid-card rejection and the terms
 * text. Each rule owns BIN patterns that classify a possibly partial card number as FULL_MATCH,
 * MIGHT_MATCH or NO_MATCH. A rule's security code length, linking flag and rejection details come
 * with it. Single BINs compare prefixes as strings. Range BINs compare leading digits as integers
 * and widen a short input to every number it could still become.
 */
package dosh.core.model

import dosh.core.model.CardLinkConfiguration.Rule.BINMatch.*
import dosh.core.utils.noOp

import kotlin.collections.intersect
import kotlin.math.pow
import kotlin.text.startsWith

class CardLinkConfiguration(
    val rules: List<Rule>,
    val invalidCard: InvalidCard,
    val terms: Terms
) {
    /**
     * Each rule bundles its BIN patterns with whether linking is allowed, the expected security
     * code length and the optional image, alert and analytics for a rejection.
     */
    data class Rule(
        val bins: List<BIN>,
        val isLinkingAllowed: Boolean,
        val cardImageBase64: Base64Image?,
        val securityCodeLength: Int,
        val rejectionAlert: Alert?,
        val rejectionAnalytics: UrlActionAnalytics?
    ) {
        /**
         * A three-way result lets a partly typed number stay open, since MIGHT_MATCH means more
         * digits could still decide either way.
         */
        enum class BINMatch {
            FULL_MATCH, MIGHT_MATCH, NO_MATCH
        }

        sealed class BIN(
            val minCardLength: Int,
            val maxCardLength: Int,
            val spaceIndices: List<Int>
        ) {
            abstract fun match(cardNumber: String): BINMatch

            class Single(
                private val bin: String,
                minCardLength: Int,
                maxCardLength: Int,
                spaceIndices: List<Int>
            ) : BIN(minCardLength, maxCardLength, spaceIndices) {
                /**
                 * Prefix test in both directions: with bin "41", input "4111" gives FULL_MATCH,
                 * "4" gives MIGHT_MATCH and "5" gives NO_MATCH, while empty input is MIGHT_MATCH.
                 */
                override fun match(cardNumber: String): BINMatch =
                    when {
                        cardNumber.isEmpty() -> MIGHT_MATCH
                        cardNumber.startsWith(bin) -> FULL_MATCH
                        bin.startsWith(cardNumber) -> MIGHT_MATCH
                        else -> NO_MATCH
                    }
            }

            class Range(
                val binStart: String,
                val binEnd: String,
                minCardLength: Int,
                maxCardLength: Int,
                spaceIndices: List<Int>
            ) : BIN(minCardLength, maxCardLength, spaceIndices) {
                override fun match(cardNumber: String): BINMatch {
                    if (cardNumber.isEmpty()) return MIGHT_MATCH

                    return try {
                        val binStartLength = binStart.length
                        // Both bounds are parsed as Int, so a non-digit or out-of-range bound
                        // throws NumberFormatException and the match returns NO_MATCH.
                        val binRange = binStart.toInt()..binEnd.toInt()

                        if (cardNumber.length < binStartLength) {
                            // Expand the partial card number to the range of all numbers it could still become
                            val shortCardLo = cardNumber.toInt()
                            // Pads the typed prefix to binEnd's length: with binStart "4000",
                            // binEnd "4999" and input "45", fill is 100 and the span is
                            // 4500..4599.
                            val fill = 10.0.pow(binEnd.length - cardNumber.length).toInt()

                            val shortCardRangeLo = shortCardLo * fill
                            val shortCardRangeHi = (shortCardLo + 1) * fill - 1
                            val shortCardRange = shortCardRangeLo..shortCardRangeHi
                            // If every completion lies inside the BIN range, the match is already
                            // certain, so 4500..4599 within 4000..4999 gives FULL_MATCH.
                            if (shortCardRangeLo >= binRange.first && shortCardRangeHi <= binRange.last) {
                                return FULL_MATCH
                            }
                            try {
                                // Partial overlap leaves the result open, while no overlap rules
                                // it out: input "3" spans 3000..3999, misses 4000..4999 and gives
                                // NO_MATCH.
                                return if (binRange.intersect(shortCardRange).isNotEmpty()) MIGHT_MATCH else NO_MATCH
                            } catch (e: IllegalArgumentException) {
                                noOp()
                            }
                        }
                        // Once the input has at least binStart's length, only that leading slice
                        // is compared, so "4532123" checks 4532 against the range.
                        val cardRange = cardNumber.substring(0, binStartLength).toInt()
                        if (cardRange in binRange) FULL_MATCH
                        else NO_MATCH
                    } catch (e: NumberFormatException) {
                        NO_MATCH
                    }
                }
            }
        }
    }

    /**
     * Rejection alert and analytics held apart from the per-rule ones.
     */
    data class InvalidCard(
        val rejectionAlert: Alert?,
        val rejectionAnalytics: UrlActionAnalytics?
    )

    data class Terms(
        val body: FormattedText
    )

}
