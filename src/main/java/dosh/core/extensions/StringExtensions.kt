/*
 * Turns an HTML string into a Spannable whose links call the given listener with their URL and
 * draw underlined. Each parsed URLSpan is swapped in place for a subclass over the same range.
 */
package dosh.core.extensions

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View
import androidx.core.text.HtmlCompat

internal fun String.addOnInlineLinkClickListener(onClick: ((String) -> Unit)?): Spannable {
    val spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
    val spannableString = SpannableString(spanned)
    // Only anchor spans from the HTML parse are rewritten; other markup keeps its styling.
    val spans = spannableString.getSpans(0, spannableString.length, URLSpan::class.java)
    for (urlSpan in spans) {
        val start = spannableString.getSpanStart(urlSpan)
        val end = spannableString.getSpanEnd(urlSpan)
        // Removes the original first so only the replacement span handles clicks on that range.
        spannableString.removeSpan(urlSpan)
        spannableString.setSpan(object : URLSpan(urlSpan.url) {
            // Falls back to the default link handling when no listener is given
            override fun onClick(widget: View) {
                onClick?.invoke(urlSpan.url) ?: super.onClick(widget)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
            }
        }, start, end, 0)
    }
    return spannableString
}
