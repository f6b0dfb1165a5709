/*
 * Span that draws its covered text with the given typeface by setting it on the paint.
 */
package com.solsaren.poweredby.ui.utils

import android.graphics.Paint
import android.graphics.Typeface
import com.solsaren.poweredby.ui.common.AbstractTypeFaceSpan

internal class CustomTypeFaceSpan(val typeface: Typeface) : AbstractTypeFaceSpan() {
    override fun apply(paint: Paint) {
        paint.typeface = typeface
    }
}
