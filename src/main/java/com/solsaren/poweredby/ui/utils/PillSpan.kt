/*
 * Replaces a text range with a filled, rounded pill holding the same text in its own typeface,
 * size, letter spacing and color. getSize reports the width and enlarges the line's font metrics
 * by the vertical padding so the pill fits; draw paints the rounded rectangle centered vertically
 * in the line, then the text centered inside it. Both methods set typeface, size and spacing on
 * the paint before measuring, so reported width and drawn width match.
 */
package com.solsaren.poweredby.ui.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.text.style.ReplacementSpan
import androidx.annotation.ColorInt
import com.solsaren.poweredby.ui.common.extensions.dp

class PillSpan constructor(
    private val marginStart: Int,
    @ColorInt private val pillColor: Int,
    private val pillCornerRadius: Float,
    @ColorInt private val textColor: Int,
    private val typeface: Typeface,
    private val textSize: Float,
    private val letterSpacing: Float
) : ReplacementSpan() {
    private val paddingHorizontal = 6.dp
    private val paddingVertical = 4.dp
    private val textBounds = Rect()
    private val pillRectF = RectF()
    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fontMetricsInt: Paint.FontMetricsInt?): Int {
        paint.typeface = typeface
        paint.textSize = textSize
        paint.letterSpacing = letterSpacing
        if (fontMetricsInt != null) {
            val fontMetrics = paint.fontMetrics
            // Growing ascent and top upward and descent and bottom downward by paddingVertical
            // reserves room for the pill around the glyphs.
            fontMetricsInt.ascent = fontMetrics.ascent.toInt() - paddingVertical
            fontMetricsInt.bottom = fontMetrics.bottom.toInt() + paddingVertical
            fontMetricsInt.descent = fontMetrics.descent.toInt() + paddingVertical
            fontMetricsInt.leading = fontMetrics.leading.toInt()
            fontMetricsInt.top = fontMetrics.top.toInt() - paddingVertical
        }
        paint.getTextBounds(text.toString(), start, end, textBounds)
        // Text width 40 with marginStart 8 gives 48 plus twice paddingHorizontal.
        return marginStart + textBounds.width() + paddingHorizontal * 2
    }

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        paint.typeface = typeface
        paint.textSize = textSize
        paint.letterSpacing = letterSpacing
        paint.getTextBounds(text.toString(), start, end, textBounds)
        val fontMetricsInt = paint.fontMetricsInt
        val rectHeight = bottom - top
        val rectWidth = textBounds.width() + paddingHorizontal * 2
        val pillHeight = fontMetricsInt.descent - fontMetricsInt.ascent + paddingVertical * 2
        var left = x

        // Add margin start when left <> 0!
        if (left != 0f) {
            left += marginStart.toFloat()
        }
        val pillY = (top + (rectHeight - pillHeight) / 2).toFloat()
        pillRectF.set(left, pillY, left + rectWidth, pillY + pillHeight)
        paint.color = pillColor
        canvas.drawRoundRect(pillRectF, pillCornerRadius, pillCornerRadius, paint)

        // Draw text
        val textX = left + rectWidth / 2
        // exactCenterY is measured from the baseline, so subtracting it puts the text's vertical
        // center on the pill's center.
        val textY = pillY + pillHeight / 2 - textBounds.exactCenterY()
        paint.color = textColor
        paint.textAlign = Paint.Align.CENTER
        paint.letterSpacing = letterSpacing
        // The paint is left with the text color, centered alignment and the span's typeface and
        // size.
        canvas.drawText(text, start, end, textX.toFloat(), textY, paint)
    }
}
