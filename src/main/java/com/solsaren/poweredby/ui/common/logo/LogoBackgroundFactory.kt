/*
 * Builds the drawable placed behind a loaded logo, avatar or map logo: a mask chosen from
 * LogoImageLoader's style settings, mutated so tinting stays local, then tinted with the bitmap's
 * color when LogoBitmapChecker reports it uniform.
 */
package com.solsaren.poweredby.ui.common.logo

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

internal class LogoBackgroundFactory(private val bitmapChecker: LogoBitmapChecker = LogoBitmapChecker()) {

    fun buildBackgroundFrom(
        context: Context, bitmap: Bitmap, isLogo: Boolean, isMapLogo: Boolean = false
    ): Drawable? {
        val shapeMask = ContextCompat.getDrawable(context,
            if (isLogo) LogoImageLoader.logoBackground.first
            else if (isMapLogo) LogoImageLoader.mapLogoBackground() else LogoImageLoader.avatarBackground.first)
            ?.mutate()
        if (bitmapChecker.isUniform(bitmap)) {
            // getPixel throws unless the bitmap is at least 6 pixels wide and 6 pixels tall.
            val pixel = bitmap.getPixel(5, 5)
            shapeMask?.let { DrawableCompat.setTint(it, pixel) }
        }
        return shapeMask
    }
}
