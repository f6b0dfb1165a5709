/*
 * Extension helpers for Android views and Int values. They defer work until layout is done (a
 * one-shot pre-draw listener or layout-change listener), convert dp and sp from the system display
 * density, and show or hide views with slide and fade animations. They also render a view to a
 * bitmap and adjust padding, margins, backgrounds and the soft keyboard. The functions are
 * independent of each other and share only the ANIMATION_DURATION default. The margin and
 * constraint helpers change the view's existing layoutParams, so they work only when those params
 * are of the expected type.
 */
package com.solsaren.poweredby.ui.common.extensions

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import dosh.core.model.DynamicColor
import dosh.core.utils.noOp

/**
 * Default length in milliseconds for the slide, fade and padding animations below.
 */
private const val ANIMATION_DURATION = 200L

/**
 * Invoke a callback action when the view is measured and layout. Executes only once.
 */
fun View.afterMeasured(
    proceedWithCurrentFrame: Boolean = true, delegate: (width: Int, height: Int) -> Unit
): ViewTreeObserver.OnPreDrawListener = object : ViewTreeObserver.OnPreDrawListener {
    // The listener removes itself before calling delegate, so delegate runs on the first pre-draw
    // only; returning false cancels drawing of that frame.
    override fun onPreDraw(): Boolean {
        viewTreeObserver.removeOnPreDrawListener(this)
        delegate(width, height)
        return proceedWithCurrentFrame
    }
}.also {
    // The listener is registered and also returned, so a caller can remove it before it ever
    // fires.
    viewTreeObserver.addOnPreDrawListener(it)
}

/**
 * Walks up the parents while height is WRAP_CONTENT and returns the first real height found; it
 * returns 0 when the chain reaches a parent that is not a View. It needs layoutParams on this view
 * and on each visited parent.
 */
fun View.getFirstFixedHeight(): Int {
    return when (layoutParams.height) {
        ViewGroup.LayoutParams.WRAP_CONTENT -> (parent as? View)?.getFirstFixedHeight() ?: 0
        else -> getHeight()
    }
}

/**
 * Uses the system density, not the view's context, and truncates: at density 2.75, 3.dp is 8.25,
 * which becomes 8.
 */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * scaledDensity includes the user's font scale, and the result is left as a Float without
 * rounding.
 */
val Int.sp: Float
    get() = (this * Resources.getSystem().displayMetrics.scaledDensity)

// The call forms `getDp(16)` and `16.getDp()` used by the feed screens.
@JvmName("dpOf")
fun getDp(value: Int): Int = value.dp

/**
 * Distinct JVM names let both getDp forms exist side by side.
 */
@JvmName("dpOfReceiver")
fun Int.getDp(): Int = dp

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * The view is laid out at the origin at its measured size, so it must be measured first; a zero
 * measured width or height makes createBitmap throw.
 */
fun View.toBitmap(): Bitmap {
    val returnedBitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(returnedBitmap)
    layout(0, 0, measuredWidth, measuredHeight)
    draw(canvas)
    return returnedBitmap
}

fun View.setConstraintMinWidth(container: ConstraintLayout, percent: Float, subtractPadding: Int = 0) {
    when {
        // Computes at once only when the container has a finished layout; otherwise it waits for
        // the next layout change. The minimum is container width × percent − subtractPadding, for
        // example 1080 × 0.5 − 32 = 508.
        ViewCompat.isLaidOut(container) && !container.isLayoutRequested -> {
            (layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
                params.matchConstraintMinWidth = (container.measuredWidth * percent).toInt() - subtractPadding
                // Assigning layoutParams back makes the view request layout, so the new minimum
                // takes effect.
                layoutParams = params
            }
                ?: throw IllegalArgumentException("This extension is only applicable for children of a ConstraintLayout")
        }
        else -> {
            // Wait for the container's next layout pass before measuring it
            container.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed before use so the width is set once; an exception here is thrown
                    // during layout, not to the original caller.
                    view.removeOnLayoutChangeListener(this)
                    (layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
                        params.matchConstraintMinWidth = (view.measuredWidth * percent).toInt() - subtractPadding
                        layoutParams = params
                    }
                        ?: throw IllegalArgumentException("This extension is only applicable for children of a ConstraintLayout")
                }
            })
        }
    }
}

