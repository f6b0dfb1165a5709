/*
 * Draws a row of rounded dots for a LoopRecyclerViewPager, with one highlight pill on top that
 * marks the current page. attach() wraps the pager's existing page-change listener and forwards
 * every event to it. The wrapper uses reset and selection events to rebuild the dots and snap the
 * pill, and a separate scroll callback stretches the pill between neighbouring dots. The dots are
 * plain child views, while the pill is a single RectF painted after them.
 */
package com.solsaren.poweredby.ui.common.pager

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.extensions.dp
import kotlin.math.abs

class DotsIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var dotBgColor: Int = 0
    private var dotSelectedColor: Int = 0
    private var dotCornerRadius: Int = 0
    private var dotSize: Int = 0
    private var dotWidthFactor: Float = 0f
    private var dotSpacing: Int = 0

    /**
     * Pill bounds in this layout's coordinates; updateDotWidth writes them and dispatchDraw reads
     * them.
     */
    private val dotRectF: RectF = RectF()
    private val dotPaint: Paint

    init {
        attrs.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.DotsIndicator)

            dotBgColor =
                typedArray.getColor(
                    R.styleable.DotsIndicator_dosh_dotBgColor,
                    ContextCompat.getColor(context, android.R.color.white)
                )
            dotSelectedColor =
                typedArray.getColor(
                    R.styleable.DotsIndicator_dosh_dotSelectedColor,
                    ContextCompat.getColor(context, R.color.dosh_purple)
                )
            dotCornerRadius =
                typedArray.getDimensionPixelSize(R.styleable.DotsIndicator_dosh_dotCornerRadius, 3.dp)
            dotSize = typedArray.getDimensionPixelSize(R.styleable.DotsIndicator_dosh_dotSize, 6.dp)
            dotWidthFactor = typedArray.getFloat(R.styleable.DotsIndicator_dosh_dotWidthFactor, 3f)
            dotSpacing = typedArray.getDimensionPixelSize(R.styleable.DotsIndicator_dosh_dotSpacing, 6.dp)

            typedArray.recycle()
        }

        // Clears the flag that lets a layout without a background skip its own drawing.
        setWillNotDraw(false)

        dotPaint =
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.FILL
                color = dotSelectedColor
            }
    }

    fun attach(loopRecyclerViewPager: LoopRecyclerViewPager) {
        // Kept so the listener already on the pager still receives every event after it is
        // replaced below.
        val originalPageChangeListener = loopRecyclerViewPager.pageChangeListener
        loopRecyclerViewPager.pageChangeListener =
            object : LoopPageChangeListener {
                override fun onPageSelected(position: Int) {
                    // Recreates the same number of dots, then snaps the pill onto the selected
                    // dot, because nextPosition stays -1.
                    resetDots()
                    updateDotWidth(position)

                    originalPageChangeListener?.onPageSelected(position)
                }

                override fun onPageScrolled(pages: List<Float>) {
                    originalPageChangeListener?.onPageScrolled(pages)
                }

                override fun onPagesReset(pagesCount: Int) {
                    // The dot count follows the pager's page count, so zero pages leave the row
                    // empty.
                    resetDots(pagesCount)
                    originalPageChangeListener?.onPagesReset(pagesCount)
                }
            }

        // Called while the pager scrolls, so the pill can move with the finger between selection
        // events.
        loopRecyclerViewPager.dotsIndicatorOnScrolled = { position, nextPosition, offset ->
            updateDotWidth(position, nextPosition, offset)
        }
    }

    private fun resetDots(numChildren: Int = childCount) {
        this.removeAllViews()
        for (i in 0 until numChildren) {
            View(context).let { view ->
                val viewLayoutParams = LayoutParams(dotSize, dotSize)
                // Only the last dot has no end margin, so the row spans n*dotSize +
                // (n-1)*dotSpacing.
                if (i != numChildren - 1) {
                    viewLayoutParams.marginEnd = dotSpacing
                }
                GradientDrawable().let { drawable ->
                    drawable.cornerRadius = dotCornerRadius.toFloat()
                    drawable.setColor(dotBgColor)
                    view.background = drawable
                }

                addView(view, viewLayoutParams)
            }
        }
    }

    override fun dispatchDraw(canvas: Canvas?) {
        super.dispatchDraw(canvas)
        // A radius of half the dot height rounds the pill's ends fully, and drawing it after the
        // children keeps it on top of the dots.
        canvas?.drawRoundRect(dotRectF, dotSize.div(2f), dotSize.div(2f), dotPaint)
    }

    private fun updateDotWidth(
        position: Int,
        nextPosition: Int = -1,
        positionOffset: Float = 1f
    ) {
        // Assumes the dots start at x=0; with dotSize 18 and dotSpacing 18, position 2 gives a
        // start of 72 and an end of 90.
        var startOffset = position * dotSize.toFloat() + (position * dotSpacing)
        var endOffset = startOffset + dotSize

        val nextView = getChildAt(if (nextPosition != -1) nextPosition else position)

        // Falls back to the computed start when no child exists at that index.
        var nextStartOffset = nextView?.left?.toFloat() ?: startOffset
        val nextEndOffset = nextStartOffset + dotSize

        // Applying an effect to dots only as nearest neighbors move, ignoring far away positions.
        if (nextPosition != -1 && abs(position - nextPosition) <= 1) {
            when {
                // Moving right: in the first half the right edge grows toward the next dot, and in
                // the second half the left edge catches up. With a gap of 36 and an offset of
                // 0.25, the end becomes 90+36*0.5=108.
                position < nextPosition -> {
                    val offset = nextStartOffset - startOffset
                    when (positionOffset) {
                        in 0f..0.49f -> endOffset += offset * (positionOffset * 2)
                        in 0.5f..1f -> {
                            endOffset = nextEndOffset
                            startOffset += offset * ((positionOffset - 0.5f) * 2)
                        }
                        else -> {
                            endOffset = startOffset + offset + dotSize
                        }
                    }
                }
                else -> {
                    // Moving left mirrors the right-moving case, and the pill's left edge comes
                    // from the next dot's side.
                    val offset = startOffset - nextStartOffset
                    when (positionOffset) {
                        in 0f..0.49f -> endOffset = nextEndOffset + offset * (positionOffset * 2)
                        in 0.5f..1f -> {
                            nextStartOffset += offset * ((positionOffset - 0.5f) * 2)
                            endOffset = startOffset + dotSize
                        }
                        else -> endOffset = startOffset + dotSize
                    }
                    // The pill starts at the (possibly shifted) next dot, so its left edge leads
                    // the movement.
                    startOffset = nextStartOffset
                }
            }
        }

        dotRectF.set(startOffset, 0f, endOffset, dotSize.toFloat())
        // Schedules a redraw so dispatchDraw paints the new bounds.
        postInvalidate()
    }
}
