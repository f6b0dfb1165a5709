/*
 * Types into one ExpirationDateEditText by appending strings, then checks the text its formatting
 * leaves behind, including how delete treats a slash. Within a test, each type call continues from
 * the current text.
 */
package com.solsaren.poweredby.ui.cardlinking

import android.view.KeyEvent
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExpirationDateEditTextTest {

    private val field = ExpirationDateEditText(RuntimeEnvironment.getApplication())

    /**
     * Appends one key at a time, so the formatting runs after each character, as it would for real
     * typing.
     */
    private fun type(vararg keys: String): String {
        keys.forEach { field.text!!.append(it) }
        return field.text.toString()
    }

    @Test
    fun singleMonthDigitGetsLeadingZeroAndSlash() {
        // A lone 2 can only be a month, so it becomes 02 and the slash is added.
        assertEquals("02/", type("2"))
        assertEquals("02/5", type("5"))
    }

    @Test
    fun monthAboveTwelveAndZeroMonthOrYearAreRejected() {
        // 13 is no month, so the 3 is dropped and 1 stays.
        assertEquals("1", type("1", "3"))
        field.setText("")
        // 00 is no month, so the second zero is dropped.
        assertEquals("0", type("0", "0"))
        field.setText("")
        // A year starting with 00 is refused the same way, so further zeros leave 10/0.
        assertEquals("10/0", type("1", "0", "0"))
        assertEquals("10/0", type("0"))
    }

    @Test
    fun deleteOnTrailingSlashRemovesTheDigitBeforeIt() {
        assertEquals("12/", type("1", "2"))
        // Delete removes the slash together with the 2 before it, leaving only the 1.
        field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        assertEquals("1", field.text.toString())
    }

    @Test
    fun deleteOnALoneSlashEmptiesTheField() {
        assertEquals("/", type("/"))
        field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        assertEquals("", field.text.toString())
    }
}
