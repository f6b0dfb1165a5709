/*
 * Maps an image's scaling mode onto Glide: FILL crops to fill, FIT and UNKNOWN fit inside, and
 * null leaves the request unchanged.
 */
package com.solsaren.poweredby.core.extensions

import com.bumptech.glide.RequestBuilder
import dosh.core.model.Image

internal fun RequestBuilder<*>.setScaleMode(scalingMode: Image.ScalingMode?): RequestBuilder<*> {
    scalingMode?.let {
        when (scalingMode) {
            Image.ScalingMode.UNKNOWN -> centerInside()
            Image.ScalingMode.FIT -> centerInside()
            Image.ScalingMode.FILL -> centerCrop()
        }
    }
    return this
}
