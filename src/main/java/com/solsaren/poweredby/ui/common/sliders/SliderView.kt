/*
 * Turns a horizontal drag into a one-shot confirmation: the indicator rests at the end of the
 * track and is dragged toward the start. The touch listener records the indicator's resting edge
 * on the first press. Each move repositions the indicator and fades the label. On release, the
 * code either fires onSlideCompletedListener or animates the indicator back. Completion clears
 * active, so later drags are ignored until reset().
 */
package com.solsaren.poweredby.ui.common.sliders

import android.annotation.SuppressLint
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.extensions.dp
import kotlinx.android.synthetic.main.dosh_slider_view.view.*

@SuppressLint("ClickableViewAccessibility")
class SliderView: FrameLayout {

  // Fires at most once per completion, because reset() must run before it can fire again.
  var onSlideCompletedListener: (() -> Unit)? = null

  // Right edge of the resting indicator, or null until the first ACTION_DOWN; while it is null,
  // offsets and the initial position compute as 0.
  private var initialX: Float? = null

  // Always true, so the indicator uses END gravity and the else branches below are not taken.
  private val reversed = true

  private var active: Boolean = true //Flag to track available actions
    get() =
      field

  constructor(context: Context): super(context) {
    init(context)
  }

  constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
    init(context)
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
    init(context)
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int): super(context, attrs, defStyleAttr, defStyleRes) {
    init(context)
  }

  private fun init(context: Context) {

    LayoutInflater.from(context).inflate(R.layout.dosh_slider_view, this)
    initialX = null

    val indicatorSize = INDICATOR_SIZE

    val params = FrameLayout.LayoutParams(indicatorSize, indicatorSize)
    params.gravity = if (reversed) {
      Gravity.END
    } else {
      Gravity.START
    }

    val sliderIndicator = findViewById<ImageView>(R.id.sliderIndicator)
    sliderIndicator.layoutParams = params

    setOnTouchListener(buttonTouchListener)
  }


  // Usable track width: the background width minus its horizontal padding, e.g. 300 wide with 10
  // padding per side gives 280.
  private fun getWidthToSlide(): Int {
    return findViewById<FrameLayout>(R.id.sliderBackground).width -
      findViewById<FrameLayout>(R.id.sliderBackground).paddingEnd -
      findViewById<FrameLayout>(R.id.sliderBackground).paddingStart
  }

  // With reversed set, this is the background's x plus its start padding, i.e. the start of the
  // track.
  private fun getEndPositionX(): Float {
    val finalX = if (reversed) {
      findViewById<FrameLayout>(R.id.sliderBackground).x
    } else {
      getWidthToSlide().toFloat() - findViewById<ImageView>(R.id.sliderIndicator).width
    }
    return finalX + findViewById<FrameLayout>(R.id.sliderBackground).paddingStart
  }

  // The recorded right edge minus the indicator width, which puts the indicator back where it was
  // laid out.
  private fun getInitialPositionX(): Float {
    var initPosition = 0f
    initialX?.let {

      initPosition = if (reversed) {
        it - sliderIndicator.width
      } else {
        it
      }
    }
    return initPosition
  }

  private fun getSliderRadio(): Int {
    return sliderIndicator.width / 2
  }

  private val buttonTouchListener: (View, MotionEvent) -> Boolean = { _, event ->
    when (event.action) {
      MotionEvent.ACTION_DOWN -> {
        // Captured only on the first press, so later presses, even during the return animation,
        // measure from the resting edge.
        initialX = initialX ?: getInitialX()
        // Keeps a scrolling parent from taking over the drag; ACTION_UP releases this again.
        parent.requestDisallowInterceptTouchEvent(true)
        performClick()
        true
      }
      MotionEvent.ACTION_MOVE -> {
        onMoveAction(event)
        true
      }
      MotionEvent.ACTION_UP -> {
        parent.requestDisallowInterceptTouchEvent(false)
        onReleaseAction(event)
        true
      }
      else -> false
    }
  }

  private fun isThresholdReached(event: MotionEvent): Boolean {
    // The indicator's centre must pass 98% of the track: with a 280 track and a 40 indicator
    // (radius 20), the offset must exceed 254.4.
    return getOffset(event) + getSliderRadio() > getWidthToSlide() * THRESHOLD_FACTOR_TO_REVEAL
  }


  // Distance dragged toward the start; a drag in the other direction is clamped to 0.
  private fun getOffset(event: MotionEvent): Float {
    var offset = 0f
    initialX?.let {

      offset = if (reversed) {
        it - event.x
      } else {
        event.x - it
      }

      if (offset < 0) {
        offset = 0f
      }
    }
    return offset
  }

  private fun getInitialX(): Float {
    return if (reversed) {
      sliderIndicator.x + sliderIndicator.width
      } else {
        sliderIndicator.x
    }
  }

  internal fun onMoveAction(event: MotionEvent) {

    if (!active) {
      return
    }

    val offset = getOffset(event)

    // In the middle band the indicator's centre follows the finger and the label fades, e.g.
    // offset 100 with a 40 indicator on a 280 track gives alpha 1 - 140/280 = 0.5.
    if (offset > getSliderRadio() && getSliderRadio() + offset < getWidthToSlide()) {
      sliderIndicator.x = event.x - getSliderRadio()
      txtText.alpha = 1 - ((sliderIndicator.width + offset)) * 1.0f / getWidthToSlide()
    }

    // Past the far end, the indicator pins to the track start.
    if (getSliderRadio() + offset > getWidthToSlide()) {
      sliderIndicator.x = getEndPositionX()
    }

    // Within one radius of the start, the indicator stays at its resting position.
    if (offset < getSliderRadio()) {
      sliderIndicator.x = getInitialPositionX()
    }
  }

  internal fun onReleaseAction(event: MotionEvent) {

    if (!active) {
      return
    }
    if (isThresholdReached(event)) {
      emitCompleted()
    } else {
      moveIndicatorBack()
    }
  }

  // Animates the indicator home while restoring the label's opacity; only the slide animator gets
  // the 200 ms duration.
  private fun moveIndicatorBack() {
    active = true //Enables touch events again
    val sliderAnimator = ValueAnimator.ofFloat(sliderIndicator.x, getInitialPositionX())
    sliderAnimator.interpolator = AccelerateDecelerateInterpolator()
    sliderAnimator.addUpdateListener { sliderIndicator.x = sliderAnimator.animatedValue as Float }

    val moveAnimator = ValueAnimator.ofFloat(txtText.alpha, 1f)
    moveAnimator.addUpdateListener { txtText.alpha = it.animatedValue as Float }

    sliderAnimator.duration = ANIMATION_TIME

    val animatorSet = AnimatorSet()
    animatorSet.playTogether(moveAnimator,sliderAnimator)
    animatorSet.start()
  }


  private fun emitCompleted() {
    if(active) {
      onSlideCompletedListener?.invoke()
      active = false // Disables touch events
    }
  }

  // Acts only after a completion, restoring the indicator and label without animation and
  // re-enabling touches.
  fun reset(){
    if(!active) {
      active = true //Enables touch events again
      sliderIndicator.x = getInitialPositionX()
      txtText.alpha=1f
    }
  }

  companion object {
    private val INDICATOR_SIZE = 40.dp
    private const val THRESHOLD_FACTOR_TO_REVEAL = 0.98f
    private const val ALPHA_PROPERTY_NAME = "alpha"
    private const val ANIMATION_TIME = 200L
  }
}