fun View.slideUpFromBottom(animated: Boolean = true) {
    // if view is already visible return
    if (visibility == View.VISIBLE) return
    setVisibility(View.VISIBLE)
    // Starts one view height below its resting place and moves up to 0; with animated false the
    // duration is 0.
    val animate = TranslateAnimation(0F, 0F, height.toFloat(), 0F)
    animate.duration = if (animated) ANIMATION_DURATION else 0
    animate.interpolator = DecelerateInterpolator()
    startAnimation(animate)
}

fun View.slideDownToBottom(animated: Boolean = true) {
    // if view is already hidden return
    if (visibility == View.GONE) return
    setVisibility(View.VISIBLE)
    val animate = TranslateAnimation(0F, 0F, 0F, height.toFloat())
    animate.duration = if (animated) ANIMATION_DURATION else 0
    animate.interpolator = AccelerateInterpolator()
    animate.setAnimationListener(
        object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // noop
            }

            override fun onAnimationEnd(animation: Animation) {
                // GONE is applied only after the slide ends, so the motion stays visible.
                setVisibility(View.GONE)
            }

            override fun onAnimationRepeat(animation: Animation) {
                // noop
            }
        }
    )
    startAnimation(animate)
}

fun View.animateTopPaddingTo(padding: Int) {
    // Animates from the current top padding to the target while keeping the other three paddings
    // each frame.
    ValueAnimator.ofInt(paddingTop, padding).apply {
        addUpdateListener {
            val value = it.animatedValue as Int
            setPadding(paddingLeft, value, paddingRight, paddingBottom)
        }
        duration = ANIMATION_DURATION
        start()
    }
}

fun View.addRipple() {
    val typedValue = TypedValue()
    // Resolves the theme attribute to its drawable resource id; addCircleRipple does the same with
    // the borderless variant.
    context.theme.resolveAttribute(
        android.R.attr.selectableItemBackground,
        typedValue,
        true
    )
    setBackgroundResource(typedValue.resourceId)
}

fun View.addCircleRipple() {
    val typedValue = TypedValue()
    context.theme.resolveAttribute(
        android.R.attr.selectableItemBackgroundBorderless,
        typedValue,
        true
    )
    setBackgroundResource(typedValue.resourceId)
}

fun View.fadeIn(fadeDuration: Long = ANIMATION_DURATION) {
    visibility = View.VISIBLE
    this.startAnimation(AlphaAnimation(0f, 1f).also {
        it.duration = fadeDuration
        // fillAfter keeps the final alpha applied after the animation ends.
        it.fillAfter = true
    })
}

fun View.fadeOut(fadeDuration: Long = ANIMATION_DURATION, endVisibility: Int = View.GONE) {
    this.startAnimation(AlphaAnimation(1f, 0f).also {
        it.duration = fadeDuration
        // fillAfter holds alpha at 0 until endVisibility is applied.
        it.fillAfter = true

        it.setAnimationListener(object : Animation.AnimationListener {

            // noop
            override fun onAnimationRepeat(animation: Animation?): Unit = noOp()
            override fun onAnimationStart(animation: Animation?) = noOp()

            override fun onAnimationEnd(animation: Animation?) {
                // GONE by default; passing INVISIBLE keeps the view's space in the layout.
                visibility = endVisibility
            }
        })
    })
}

val View.paddingVertical: Int
    get() = paddingTop + paddingBottom

fun View.hideKeyboard(viewToClearFocus: View? = null) {
    // Focus is cleared on the optional view first, then the keyboard is hidden for this view's
    // window token.
    viewToClearFocus?.clearFocus()
    val imm: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun View.setEvenScale(scale: Float) {
    scaleX = scale
    scaleY = scale
}

fun View.setBackgroundTintWith(backgroundColor: DynamicColor) {
    // The DynamicColor is resolved against this view's context and used as one color for every
    // state.
    backgroundTintList = ColorStateList.valueOf(backgroundColor.color(context))
}

/**
 * Each default reads the current margin, so callers change only the sides they name. Nothing
 * happens if the params are not MarginLayoutParams.
 */
fun View.updateMargin(
    left: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
    top: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
    right: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
    bottom: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0,
) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.leftMargin = left
        it.topMargin = top
        it.rightMargin = right
        it.bottomMargin = bottom
    }
}

/**
 * Top plus bottom margin, or 0 when the view has no MarginLayoutParams.
 */
val View.marginVertical: Int
    get() = ((layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
        ?: 0) + ((layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
