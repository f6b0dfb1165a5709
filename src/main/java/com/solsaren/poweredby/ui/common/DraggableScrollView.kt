/*
 * A vertical scroll view that can be dragged off screen and animated back in, sliding upward or
 * downward depending on direction. onTouchEvent decides when a drag starts and then hands every
 * move to the current SlideDelegator, whose subclass fixes the sign of the offset, the dismiss
 * threshold and the off-screen position. On release it builds a slide-out or slide-in
 * ObjectAnimator on translationY, and both animators report progress through updateMovement and
 * completion through SlideListener. The touch code and the delegators share lastY and
 * translationY, so lastY must be refreshed on ACTION_DOWN before moves are read.
 */
package com.solsaren.poweredby.ui.common

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.utils.AbstractAnimatorListener

open class DraggableScrollView : ScrollView {

  @Suppress("MagicNumber")
  companion object {
    private const val ANIMATION_DURATION = 300L
  }

  enum class Direction {
    UP, DOWN
  }

  var slideListener: SlideListener? = null

  var movementListener: MovementListener? = null

  var scrollChangedCallback: (() -> Unit)? = null

  /**
   * A radius clips the view to a rounded rectangle that reaches radius pixels below the view, so
   * only the top corners show rounded; for example, with height 800 and radius 16 the outline ends
   * at 816. Null turns clipping off and removes the provider.
   */
  var topCornerClipRadius: Float? = null
    set(value) {
      field = value
      if (value != null) {
        clipToOutline = true
        outlineProvider = object : ViewOutlineProvider() {
          override fun getOutline(view: View, outline: Outline?) {
            outline?.setRoundRect(0, 0, width, (height + value).toInt(), value)
          }
        }
      } else {
        clipToOutline = false
        outlineProvider = null
      }
    }

  /**
   * Raw screen Y of the last accepted touch point; raw coordinates stay stable while translationY
   * moves the view under the finger, which view-local Y would not.
   */
  private var lastY = 0f

  /**
   * True once a slide has taken over the gesture; reset on down, up and cancel.
   */
  private var dragging = false

  private var movementDelegator: SlideDelegator = UpSliderDelegator()

  /**
   * Each change creates a fresh delegator, so UP slides out above the view and DOWN below it.
   */
  var direction: Direction = Direction.UP
    set(value) {
      field = value
      movementDelegator = when (direction) {
        Direction.UP -> UpSliderDelegator()
        Direction.DOWN -> DownSliderDelegator()
      }
    }

