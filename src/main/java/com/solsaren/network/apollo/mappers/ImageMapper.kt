/*
 * Converts image fragments into the core Image model and maps the scaling mode enum. The nullable
 * overloads return null for missing input and otherwise defer to from(ImageDetails).
 */
package com.solsaren.network.apollo.mappers

import dosh.core.model.Image
import dosh.schema.model.authed.fragment.CoreBrandDetails
import dosh.schema.model.authed.fragment.ImageDetails
import dosh.schema.model.authed.type.ScalingMode

object ImageMapper {
    fun fromNullable(data: ImageDetails?): Image? {
        return data?.let { from(it) }
    }

    fun from(data: ImageDetails): Image {
        return Image(
            url = data.url(),
            scalingMode = getImageScaleMode(data.scalingMode())
        )
    }

    fun from(data: CoreBrandDetails.Logo?): Image? =
        data?.let { fromNullable(it.fragments().imageDetails()) }

    private fun getImageScaleMode(data: ScalingMode): Image.ScalingMode {
        return when (data) {
            ScalingMode.FIT -> Image.ScalingMode.FIT
            ScalingMode.FILL -> Image.ScalingMode.FILL
            // Scaling modes other than FIT and FILL become UNKNOWN instead of failing.
            ScalingMode.`$UNKNOWN` -> Image.ScalingMode.UNKNOWN
        }
    }
}
