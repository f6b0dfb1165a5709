/*
 * Runs the card UI mapper step by step, feeding each result back in as the previous model, the way
 * successive card states are mapped. Analytics events go to a recording provider, so tests can
 * check which event names were tracked and how often.
 */
package com.solsaren.poweredby.ui.cardlinking

import dosh.cae.analytics.AnalyticsProvider
import dosh.cae.analytics.AnalyticsProvidersDAO
import dosh.cae.analytics.CardLinkingAnalyticsService
import dosh.core.model.BasicAlert
import dosh.core.model.CardModel
import dosh.core.model.DoshCardMatch
import dosh.core.model.CardLinkConfiguration.Rule.BINMatch
import dosh.core.redux.appstate.LinkCardAppState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.lang.reflect.Proxy

class LinkCardUIMapperTest {

    private val events = mutableListOf<String>()
    /**
     * A dynamic proxy implements AnalyticsProvider. It records the first argument of track when
     * that argument is a String, and returns null for every call.
     */
    private val recorder = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsProvider::class.java)) { _, method, args ->
        if (method.name == "track" && args?.get(0) is String) events += args[0] as String
        null
    } as AnalyticsProvider
    private val mapper = LinkCardUIMapper(CardLinkingAnalyticsService(AnalyticsProvidersDAO(listOf(recorder))))
    /**
     * A full BIN match, used for every step with a valid number.
     */
    private val visa = DoshCardMatch(binMatch = BINMatch.FULL_MATCH)

    /**
     * Each call wraps the card in a fresh LinkCardAppState; all other state stays at its defaults.
     */
    private fun map(previous: LinkCardUIModel?, card: CardModel) = mapper.mapToUIModel(LinkCardAppState(cardInfo = card), previous)

    @Test
    fun eachFieldTurningValidMovesFocusToTheNextInvalidOne() {
        var model = map(LinkCardUIModel(), CardModel(visa, "4111 1111 1111 1111"))
        assertTrue(model.validNumber)
        assertEquals(CreditCardField.EXPIRATION_DATE, model.focusedField)
        // Only the last four digits are shown.
        assertEquals("1111", model.displayNumber)

        // This expiry fails validation and raises the expiration error.
        model = map(model, CardModel(visa, "4111 1111 1111 1111", "01/20"))
        assertFalse(model.validExpirationDate)
        assertTrue(model.hasExpirationError)

        // Expiry and CVV now pass but a four-digit zip does not, so focus moves to the zip field.
        model = map(model, CardModel(visa, "4111 1111 1111 1111", "12/99", "123", "1234"))
        assertTrue(model.validExpirationDate && model.validCVV)
        assertFalse(model.validZipCode)
        assertEquals(CreditCardField.ZIP_CODE, model.focusedField)

        // With every field valid there is nothing left to focus, so focusedField is null.
        model = map(model, CardModel(visa, "4111 1111 1111 1111", "12/99", "123", "12345"))
        assertTrue(model.validZipCode)
        assertNull(model.focusedField)
    }

    @Test
    fun anExpirationWithNoSuchMonthIsAnError() {
        val model = map(LinkCardUIModel(), CardModel(visa, "4111 1111 1111 1111", "13/30"))
        assertFalse(model.validExpirationDate)
        assertTrue(model.hasExpirationError)
    }

    @Test
    fun wrongNumberIsReportedOnceAndRefusedCardTypeCarriesItsAlert() {
        val unknown = DoshCardMatch(binMatch = BINMatch.MIGHT_MATCH)
        // A might-match BIN on a full-length number counts as a number error.
        var model = map(LinkCardUIModel(), CardModel(unknown, "1234 5678 9012 3456"))
        assertTrue(model.hasNumberError)
        // A second wrong number, with the previous model passed in, tracks nothing more, so there
        // is one event in total.
        model = map(model, CardModel(unknown, "1234 5678 9012 3457"))
        assertEquals(listOf("AddCardInvalidNumber"), events)

        val refusal = BasicAlert("Not supported", "Use another card", "OK")
        // A match that disallows linking makes the card type invalid, and the model carries that
        // match's rejection alert.
        model = map(LinkCardUIModel(), CardModel(DoshCardMatch(isLinkingAllowed = false, rejectionAlert = refusal), "6011"))
        assertFalse(model.isValidCardType)
        assertEquals(refusal, model.rejectionAlert)
        // The refused card type tracks no invalid-number event.
        assertEquals(listOf("AddCardInvalidNumber"), events)
    }
}
