package com.solsaren.poweredby.ui.utils

import android.graphics.Typeface
import android.text.ParcelableSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.Pair
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Each "%s" of a message takes the next part's text, spanned by that part's span. */
@RunWith(RobolectricTestRunner::class)
class SpannableUtilTest {

    @Test
    fun fillsPlaceholdersWithSpannedParts() {
        val bold = StyleSpan(Typeface.BOLD)
        val underline = UnderlineSpan()
        val parts = arrayListOf<Pair<String?, ParcelableSpan>>(Pair("5%", bold), Pair("Store", underline))

        val message = SpannableUtil.createMessageWithSpans("Earn %s back at %s today", parts)

        assertEquals("Earn 5% back at Store today", message.toString())
        assertEquals(5, message.getSpanStart(bold))
        assertEquals(7, message.getSpanEnd(bold))
        assertEquals(16, message.getSpanStart(underline))
        assertEquals(21, message.getSpanEnd(underline))
    }

    @Test
    fun nullPartLeavesAnEmptySpanAndTrailingTextStays() {
        val bold = StyleSpan(Typeface.BOLD)

        val message = SpannableUtil.createMessageWithSpans("%s left", arrayListOf(Pair<String?, ParcelableSpan>(null, bold)))

        assertEquals(" left", message.toString())
    }
}
