/*
 * Maps an image scaling mode to the Glide transformation that draws it: FILL crops to fill the
 * view, while FIT and UNKNOWN both fit inside.
 */
package com.solsaren.poweredby.ui.utils

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import dosh.core.model.Image

object GlideHelper {
    fun getTransformationForScalingMode(scalingMode: Image.ScalingMode): BitmapTransformation {
        return when (scalingMode) {
            Image.ScalingMode.FIT -> CenterInside()
            Image.ScalingMode.FILL -> CenterCrop()
            Image.ScalingMode.UNKNOWN -> CenterInside()
        }
    }
}
