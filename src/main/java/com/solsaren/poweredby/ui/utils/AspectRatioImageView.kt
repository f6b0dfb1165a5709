/*
 * Sizes an image view from a single measured axis and a ratio: a horizontal view takes its width
 * from the parent and derives height, while a vertical one takes height and derives width.
 * Changing aspectRatio requests a new layout.
 */
package com.solsaren.poweredby.ui.utils

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

internal class AspectRatioImageView : AppCompatImageView {

    companion object {
        private const val HORIZONTAL = 0
        private const val VERTICAL = 1
    }

    /**
     * Only HORIZONTAL (0) selects width-driven sizing; any other value is treated as vertical.
     */
    var orientation = HORIZONTAL

    /**
     * The ratio is width divided by height.
     */
    var aspectRatio = 1.0f
        set(value) {
            field = value
            requestLayout()
        }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * AT_MOST is treated like EXACTLY, using the spec size as the driving dimension, and the
     * derived side ignores its own spec.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        var width = MeasureSpec.getSize(widthMeasureSpec)

        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec)

        if (orientation == HORIZONTAL) {
            if (widthMode == MeasureSpec.UNSPECIFIED) {
                throw IllegalArgumentException("AspectRatioImageView set to horizontal only allows fixed width")
            } else {
                // For example, width 300 with ratio 1.5 gives height 200.
                height = (width / aspectRatio).toInt()
            }

        } else {
            // An UNSPECIFIED driving axis, such as inside a scroll container along that axis,
            // throws instead of guessing a size.
            if (heightMode == MeasureSpec.UNSPECIFIED) {
                throw IllegalArgumentException("AspectRatioImageView set to vertical only allows fixed height")
            } else {
                // For example, height 200 with ratio 1.5 gives width 300.
                width = (height * aspectRatio).toInt()
            }
        }
        setMeasuredDimension(width, height)
    }
}
