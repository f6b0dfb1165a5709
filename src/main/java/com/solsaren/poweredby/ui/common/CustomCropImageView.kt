/*
 * Image view that scales its drawable to cover the padded area and anchors it to the top or bottom
 * edge by setting its own image matrix. The crop option comes from an XML attribute or from the
 * setter. Because the matrix is rebuilt on every layout pass, a changed option or drawable takes
 * effect at the next layout.
 */
package com.solsaren.poweredby.ui.common

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.solsaren.poweredby.R

internal class CustomCropImageView : AppCompatImageView {

  /**
   * Every constructor forces MATRIX scaling, which the matrix computed in recalculateImageMatrix
   * depends on.
   */
  constructor(context: Context) : super(context) {
    scaleType = ImageView.ScaleType.MATRIX
    setup(null)
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    scaleType = ImageView.ScaleType.MATRIX
    setup(attrs)
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    scaleType = ImageView.ScaleType.MATRIX
    setup(attrs)
  }

  /**
   * Accepts only the companion values 1 through 4; any other value throws.
   */
  var cropOption: Int = CROP_OPTION_TOP
    set(crop) {
      if (crop < CROP_OPTION_LEFT || crop > CROP_OPTION_BOTTOM) {
        throw IllegalArgumentException("Crop option not supported")
      }
      field = crop
    }

  private fun setup(attrs: AttributeSet?) {
    // Without attributes, the default TOP stays.
    if (attrs == null) return
    val a = context.obtainStyledAttributes(attrs, R.styleable.CustomCropImageView)
    // An out-of-range attribute value reaches the setter and throws during inflation.
    cropOption = a.getInt(R.styleable.CustomCropImageView_dosh_cropOption, CROP_OPTION_TOP)
    a.recycle()
  }

  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    super.onLayout(changed, l, t, r, b)
    recalculateImageMatrix()
  }

  private fun recalculateImageMatrix() {
    val drawable = drawable
    if (drawable != null) {
      val imageMatrix = imageMatrix
      val availableWidth = width - paddingLeft - paddingRight
      val availableHeight = height - paddingTop - paddingBottom
      val intrinsicDrawableWidth = drawable.intrinsicWidth
      val intrinsicDrawableHeight = drawable.intrinsicHeight
      // Picks the larger of the two fit ratios so the image covers the area. For example, a
      // 200x400 drawable in a 100x100 area: 200*100 is not greater than 100*400, so scale =
      // 100/200 = 0.5 and the image becomes 100x200.
      val scale =
        if (intrinsicDrawableWidth * availableHeight > availableWidth * intrinsicDrawableHeight) {
          availableHeight.toFloat() / intrinsicDrawableHeight.toFloat()
        } else {
          availableWidth.toFloat() / intrinsicDrawableWidth.toFloat()
        }
      // TOP scales from the origin, so any overflow is cut at the bottom and right. BOTTOM, in the
      // example above, maps drawable rows 200 to 400 onto the full height. Only these two options
      // change the matrix.
      if (cropOption == CROP_OPTION_TOP) {
        imageMatrix.setScale(scale, scale)
      } else if (cropOption == CROP_OPTION_BOTTOM) {
        // The source is the bottom availableHeight/scale rows and left availableWidth/scale
        // columns of the drawable, scaled to fill the view.
        imageMatrix.setRectToRect(
            RectF(
                0f, intrinsicDrawableHeight - availableHeight / scale,
                availableWidth / scale, intrinsicDrawableHeight.toFloat()
            ),
            RectF(0f, 0f, availableWidth.toFloat(), availableHeight.toFloat()),
            Matrix.ScaleToFit.FILL
        )
      }

      setImageMatrix(imageMatrix)
    }
  }

  companion object {
    /**
     * The values are contiguous, so the setter can range-check against the first and the last.
     */
    val CROP_OPTION_LEFT = 1
    val CROP_OPTION_TOP = 2
    val CROP_OPTION_RIGHT = 3
    val CROP_OPTION_BOTTOM = 4
  }
}
