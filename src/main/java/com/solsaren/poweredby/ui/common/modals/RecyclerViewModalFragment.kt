/*
 * Base class for modals whose content is a list. Once the view exists, it turns on constrained
 * height and turns off dragging. Whenever the base class recomputes the maximum height, it caps
 * the list's height inside its ConstraintLayout. Subclasses supply the RecyclerView, the
 * ConstraintLayout and the list height they want.
 */
package com.solsaren.poweredby.ui.common.modals

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.DraggableScrollView
import kotlin.math.min

abstract class RecyclerViewModalFragment : ModalFragment(), DraggableScrollView.SlideListener,
    DraggableScrollView.MovementListener {

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    constrainedHeight = true
    draggable = false
  }

  abstract fun getRecyclerView(view: View): RecyclerView

  abstract fun getConstraintLayout(view: View): ConstraintLayout

  override fun updateMaxHeightConstraints(view: View, maxAvailableHeight: Int) {
    super.updateMaxHeightConstraints(view, maxAvailableHeight)

    // Sets the top and bottom padding of the slidable layout to zero and keeps its left and right
    // padding.
    view.findViewById<DraggableScrollView>(R.id.slidableLayout).setPadding(view.findViewById<DraggableScrollView>(R.id.slidableLayout).paddingLeft, 0, view.findViewById<DraggableScrollView>(R.id.slidableLayout).paddingRight, 0)

    val recyclerView = getRecyclerView(view)
    val recyclerViewHeight = calculateRecyclerViewHeight(view, maxAvailableHeight)
    // The cap is the smaller of the two values; for example, a wanted height of 900 px with 600 px
    // available gives 600.
    val maxRecyclerHeight = min(maxAvailableHeight, recyclerViewHeight)
    val constraintLayout = getConstraintLayout(view)
    // Copies the layout's current constraints into the shared constraintSet first, so applying it
    // changes only the list's maximum height.
    constraintSet.clone(constraintLayout)

    constraintSet.constrainMaxHeight(recyclerView.id, maxRecyclerHeight)
    constraintSet.applyTo(constraintLayout)
  }

  abstract fun calculateRecyclerViewHeight(view: View, maxAvailableHeight: Int): Int
}
