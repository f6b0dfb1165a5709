/*
 * A RelativeLayout that clips its children's drawing to a rounded rectangle inset by its padding.
 * The radius comes from the corner-radius attribute and falls back to a dimension resource;
 * onSizeChanged rebuilds the path, and dispatchDraw clips to it before the children draw.
 */
package com.solsaren.poweredby.ui.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import com.solsaren.poweredby.R

internal class RelativeLayoutCorner : RelativeLayout {

  private var radius: Float = 0f
  private val path: Path = Path()

  constructor(context: Context) : super(context) {
    init(context, null)
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    init(context, attrs)
  }

  constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
    init(context, attrs)
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
    init(context, attrs)
  }

  private fun init(context: Context, attrs: AttributeSet?) {
    // Draws through a software layer, so the clipPath in dispatchDraw is rendered in software.
    setLayerType(View.LAYER_TYPE_SOFTWARE, null)

    radius = resources.getDimension(R.dimen.dosh_banner_round_corner)

    if (attrs != null) {
      val typedArrays = context.obtainStyledAttributes(attrs, R.styleable.RelativeLayoutCorner)
      radius = typedArrays.getDimension(R.styleable.RelativeLayoutCorner_dosh_rlCornerRadius, radius)
      typedArrays.recycle()
    }
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)

    // The path is reset first so the old rectangle is not kept alongside the new one; e.g. 200x100
    // with 8 px padding gives a rectangle from 8,8 to 192,92.
    path.reset()
    path.addRoundRect(
        RectF(paddingLeft.toFloat(), paddingTop.toFloat(), (w - paddingRight).toFloat(), (h - paddingBottom).toFloat()),
        radius,
        radius,
        Path.Direction.CW
    )
  }

  override fun dispatchDraw(canvas: Canvas) {
    canvas.clipPath(path)
    super.dispatchDraw(canvas)
  }
}
