package com.solsaren.poweredby.ui.common.extensions

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned

/**
 * Splits a string by the [partResId] string and inserts a replacement [replaceResId] between each split.
 * Each inserted replacement is wrapped with the spans created by [spanBuilders].
 */
fun Context.applySpans(textResId: Int, partResId: Int, replaceResId: Int = partResId, vararg spanBuilders: () -> Any): CharSequence {
    return applySpans(getString(textResId), getString(partResId), getString(replaceResId), *spanBuilders)
}

// version with string literals to simplify usage
fun Context.applySpans(text: CharSequence, textToReplace: String, replace: String, vararg spanBuilders: () -> Any): CharSequence {
    val spannableString = SpannableStringBuilder()

    // n matches give n+1 pieces, so the replacement goes between pieces. Text without a match
    // comes back unchanged and carries no spans.
    val splits = text.split(textToReplace)
    splits.forEachIndexed  {
        index, split ->
        spannableString.append(split)
        val start = spannableString.length
        if (index < splits.size -1 ) {
            // don't run these spanBuilders on the last split
            spannableString.append(replace)
            spanBuilders.forEach {
                // Each builder is called once per occurrence. Setting the same span object again
                // would move it rather than add a second range.
                spannableString.setSpan(it(), start, start + replace.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    return spannableString
}
