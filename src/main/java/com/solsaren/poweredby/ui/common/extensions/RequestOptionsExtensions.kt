package com.solsaren.poweredby.ui.common.extensions

import android.graphics.Bitmap
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.request.RequestOptions
import dosh.core.model.Image

/**
 * Converts the [Image.ScalingMode] into a [Transformation] and sets that as a scale type of the request options
 */
internal fun RequestOptions.setScaleMode(scalingMode: Image.ScalingMode?) : RequestOptions {
    scalingMode?.let {
        // A null mode leaves the options as given, and UNKNOWN is treated like FIT.
        when(it) {
            Image.ScalingMode.FIT -> this.centerInside()
            Image.ScalingMode.FILL -> this.centerCrop()
            Image.ScalingMode.UNKNOWN -> this.centerInside()
        }

    }
    return this
}

/**
 * Converts the [Image.ScalingMode] and all the Transformations into a [MultiTransformation] and sets that
 * as the transformation for the [RequestOptions]
 */
@Deprecated("Use GlideHelper class instead and MultiTransformation")
fun RequestOptions.transforms(scalingMode: Image.ScalingMode?, vararg transformations: Transformation<Bitmap>): RequestOptions {
    val transformationList = transformations.toMutableList()

    // append the scaling transformation after the given ones
    scalingMode?.let {
        when(it) {
            Image.ScalingMode.FIT -> transformationList.add(CenterInside())
            Image.ScalingMode.FILL -> transformationList.add(CenterCrop())
            Image.ScalingMode.UNKNOWN -> transformationList.add(CenterInside())
        }
    }
    // Glide's MultiTransformation rejects an empty list, so null scaling with no transformations
    // throws.
    return this.transform(MultiTransformation<Bitmap>(*transformationList.toTypedArray()))
}
