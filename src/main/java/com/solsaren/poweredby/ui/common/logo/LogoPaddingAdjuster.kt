/*
 * Pads an image view in proportion to a bitmap, or clears the padding and crops.
 */
package com.solsaren.poweredby.ui.common.logo

import android.graphics.Bitmap
import android.widget.ImageView

internal class LogoPaddingAdjuster(private val imageView: ImageView) {

    fun adjustPaddingFor(bitmap: Bitmap) {
        // A 250x90 bitmap gives 25 px left and right and 9 px top and bottom.
        val widthPadding = (bitmap.width / 10)
        val heightPadding = (bitmap.height / 10)
        imageView.setPadding(widthPadding, heightPadding, widthPadding, heightPadding)
    }

    fun resetPadding() {
        imageView.setPadding(0, 0, 0, 0)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
    }
}
