/*
 * Reformats the typed card number against the loaded card-link configuration, trimming it to the
 * matched card type's maximum length.
 */
package dosh.core.redux.action

import dosh.core.model.DoshCardMatch
import dosh.core.redux.appstate.PoweredByAppState
import dosh.core.utils.RegexUtils

class NumberChanged(private val number: String) : LinkCardAction() {
    override fun reduce(state: PoweredByAppState) {
        super.reduce(state)
        // Without a loaded configuration the input is ignored and the card info is left unchanged.
        state.linkCardAppState.cardLinkConfiguration?.let { cardLinkConfiguration ->
            state.linkCardAppState.also {
                var digits = RegexUtils.applyOnlyDigits(number)
                var match = DoshCardMatch.forCardNumber(digits, cardLinkConfiguration)

                // Shrink number to fit the max card length if exceeding
                if (digits.length > match.maxCardLength) {
                    digits = digits.substring(0, match.maxCardLength)
                    // The match is recomputed because the trimmed digits may yield a different
                    // match than the longer input did.
                    match = DoshCardMatch.forCardNumber(digits, cardLinkConfiguration)
                }

                it.cardInfo.also {
                    it.number = match.format(digits)
                    it.match = match
                }
            }
        }
    }
}
