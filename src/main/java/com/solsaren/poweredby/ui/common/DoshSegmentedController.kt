/*
 * Turns a horizontal row of child views into segments, with a rounded highlight behind the
 * selected child and an inactive tint over the children on either side. The shared selectedRect
 * holds the highlight bounds. It is set by layout, by the non-animated reset and by each animation
 * frame, and it is read by both draw passes. Clicking a child selects it, or the child at
 * selectChildIndexOnClick, calls the external click listener, fires beforeTabChangedListener,
 * animates the highlight to the new bounds and fires selectedTabChangedListener when the animation
 * ends.
 */
package com.solsaren.poweredby.ui.common

import android.animation.Animator
import android.animation.RectEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.LinearLayout

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.utils.AbstractAnimatorListener

class DoshSegmentedController @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) :
    LinearLayout(context, attributeSet, defStyleAttr, defStyleRes) {

    /**
     * Returns the currently selected item by index.
     *
     * @return the item index
     */
    var selectedItem = NOT_SET
    var tabChangeDuration: Long =
        DEFAULT_DURATION
    var beforeTabChangedListener: ((Int) -> Unit)? = null
    var selectedTabChangedListener: ((Int) -> Unit)? = null

    /**
     * When this index names an existing child, every click selects that child instead of the
     * clicked one; otherwise getChildAt returns null and the clicked view is used.
     */
    var selectChildIndexOnClick: Int? = null
    var cornerRadius =
        context.applicationContext.resources.getDimension(R.dimen.dosh_segmented_controller_rounded_corners)
        set(value) {
            field = value
            invalidate()
        }

    private var selectedRect = Rect()
    private var selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, R.color.dosh_core_primary)
    }
    private val unselectedPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.dosh_segmented_controller_tab_inactive)
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    }
    private var clickListener: OnClickListener? = null
    private var animation: ValueAnimator? = null

    init {
        // Without this, a LinearLayout skips onDraw and the highlight would never be painted.
        setWillNotDraw(false)
        // The SRC_IN tint in dispatchDraw must composite against the children's pixels in this
        // view's own offscreen buffer.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    fun setFirstSelectedChild(view: View) {
        findChildAndSetSelected(view)
    }

    /**
     * An index outside 0 until childCount is ignored without any log; the non-animated branch
     * notifies neither listener.
     */
    fun resetSelectedChild(index: Int, animate: Boolean = true) {
        // Make the selected child the one with the index provided.
        if (index in 0 until childCount) {
            val child = getChildAt(index)
            if (animate) {
                setSelectedChild(child)
            } else {
                findChildAndSetSelected(child)
                selectedRect = getNewSegmentRect(child)
                invalidate()
            }
        }
    }

    fun setSelectedChild(view: View) {
        findChildAndSetSelected(view)
        beforeTabChangedListener?.invoke(selectedItem)
        // A copy is passed because the update listener replaces selectedRect on every frame;
        // starting from the current rect lets a new tap continue smoothly from a half-finished
        // animation.
        animateLastRectToNewRect(
            Rect(selectedRect),
            getNewSegmentRect(view)
        )
    }

    fun setUnselectedColor(@ColorRes color: Int) {
        unselectedPaint.color = ContextCompat.getColor(context, color)
        invalidate()
    }

    override fun onViewAdded(child: View) {
        // Only the first child added while nothing is selected becomes selected.
        if (selectedItem == NOT_SET) {
            findChildAndSetSelected(child)
        }

        child.setOnClickListener(object : OnClickListener {
            override fun onClick(view: View) {
                var selectedView = view

                // If there is a selectIndexOnClick we want to apply the logic on the provided child.
                selectChildIndexOnClick?.let {
                    getChildAt(it)?.let { selectedChild ->
                        selectedView = selectedChild
                    }
                }

                clickListener?.onClick(selectedView)
                setSelectedChild(selectedView)
            }
        })
    }

    private fun findChildAndSetSelected(child: View) {
        // indexOfChild returns -1 for a view that isn't a child, which equals NOT_SET.
        if (indexOfChild(child) != NOT_SET) {
            selectedItem = indexOfChild(child)
            child.isSelected = true
        } else {
            Log.e(TAG, "Couldn't find $child view in the ViewGroup. Please check that the view has been added!")
        }
    }

    private fun animateLastRectToNewRect(lastRect: Rect, newRect: Rect) {
        // Listeners are removed before cancel because cancelling also triggers onAnimationEnd,
        // which would otherwise report the old selection through selectedTabChangedListener.
        animation?.removeAllListeners()
        animation?.cancel()
        animation = ValueAnimator.ofObject(RectEvaluator(), lastRect, newRect)
            .apply {
                duration = tabChangeDuration
                addUpdateListener {
                    selectedRect = it.animatedValue as Rect
                    invalidate()
                }

                addListener(object : AbstractAnimatorListener() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        selectedTabChangedListener?.invoke(selectedItem)
                    }
                })

                start()
            }
    }

    private fun getNewSegmentRect(view: View): Rect {
        val newRect = Rect(selectedRect)
        // This gives the child's bounds in its own coordinates, and the next call shifts them into
        // this view's. For example, a 100px-wide child laid out at x=120 ends as Rect(120, top,
        // 220, bottom).
        view.getDrawingRect(newRect)
        offsetDescendantRectToMyCoords(view, newRect) // Auto manages margins and padding and the rest of the right stuff.
        return newRect
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        // This is skipped while animating so that a layout pass does not snap the highlight to its
        // target mid-transition.
        if (selectedItem != NOT_SET && !(animation?.isRunning ?: false)) {
            val child = getChildAt(selectedItem)
            selectedRect =
                getNewSegmentRect(child)
        }
    }

    override fun dispatchDraw(canvas: Canvas?) {
        // Children are drawn first, so the SRC_IN paint recolours only their opaque pixels. For
        // example, with width 300 and a highlight spanning 100..200, the ranges 0..100 and
        // 200..300 are tinted.
        super.dispatchDraw(canvas)

        // Draws the left unselected
        canvas?.drawRect(
            Rect(0, 0, selectedRect.left, height),
            unselectedPaint
        )

        // Draws the right unselected
        canvas?.drawRect(
            Rect(selectedRect.right, 0, width, height),
            unselectedPaint
        )
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // onDraw runs before the children are dispatched, so the highlight sits underneath them.
        canvas?.drawRoundRect(RectF(selectedRect), cornerRadius, cornerRadius, selectedPaint)
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // The listener is only stored, not attached to this view, so it fires only from child
        // clicks, receiving the chosen child.
        clickListener = l
    }

    companion object {
        const val NOT_SET = -1
        private const val DEFAULT_DURATION: Long = 250
        private val TAG = DoshSegmentedController::class.qualifiedName
    }
}
