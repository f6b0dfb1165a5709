/*
 * Subclasses change the paint once in apply; because both the draw pass and the measure pass call
 * it, text is laid out with the same metrics it is drawn with.
 */
package com.solsaren.poweredby.ui.common

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Span that changes the paint both for drawing and for measuring, through [apply].
 */
abstract class AbstractTypeFaceSpan : MetricAffectingSpan() {

    abstract fun apply(paint: Paint)

    override fun updateDrawState(textPaint: TextPaint) {
        apply(textPaint)
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        apply(textPaint)
    }
}
