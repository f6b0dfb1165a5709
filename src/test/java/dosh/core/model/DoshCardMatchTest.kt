/*
 * Checks that a card number picks the linking rule whose BIN matches its prefix, and that this
 * rule's length, grouping and security-code length drive formatting and validation. There are two
 * rules. One is prefix 4 with length 16 and breaks after digits 4, 8 and 12. The other is the
 * range 34–37 with length 15 and breaks after 4 and 10.
 */
package dosh.core.model

import dosh.core.model.CardLinkConfiguration.Rule.BIN
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DoshCardMatchTest {

    private val invalid = BasicAlert("Card not supported", "Try another card", "OK")
    private val configuration = CardLinkConfiguration(
        listOf(
            CardLinkConfiguration.Rule(listOf(BIN.Single("4", 16, 16, listOf(4, 8, 12))), true, null, 3, null, null),
            CardLinkConfiguration.Rule(listOf(BIN.Range("34", "37", 15, 15, listOf(4, 10))), true, null, 4, null, null)
        ),
        CardLinkConfiguration.InvalidCard(invalid, null),
        CardLinkConfiguration.Terms(FormattedText("Terms", null, null))
    )

    @Test
    fun cardNumberTakesTheRuleOfItsBin() {
        val visa = DoshCardMatch.forCardNumber("4111111111111111", configuration)
        // Breaks after digits 4, 8 and 12 split 16 digits into four groups of four.
        assertEquals("4111 1111 1111 1111", visa.format("4111111111111111"))
        assertTrue(visa.validate("4111111111111111"))
        assertFalse(visa.validate("411111111111"))

        val amex = DoshCardMatch.forCardNumber("371449635398431", configuration)
        // Breaks after digits 4 and 10 split the 15 digits into groups of 4, 6 and 5.
        assertEquals("3714 496353 98431", amex.format("371449635398431"))
        assertEquals(4, amex.securityCodeLength)

        // A lone 3 can still grow into the 34–37 range, so linking stays allowed while validation
        // fails on length.
        val typing = DoshCardMatch.forCardNumber("3", configuration)
        assertTrue(typing.isLinkingAllowed)
        assertFalse(typing.validate("3"))

        // 6011 matches no rule, so linking is refused with the configuration's invalid-card alert.
        val unknown = DoshCardMatch.forCardNumber("6011", configuration)
        assertFalse(unknown.isLinkingAllowed)
        assertEquals(invalid, unknown.rejectionAlert)
    }
}
