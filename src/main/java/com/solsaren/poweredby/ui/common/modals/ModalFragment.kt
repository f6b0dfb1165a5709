/*
 * Builds a modal screen from one shared frame layout. Subclasses supply the content layout, plus
 * optional top and floating layouts, which onViewCreated inflates into the frame's containers. A
 * DraggableScrollView holds the body and reports drag progress and slide completion back here: the
 * blur view, nav bar and top container fade with the drag, and a finished slide-out dismisses.
 * After setting up content, a subclass calls onContentSetupFinished, which waits for a measured
 * layout, optionally caps the body height and then slides the modal in. The return transition
 * fades and slides every populated part out together.
 */
package com.solsaren.poweredby.ui.common.modals

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.Lifecycle
import androidx.transition.TransitionValues
import androidx.transition.Visibility

import com.solsaren.poweredby.R
import com.solsaren.poweredby.core.nav.RequiresAddTransaction
import com.solsaren.poweredby.ui.common.DraggableScrollView
import com.solsaren.poweredby.ui.common.ModalConstraintLayout
import com.solsaren.poweredby.ui.common.extensions.dp
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.utils.FragmentKeyboardHelper
import com.solsaren.poweredby.ui.utils.PendingTaskManager
import com.solsaren.poweredby.ui.utils.WindowInsetsHelper

import dosh.core.utils.noOp

import kotlin.math.min

/**
 * Implements both DraggableScrollView listener interfaces so the slidable layout can report back
 * to this fragment; they are registered in onViewCreated and cleared in onDestroyView.
 */
