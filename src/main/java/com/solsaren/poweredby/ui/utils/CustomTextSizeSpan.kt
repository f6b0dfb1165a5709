/*
 * Span that sets the paint's text size to a fixed value wherever it is applied.
 */
package com.solsaren.poweredby.ui.utils

import android.graphics.Paint
import com.solsaren.poweredby.ui.common.AbstractTypeFaceSpan

internal class CustomTextSizeSpan(val textSize: Float) : AbstractTypeFaceSpan() {
    override fun apply(paint: Paint) {
        paint.textSize = textSize
    }
}
