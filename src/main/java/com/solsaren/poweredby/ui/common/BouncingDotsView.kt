/*
 * Draws three same-colored oval dots in a row and animates them in a staggered bounce while the
 * whole row fades in. setup builds the dots and must run before start or the custom measurement
 * take effect. The attribute constructors call it from XML values, while the one-argument
 * constructor leaves that to the caller. start and stop share currentAnimator, so only one
 * animation runs at a time. When animationAutomatic is true, visibility changes start and stop the
 * animation.
 */
package com.solsaren.poweredby.ui.common

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import com.solsaren.poweredby.R

import kotlin.math.roundToInt

class BouncingDotsView : LinearLayout {

    companion object {
        private const val INITIAL_ALPHA = 0f
        private const val FINAL_ALPHA = 1f
        private const val BOUNCE_HEIGHT_FACTOR = 0.6f
        private const val DOT_DURATION = 350L
        private const val DOT_DELAY_INTERVAL = 200L
        private const val ALPHA_DURATION = 300L
    }

    /**
     * Dot size in pixels; it also sets the gap between dots, the bounce height and the measured
     * size.
     */
    private var diameter = 0
    private var initialized = false
    private var animationAutomatic = true

    /**
     * Assigned only in setup; start checks initialized before touching them.
     */
    private lateinit var leftDot: View
    private lateinit var rightDot: View
    private lateinit var centerDot: View
    private var currentAnimator: Animator? = null

    constructor(context: Context?) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        internalSetup(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        internalSetup(attrs)
    }

    private fun addDotView(dotView: View, @ColorInt dotColor: Int, hasMargin: Boolean) {
        val background = ShapeDrawable().apply {
            shape = OvalShape()
            paint.color = dotColor
            paint.isAntiAlias = true
        }
        dotView.background = background

        val params = LayoutParams(diameter, diameter).apply {
            if (hasMargin) {
                leftMargin = diameter
            }
        }

        addView(dotView, params)
    }

    private fun internalSetup(attrs: AttributeSet) {
        // Missing attributes fall back to the medium diameter dimen, the primary color and
        // automatic animation.
        context.obtainStyledAttributes(attrs, R.styleable.BouncingDotsView).let { typedArray ->
            setup(
                diameter = typedArray.getDimensionPixelSize(
                    R.styleable.BouncingDotsView_dosh_dotDiameter,
                    resources.getDimensionPixelSize(R.dimen.dosh_dot_animation_diameter_medium)
                ),
                color = typedArray.getColor(
                    R.styleable.BouncingDotsView_dosh_dotColor,
                    ContextCompat.getColor(context, R.color.dosh_core_primary)
                ),
                animationAutomatic = typedArray.getBoolean(
                    R.styleable.BouncingDotsView_dosh_dotAnimationAutomatic,
                    true
                )
            )
            typedArray.recycle()
        }
    }

    fun setup(diameter: Int, @ColorInt color: Int, animationAutomatic: Boolean) {
        this.diameter = diameter
        this.animationAutomatic = animationAutomatic
        // Cancels any running animation first, since its animators target the dot views that are
        // about to be removed.
        stop()
        gravity = Gravity.BOTTOM
        // Repeated calls rebuild the dots, so the row never holds more than three.
        removeAllViews()

        leftDot = View(context)
        addDotView(leftDot, color, hasMargin = false)

        centerDot = View(context)
        addDotView(centerDot, color, hasMargin = true)

        rightDot = View(context)
        addDotView(rightDot, color, hasMargin = true)
        // The row starts invisible and only becomes visible when start fades it in.
        alpha = INITIAL_ALPHA
        requestLayout()
        initialized = true
    }

    fun start() {
        if (!initialized) return
        // A second start while running is ignored, so visibility callbacks cannot stack
        // animations.
        if (currentAnimator != null) return

        resetDots()

        // Dots bounce from right to left with staggered start delays
        val animators = mutableListOf<Animator>().also {
            it.add(createDotBounceAnimator(rightDot, 0))
            it.add(createDotBounceAnimator(centerDot, DOT_DELAY_INTERVAL))
            it.add(createDotBounceAnimator(leftDot, DOT_DELAY_INTERVAL * 2))
            // The fade's explicit 0f start value overrides the alpha of 1 that resetDots set.
            it.add(ObjectAnimator.ofFloat(this, ALPHA, INITIAL_ALPHA, FINAL_ALPHA).apply {
                duration = ALPHA_DURATION
            })
        }

        AnimatorSet().also {
            it.playTogether(animators)
            it.start()
            currentAnimator = it
        }
    }

    fun stop() {
        // Hides the row at once instead of fading it out.
        alpha = INITIAL_ALPHA
        currentAnimator?.cancel()
        currentAnimator = null
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (initialized) {
            // Width is three dots plus two one-diameter gaps; height leaves room for the
            // 0.6-diameter bounce. For example, a 10px diameter gives 50 by 16 pixels.
            setMeasuredDimension(diameter * 5, (diameter * 1.6f).roundToInt())
        }
    }

    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        if (animationAutomatic) {
            if (isVisible) {
                start()
            } else {
                stop()
            }
        }
    }

    private fun resetDots() {
        alpha = FINAL_ALPHA
        leftDot.translationY = 0f
        centerDot.translationY = 0f
        rightDot.translationY = 0f
    }

    private fun createDotBounceAnimator(dotView: View, startDelay: Long): Animator {
        return ObjectAnimator.ofFloat(
            dotView,
            TRANSLATION_Y,
            0f,
            -diameter * BOUNCE_HEIGHT_FACTOR
        ).apply {
            interpolator = AccelerateDecelerateInterpolator()
            repeatCount = ValueAnimator.INFINITE
            // REVERSE makes each 350ms rise fall back over another 350ms, repeating without end
            // until stop cancels the set.
            repeatMode = ValueAnimator.REVERSE
            // The start delay applies only before the first cycle, so the 200ms stagger stays
            // fixed while the animation runs.
            this.startDelay = startDelay
            duration = DOT_DURATION
        }
    }
}