abstract class ModalFragment : Fragment(), RequiresAddTransaction, DraggableScrollView.SlideListener,
  DraggableScrollView.MovementListener {

  /**
   * Created in onViewCreated; while it is null, keyboardVisible reports false.
   */
  private var fragmentKeyboardHelper: FragmentKeyboardHelper? = null
  /**
   * View.inflate with a non-null root returns that root, so this holds floatingContainer itself
   * rather than the inflated layout's top view.
   */
  private var floatingLayoutView: View? = null

  /**
   * Backing storage so subclasses can override constrainedHeight and still delegate to a stored
   * value.
   */
  private var constrainedHeightFlag = false

  /**
   * Controls whether or not this modal is able to be dismissed.  When true:
   *  - Drag will slide this modal out of view.
   *  - Back button will slide this modal out of view.
   *  - Tapping the blur view will slide this modal out of view.
   *  - When false, the draggable handle view will be hidden.
   */
  var dismissable: Boolean = true
    set(value) {
      // Every view lookup below is null-safe, so before the view exists only the field is stored;
      // onViewCreated reassigns it to apply it.
      field = value

      if (value) {
        // The arrow needs both flags, and the slidable takes draggable rather than true, so
        // enabling dismissal never turns on dragging by itself.
        if (draggable) {
          view?.findViewById<ImageView>(R.id.dragArrowIndicator)?.visible()
        }
        view?.findViewById<View>(R.id.blurView)?.setOnClickListener {
          dismiss()
        }
        view?.findViewById<DraggableScrollView>(R.id.slidableLayout)?.isDraggable = draggable
      } else {
        view?.findViewById<ImageView>(R.id.dragArrowIndicator)?.gone()
        view?.findViewById<View>(R.id.blurView)?.setOnClickListener(null)
        view?.findViewById<DraggableScrollView>(R.id.slidableLayout)?.isDraggable = false
      }
    }

  /**
   * Controls whether or not touch events are able to translate the body of the modal.  When
   * [dismissable] and [draggable] are true, touch events will slide the modal in the Y
   * access and all points between full visibility and off screen.  When [draggable] is false,
   * touch events won't be able to slide the modal, but back button and tap still have to ability
   * to slide the modal out of view.
   */
  var draggable: Boolean = true
    set(value) {
      // Enabling only takes visible effect while dismissable is true; disabling always hides the
      // arrow and stops dragging. For example, draggable=true with dismissable=false changes
      // nothing on screen.
      field = value
      if (value) {
        if (dismissable) {
          view?.findViewById<ImageView>(R.id.dragArrowIndicator)?.visible()
          view?.findViewById<DraggableScrollView>(R.id.slidableLayout)?.isDraggable = true
        }
      } else {
        view?.findViewById<ImageView>(R.id.dragArrowIndicator)?.gone()
        view?.findViewById<DraggableScrollView>(R.id.slidableLayout)?.isDraggable = false
      }
    }

  /**
   * Read in the pre-draw listener of onContentSetupFinished; when true, the body's height is
   * capped at the space left for content.
   */
  protected open var constrainedHeight: Boolean
    get() = constrainedHeightFlag
    set(value) { constrainedHeightFlag = value }

  /**
   * Consulted by onBackPressed only after onDismissed may have run.
   */
  protected var shouldPopWhenDismissed = true
  /**
   * Reused for every height update; each clone overwrites whatever it held before.
   */
  protected open val constraintSet = ConstraintSet()
  val keyboardVisible get() = fragmentKeyboardHelper?.isKeyboardVisible ?: false
  /**
   * Lazy, so the overridable layout getter is read once and compared against the -1 sentinel.
   */
  private val hasTopLayout by lazy { topLayout != NO_TOP_LAYOUT }
  private val hasFloatingLayout by lazy { floatingLayout != NO_FLOATING_LAYOUT }

  protected val insetsHelper by lazy { WindowInsetsHelper() }
  protected val pendingTaskManager by lazy { PendingTaskManager() }

  // region Lifecycle

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Used when the fragment is removed; see ModalReturnTransition.
    returnTransition = ModalReturnTransition()
  }

  final override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Not attached here; the fragment container attaches the returned view.
    val view = inflater.inflate(R.layout.dosh_modal, container, false)
    val slidable = view.findViewById<DraggableScrollView>(R.id.slidableLayout)
    val context = view.context
    slidable.topCornerClipRadius = context.resources.getDimension(R.dimen.dosh_main_box_container_radius)
    return view
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    fragmentKeyboardHelper = FragmentKeyboardHelper(this) { visible, keyboardHeight ->
      onKeyboardVisibilityChanged(visible, keyboardHeight)
    }
    // Attached directly into modalContainer, so the content becomes part of the slidable body.
    View.inflate(
      requireContext(),
      contentLayout,
      requireView().findViewById(R.id.modalContainer)
    )

    if (hasTopLayout) {
      View.inflate(
        requireContext(),
        topLayout,
        requireView().findViewById(R.id.topContainer)
      )
    }

    if (hasFloatingLayout) {
      floatingLayoutView = View.inflate(
        requireContext(),
        floatingLayout,
        requireView().findViewById(R.id.floatingContainer)
      )
    }

    // Registers this fragment for both slide and movement callbacks; onDestroyView clears them
    // again.
    requireView().findViewById<DraggableScrollView?>(R.id.slidableLayout)
      ?.run {
        direction = DraggableScrollView.Direction.DOWN
        slideListener = this@ModalFragment
        movementListener = this@ModalFragment
      }

    // These setters run after inflation so their view lookups find the arrow, blur view and
    // slidable layout. Any values assigned before the view existed are applied here.
    dismissable = dismissable
    draggable = draggable

    // The nav bar hides only when the label is blank and the icon is the -1 sentinel. With a blank
    // label but a real icon, the bar stays and the label is set to the blank text.
    if (topLeftLabelString.isBlank() && topLeftIconRes == -1) {
      requireView().findViewById<FrameLayout>(R.id.navBarLayout).gone()
    } else {
      requireView().findViewById<TextView>(R.id.topLeftLabel).run {
        text = topLeftLabelString
      }

      if (topLeftIconRes != -1) {
        requireView().findViewById<ImageView>(R.id.topLeftImage).run {
          setImageResource(topLeftIconRes)
        }
      }
    }

    // Top insets are applied to the nav bar; bottom insets are excluded, and the callback is
    // forwarded to the overridable onInsetsSet.
    insetsHelper.apply {
      topViewForInsets = requireView().findViewById<FrameLayout>(R.id.navBarLayout)
      listener = object : WindowInsetsHelper.InsetsSetListener {
        override fun onInsetsSet(view: View) {
          this@ModalFragment.onInsetsSet(view)
        }
      }
      handleInsets(view, includeBottomInsets = false)
    }
  }

  protected open fun onInsetsSet(view: View) {
    noOp()
  }

  /**
   * Opens the modal only after the slidable layout has real dimensions, which a pre-draw pass
   * guarantees.
   */
  open fun onContentSetupFinished(view: View) {
    val slidableView = requireView().findViewById<DraggableScrollView>(R.id.slidableLayout)

    // Runs once the slidable layout has been measured, then opens the modal
    val listener: ViewTreeObserver.OnPreDrawListener =
      object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
          // Removed first so the open runs only once, even though later frames redraw.
          slidableView.viewTreeObserver.removeOnPreDrawListener(this)

          val contentViewWidth = slidableView.width
          val contentViewHeight = slidableView.height

          // Inside run, constrainedHeight resolves to the layout params' field, not this
          // fragment's property. For example, content 900px and available 700px caps the body at
          // 700; content 500px caps it at 500.
          if (constrainedHeight) {
            (requireView().findViewById<DraggableScrollView>(R.id.slidableLayout)
              .layoutParams as ConstraintLayout.LayoutParams).run {
              constrainedHeight = true
            }

            val maxAvailableHeight = calculateMaxAvailableHeightForContent()
            updateMaxHeightConstraints(view, min(contentViewHeight, maxAvailableHeight))
          }

          openContentModal()

          // Returning true lets the current frame draw.
          return true
        }
      }

    slidableView.viewTreeObserver.addOnPreDrawListener(listener)

    pendingTaskManager.addPendingPreDrawListener(slidableView, listener)
  }


  /**
   * Returns 0 when there is no view. A top layout reserves topLayoutMinHeight rather than its
   * measured height. Otherwise the nav bar's height plus its top margin is reserved, e.g. 1600 −
   * (120 + 40) = 1440.
   */
  protected fun calculateMaxAvailableHeightForContent(): Int {
    val modalView = view ?: return 0

    val nonContentHeight = if (hasTopLayout) {
      topLayoutMinHeight
    } else {
      modalView.findViewById<FrameLayout>(R.id.navBarLayout)?.let { navBar ->
        navBar.height + (navBar.layoutParams as ViewGroup.MarginLayoutParams).topMargin
      } ?: 0
    }

    return modalView.height - nonContentHeight
  }

  /**
   * Clones the live constraints, so only the slidable's max height changes when they are
   * reapplied.
   */
  protected open fun updateMaxHeightConstraints(view: View, maxAvailableHeight: Int) {
    // todo: remove force cast
    requireView().findViewById<ModalConstraintLayout>(R.id.modalConstraintLayout).run {
      constraintSet.clone(this as ConstraintLayout)
      constraintSet.constrainMaxHeight(R.id.slidableLayout, maxAvailableHeight)
      constraintSet.applyTo(this as ConstraintLayout)
    }
  }

  /**
   * Height reserved for the top layout when computing the space available to content.
   */
  protected open val topLayoutMinHeight: Int
    get() = 200.dp

  override fun onSlideOutFinished() {
    dismiss()
  }

  override fun onSlideInFinished() {

  }

  /**
   * One percentage drives all three alphas, so the backdrop and chrome fade in step with the drag.
   */
  override fun onMoved(percentage: Float) {
    view?.findViewById<View>(R.id.blurView)?.run {
      alpha = percentage
    }

    requireView().findViewById<FrameLayout>(R.id.navBarLayout)?.run {
      alpha = percentage
    }
    if (hasTopLayout) {
      view?.findViewById<FrameLayout>(R.id.topContainer)?.alpha = percentage
    }
  }

  /**
   * Clears the listeners so the scroll view keeps no callbacks into this fragment after its view
   * is gone.
   */
  override fun onDestroyView() {
    view?.findViewById<DraggableScrollView>(R.id.slidableLayout)?.run {
      slideListener = null
      movementListener = null
    }
    super.onDestroyView()
  }

  /**
   * If dismissable is true, onDismissed runs and the result is false, unless
   * shouldPopWhenDismissed is false, which gives true. If dismissable is false, the result is
   * always true.
   */
  open fun onBackPressed(): Boolean {
    if (dismissable) {
      onDismissed()
    }

    if (!shouldPopWhenDismissed) {
      // We should exit in some other way.
      return true
    }

    // By defaults, always dismiss
    return !dismissable
  }

  /**
   * Called when dismissing the whole thing.
   */
  open fun onDismissed() {

  }

  /**
   * Forces dismissable first so that, if the back press reaches onBackPressed, it takes the
   * dismiss branch.
   */
  open fun dismiss() {
    dismissable = true
    activity?.onBackPressed()
  }

  /**
   * A call made in any other state is dropped, not deferred.
   */
  protected fun whenResumed(action: () -> Unit) {
    if (lifecycle.currentState == Lifecycle.State.RESUMED) {
      action()
    }
  }

  /**
   * The chain yields null when the view or slidable is missing, so no animator is started or
   * registered. The floating container fades from 0 to 1 over the same 300 ms.
   */
  internal fun openContentModal() {
    view?.findViewById<DraggableScrollView>(R.id.slidableLayout)?.run {
      slideInAnimator()
    }?.apply {
      duration = ANIMATION_DURATION
    }?.apply {
      start()
    }?.apply {
      pendingTaskManager.addPendingAnimator(this)
    }

    if (hasFloatingLayout && fadeInFloatingLayout()) {
      floatingLayoutView?.alpha = 0f
      floatingLayoutView?.run {
        animate()
          ?.alpha(1f)
          ?.setDuration(ANIMATION_DURATION)
          ?.setInterpolator(FastOutSlowInInterpolator())
          ?.start()
      }
    }
  }

  protected open fun onKeyboardVisibilityChanged(visible: Boolean, keyboardHeight: Int) {

  }

  /**
   * Uses the superclass animation, or else loads nextAnim when it is non-zero. Its listener is
   * replaced with one forwarding each event plus the enter flag. With no animation, onNoAnimation
   * fires and null is returned.
   */
  override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {

    return (super.onCreateAnimation(transit, enter, nextAnim) ?: if (nextAnim != 0) {

      AnimationUtils.loadAnimation(activity, nextAnim)
    } else {

      null
    })?.apply {
      setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) {
          onAnimationRepeat(animation, enter)
        }

        override fun onAnimationEnd(animation: Animation?) {
          onAnimationEnd(animation, enter)
        }

        override fun onAnimationStart(animation: Animation?) {
          onAnimationStart(animation, enter)
        }
      })
    } ?: run {
      onNoAnimation(enter)
      null
    }
  }

  open fun onAnimationRepeat(animation: Animation?, enter: Boolean) {
    noOp()
  }

  open fun onAnimationEnd(animation: Animation?, enter: Boolean) {
    noOp()
  }

  open fun onAnimationStart(animation: Animation?, enter: Boolean) {
    noOp()
  }

  open fun onNoAnimation(enter: Boolean) {
    noOp()
  }

  // endregion

  // region Abstract

  @get:LayoutRes
  abstract val contentLayout: Int

  /**
   * -1 sentinel means no top layout is inflated.
   */
  @get:LayoutRes
  open val topLayout get() = NO_TOP_LAYOUT

  @get:LayoutRes
  open val floatingLayout get() = NO_FLOATING_LAYOUT

  /**
   * -1 sentinel means no icon; combined with a blank label, it hides the nav bar.
   */
  @get:DrawableRes
  open val topLeftIconRes: Int
    get() = -1

  open val topLeftLabelString get() = ""

  // endregion
  open fun fadeInFloatingLayout(): Boolean {
    return true
  }

  companion object {
    private const val ANIMATION_DURATION = 300L
    private const val NO_TOP_LAYOUT = -1
    private const val NO_FLOATING_LAYOUT = -1
  }

  /**
   * MODE_OUT limited to modalConstraintLayout: only that view's disappearance is animated.
   */
  private class ModalReturnTransition : Visibility() {

    init {
      mode = MODE_OUT
      addTarget(R.id.modalConstraintLayout)
    }

    override fun onDisappear(
      sceneRoot: ViewGroup?,
      view: View?,
      startValues: TransitionValues?,
      endValues: TransitionValues?
    ): Animator? {
      // No start values means no animator. The top and floating containers are faded only when
      // something was inflated into them.
      return startValues?.run {
        this.view?.let { view ->
          AnimatorSet().also {
            it.playTogether(
              mutableListOf(
                createAlphaReturnAnimator(view.findViewById(R.id.blurView)),
                // The modal is already popped: telling its slide listener would dismiss it again,
                // popping the screen below.
                view.findViewById<DraggableScrollView>(R.id.slidableLayout).slideOutAnimator(notifyListener = false),
                createAlphaReturnAnimator(view.findViewById(R.id.navBarLayout))
              )
                .also {
                  if (view.findViewById<FrameLayout>(R.id.topContainer).childCount > 0) {
                    it.add(createAlphaReturnAnimator(view.findViewById(R.id.topContainer)))
                  }
                  if (view.findViewById<ConstraintLayout>(R.id.floatingContainer).childCount > 0) {
                    it.add(createAlphaReturnAnimator(view.findViewById(R.id.floatingContainer)))
                  }
                }
            )
            // Set on the AnimatorSet, so it applies to every child animator.
            it.duration = ANIMATION_DURATION
          }
        }
      }
    }

    private fun createAlphaReturnAnimator(view: View): Animator {
      // Starts from the current alpha, so a partly dragged modal fades from where it is instead of
      // jumping.
      return ObjectAnimator.ofFloat(view, View.ALPHA, view.alpha, 0f)
    }
  }
}
