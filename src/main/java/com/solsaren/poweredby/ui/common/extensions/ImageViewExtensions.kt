package com.solsaren.poweredby.ui.common.extensions

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.util.Base64
import android.widget.ImageView
import dosh.core.log.DoshLogger
import dosh.core.model.Base64Image

/**
 * Decodes a Base64Image into a bitmap, rescales it from its own scale factor to the system display
 * density, and shows it, tinted when a tint color is present.
 */
internal fun ImageView.setImageBase64(base64Image: Base64Image) {
    try {
        val imageBytes = Base64.decode(base64Image.serializedImage, Base64.DEFAULT)
        val options = BitmapFactory.Options()
        val decodedImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size, options)
        val screenDensity = Resources.getSystem().displayMetrics.density
        // The ratio converts the image's scale factor to the device density; for example, a
        // 100-pixel-wide image with scale factor 2 on a density-3 screen gives 3/2 = 1.5, so it
        // becomes 150 pixels wide.
        val densityRatio = screenDensity / base64Image.scaleFactor
        val scaledImage = Bitmap.createScaledBitmap(
            decodedImage,
            (decodedImage.width * densityRatio).toInt(),
            (decodedImage.height * densityRatio).toInt(),
            true
        )

        // set the tinted drawable if a tint color is given, otherwise set the bitmap directly
        base64Image.tintColor?.let {
            val drawable = BitmapDrawable(resources, scaledImage)
            drawable.setTint(it.color(context))
            this.setImageDrawable(drawable)
        } ?: this.setImageBitmap(scaledImage)
    } catch (e: Exception) {
        // Any failure while decoding, scaling or tinting is caught and only logged, and the view's
        // current image stays as it was, because both setters run last.
        DoshLogger.d("Failed to decode Base64Image: $base64Image")
    }
}
