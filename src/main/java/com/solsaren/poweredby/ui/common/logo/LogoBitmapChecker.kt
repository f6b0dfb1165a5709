/*
 * Scans only the four edges of the bitmap, never its interior, and returns as soon as one pixel
 * differs.
 */
package com.solsaren.poweredby.ui.common.logo

import android.graphics.Bitmap
import com.solsaren.poweredby.ui.common.extensions.equalTo

/**
 * Tells whether a logo sits on a plain background: every border pixel has the colour of the
 * top-left one, within [COLOR_TOLERANCE].
 */
internal class LogoBitmapChecker {

    fun isUniform(bitmap: Bitmap): Boolean {
        val width = bitmap.width
        val height = bitmap.height
        // An empty bitmap counts as not uniform.
        if (width == 0 || height == 0) return false
        val color = bitmap.getPixel(0, 0)
        for (x in 0 until width) {
            // Top and bottom rows come in this loop, left and right columns in the next; corner
            // pixels are checked twice, which leaves the result unchanged.
            if (!bitmap.getPixel(x, 0).equalTo(color, COLOR_TOLERANCE) ||
                !bitmap.getPixel(x, height - 1).equalTo(color, COLOR_TOLERANCE)
            ) return false
        }
        for (y in 0 until height) {
            if (!bitmap.getPixel(0, y).equalTo(color, COLOR_TOLERANCE) ||
                !bitmap.getPixel(width - 1, y).equalTo(color, COLOR_TOLERANCE)
            ) return false
        }
        return true
    }

    private companion object {
        const val COLOR_TOLERANCE = 0.05
    }
}