  /**
   * Checked only before a drag starts, so turning it off does not stop a drag already under way.
   */
  var isDraggable = true

  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
  ) : super(context, attrs, defStyleAttr)

  init {
    this.isVerticalScrollBarEnabled = false
    this.overScrollMode = View.OVER_SCROLL_NEVER
    this.clipToPadding = false
  }

  override fun onTouchEvent(event: MotionEvent): Boolean {
    when (event.actionMasked) {
      MotionEvent.ACTION_DOWN -> {
        // Super still gets the down event so ordinary scrolling can follow, and returning true
        // keeps the rest of the gesture coming here.
        super.onTouchEvent(event)
        lastY = event.rawY
        dragging = false
        return true
      }

      MotionEvent.ACTION_MOVE -> {
        // Sliding starts only when the content is scrolled to the top and the finger moves in the
        // delegator's direction. Once started, every move goes to the delegator until ACTION_UP or
        // ACTION_CANCEL.
        if (!dragging && isDraggable && movementDelegator.shouldStartSliding(event)) {
          dragging = true
        }
        return if (dragging) {
          // A rejected move returns false without reaching super, and dragging stays true, so
          // later moves still go to the delegator.
          movementDelegator.onMove(event)
        } else super.onTouchEvent(event)
      }

      MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
        return if (dragging) {
          // On release, or when a parent takes the gesture, passing half the height dismisses;
          // anything less springs back.
          // fromPosition = true makes the animation start from the current offset.
          val finalAnimator = if (movementDelegator.shouldDismiss()) {
            slideOutAnimator(true)
          } else {
            slideInAnimator(true, false)
          }
          finalAnimator.start()
          dragging = false
          true
        } else {
          dragging = false
          super.onTouchEvent(event)
        }
      }
    }
    // Other actions bypass super and leave the dragging flag unchanged.
    return false
  }

  override fun onScrollChanged(newX: Int, newY: Int, oldX: Int, oldY: Int) {
    super.onScrollChanged(newX, newY, oldX, oldY)
    // Runs on every change of scroll position, including scrolls set in code.
    scrollChangedCallback?.invoke()
  }

  interface SlideListener {
    fun onSlideInFinished()
    fun onSlideOutFinished()
  }

  interface MovementListener {
    /**
     * Progress runs from 0 when fully off screen to 1 at rest.
     */
    fun onMoved(percentage: Float)
  }

  /**
   * Slides the view upward: translationY stays at or below 0, and off screen is above the top by
   * height plus top margin.
   */
  private inner class UpSliderDelegator : SlideDelegator() {

    override fun onMove(event: MotionEvent): Boolean {
      // Example: translationY -100, lastY 500, rawY 460 gives -140, which is applied; rawY 620
      // gives 20, which is rejected and leaves lastY unchanged.
      val newY = (translationY + event.rawY - lastY)
      return if (newY > 0) {
        // Dragging down is not allowed; let the scroll view handle the event
        false
      } else {
        translationY = newY
        lastY = event.rawY
        updateMovement()
        true
      }
    }

    override fun shouldDismiss(): Boolean {
      // More than half the height must be hidden; with height 800, translationY must be below
      // -400.
      return -translationY > height / 2
    }

    override fun outTranslationY(): Float {
      return -(height + marginTop).toFloat()
    }

    override fun beforeSlideIn() {
      translationY = -(height + marginTop).toFloat()
    }

    override fun shouldStartSliding(event: MotionEvent): Boolean {
      // Before a drag, lastY still holds the down point, so this compares the finger against where
      // it first touched.
      return scrollY == 0 && event.rawY < lastY
    }
  }

  /**
   * Mirror of the upward case: translationY stays at or above 0 and the view leaves past the
   * bottom edge.
   */
  private inner class DownSliderDelegator : SlideDelegator() {

    override fun onMove(event: MotionEvent): Boolean {
      val newY = (translationY + event.rawY - lastY)
      return if (newY < 0) {
        // Dragging up is not allowed; let the scroll view handle the event
        false
      } else {
        translationY = newY
        lastY = event.rawY
        updateMovement()
        true
      }
    }

    override fun shouldDismiss(): Boolean {
      return translationY > height / 2
    }

    override fun outTranslationY(): Float {
      return (height + marginTop).toFloat()
    }

    override fun beforeSlideIn() {
      translationY = (height + marginBottom).toFloat()
    }

    override fun shouldStartSliding(event: MotionEvent): Boolean {
      return scrollY == 0 && event.rawY > lastY
    }
  }

  /**
   * Shared helpers animate from the current translationY, so an animator built mid-drag continues
   * from where the finger left the view.
   */
  private abstract inner class SlideDelegator {

    abstract fun shouldDismiss(): Boolean

    abstract fun outTranslationY(): Float

    abstract fun beforeSlideIn()

    abstract fun shouldStartSliding(event: MotionEvent): Boolean

    fun slideInAnimator(): ObjectAnimator {
      return animateTranslationY(0f)
    }

    abstract fun onMove(event: MotionEvent): Boolean

    fun slideOutAnimator() = animateTranslationY(outTranslationY())

    protected fun animateTranslationY(endValue: Float): ObjectAnimator {
      return ObjectAnimator.ofFloat(this@DraggableScrollView, View.TRANSLATION_Y, translationY, endValue).apply {
        interpolator = FastOutSlowInInterpolator()
        duration = ANIMATION_DURATION
      }
    }
  }

  /**
   * Shared by both slide animators so that every animation frame reports progress, just as finger
   * moves do.
   */
  private val movementUpdateListener = ValueAnimator.AnimatorUpdateListener {
    updateMovement()
  }

  internal fun updateMovement() {
    // Example: UP, height 800, no margin, so out is -800; translationY -200 gives 1 - 0.25 = 0.75.
    val movement = 1 - (translationY / movementDelegator.outTranslationY())
    movementListener?.onMoved(movement)
  }

  /**
   * Unless fromPosition is true, the view is disabled, made visible and placed off screen, so the
   * animation runs from there to 0. The animator is returned unstarted, and on end it re-enables
   * the view.
   */
  fun slideInAnimator(fromPosition: Boolean = false, notifyListener: Boolean = true): Animator {
    if (!fromPosition) initSlideIn()
    return movementDelegator.slideInAnimator().apply {
      addListener(object : AbstractAnimatorListener() {
        override fun onAnimationEnd(animation: Animator) {
          super.onAnimationEnd(animation)
          if (notifyListener) slideListener?.onSlideInFinished()
          completeSlideIn()
        }
      })
      addUpdateListener(movementUpdateListener)
    }
  }

  /**
   * Animates to the off-screen position and, on end, hides the view with gone() and re-enables it;
   * the caller must start it.
   */
  fun slideOutAnimator(fromPosition: Boolean = false, notifyListener: Boolean = true): Animator {
    if (!fromPosition) initSlideOut()
    return movementDelegator.slideOutAnimator().apply {
      addListener(object : AbstractAnimatorListener() {
        override fun onAnimationEnd(animation: Animator) {
          super.onAnimationEnd(animation)
          if (notifyListener) slideListener?.onSlideOutFinished()
          completeSlideOut()
        }
      })
      addUpdateListener(movementUpdateListener)
    }
  }

  private fun initSlideIn() {
    this.isEnabled = false
    this.visible()
    movementDelegator.beforeSlideIn()
  }

  private fun completeSlideIn() {
    this.isEnabled = true
  }

  private fun initSlideOut() {
    isEnabled = false
  }

  private fun completeSlideOut() {
    gone()
    isEnabled = true
  }

  /**
   * Margins count only with FrameLayout.LayoutParams; any other params give 0.
   */
  protected val marginTop: Int
    get() {
      val params = layoutParams
      return if (params is FrameLayout.LayoutParams) params.topMargin else 0
    }

  protected val marginBottom: Int
    get() {
      val params = layoutParams
      return if (params is FrameLayout.LayoutParams) params.bottomMargin else 0
    }
}
