/*
 * A text view that shows an animated arrow as its end compound drawable and plays one animation on
 * expand and another on collapse. Both drawables are created and mutated once in init, and each
 * call swaps the chosen drawable in before starting it. A drawable that failed to load makes its
 * call do nothing.
 */
package com.solsaren.poweredby.ui.common

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.solsaren.poweredby.R

internal class ExpandableHeader @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

  private val hoursOfOperationExpandableArrow: AnimatedVectorDrawableCompat?
  private val hoursOfOperationCollapsibleArrow: AnimatedVectorDrawableCompat?

  init {
    // mutate gives each drawable its own state, so animating it does not change other users of the
    // same resource.
    hoursOfOperationExpandableArrow = mutate(
        AnimatedVectorDrawableCompat.create(context, R.drawable.dosh_collapse_arrow)
    )
    hoursOfOperationCollapsibleArrow = mutate(
        AnimatedVectorDrawableCompat.create(context, R.drawable.dosh_expand_arrow)
    )
    // Shown but not started, so the header opens on the drawable's first frame.
    setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, hoursOfOperationExpandableArrow, null)
  }

  fun expand() {
    startArrowAnimation(hoursOfOperationExpandableArrow)
  }

  fun collapse() {
    startArrowAnimation(hoursOfOperationCollapsibleArrow)
  }

  private fun mutate(animation: AnimatedVectorDrawableCompat?): AnimatedVectorDrawableCompat? {
    return if (animation == null) {
      null
    } else animation.mutate() as AnimatedVectorDrawableCompat
  }

  private fun startArrowAnimation(animation: AnimatedVectorDrawableCompat?) {
    if (animation == null) {
      return
    }
    // The drawable is set before start so that the running animation is the one displayed; a
    // repeated call restarts it.
    setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, animation, null)
    animation.start()
  }
}
