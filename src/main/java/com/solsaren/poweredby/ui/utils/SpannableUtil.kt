/*
 * Appends text whose span covers exactly its own range, and fills each %s in a template with the
 * next entry's text, styled with that entry's span.
 */
package com.solsaren.poweredby.ui.utils

import android.text.ParcelableSpan
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.Pair

object SpannableUtil {

    fun append(
            ssb: SpannableStringBuilder,
            text: CharSequence?,
            what: Any?,
            flags: Int,
    ) {
        val start: Int = ssb.length
        ssb.append(text)
        if (what != null) {
            ssb.setSpan(what, start, ssb.length, flags)
        }
    }

    fun createMessageWithSpans(textmask: String, parts: java.util.ArrayList<Pair<String?, ParcelableSpan>>): SpannableStringBuilder {
        val placeholder = "%s"
        val builder = SpannableStringBuilder()
        var start = 0
        var end = 0
        val iterator: Iterator<Pair<String?, ParcelableSpan>> = parts.iterator()
        // Each %s consumes one entry of parts, which must hold at least as many entries as
        // placeholders or next() throws; extra entries are ignored. "Earn %s today" with ("5%",
        // bold) gives "Earn 5% today" with bold over "5%".
        while (start < textmask.length && end != -1) {
            end = textmask.indexOf(placeholder, start)
            if (end >= 0) {
                val substring: String = textmask.substring(start, end)
                builder.append(substring)
                val next = iterator.next()
                val text = if (next.first == null) "" else next.first ?: ""
                append(builder, text, next.second, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                start = end + placeholder.length
            }
        }
        if (start < textmask.length) {
            builder.append(textmask.substring(start, textmask.length))
        }
        return builder
    }
}
